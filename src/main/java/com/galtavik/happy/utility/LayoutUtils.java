/*
 * Sends the right-to-left layout check straight to AppUtils.isRtl and adds no logic of its own.
 */
package com.galtavik.happy.utility;

/**
 * Another name of AppUtils.isRtl.
 */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    public static boolean isRtl() {
        return AppUtils.isRtl();
    }
}
