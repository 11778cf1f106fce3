package com.galtavik.happy.module.api.protocol;

/**
 * Failure to resolve an API URL from the control center's answer; code tells which step failed.
 */
public class GetApiException extends RuntimeException {

    /**
     * Fixed at construction; read directly to learn which step failed.
     */
    public final int code;

    public GetApiException(String message, int code) {
        super(message);
        this.code = code;
    }
}
