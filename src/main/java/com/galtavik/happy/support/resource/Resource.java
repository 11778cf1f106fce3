/*
 * Final-field holder pairing a Status with optional data and message; success() builds a SUCCESS
 * value whose message is null, and equals, hashCode and toString all cover the same three fields.
 */
package com.galtavik.happy.support.resource;

/**
 * 用于封装 Resource 资源，data 封装实际要用的数据
 *
 */
public final class Resource<T> {

    public enum Status { SUCCESS, ERROR, LOADING }

    public final Status status;
    public final T data;
    public final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) return false;
        // Null-safe field comparison: a null message or data equals only another null, never an
        // empty value.
        if (message != null ? !message.equals(resource.message) : resource.message != null) return false;
        return data != null ? data.equals(resource.data) : resource.data == null;

    }

    @Override
    public final int hashCode() {
        // Seeds from status, so hashCode needs a non-null status; a null message or data
        // contributes 0 before each multiply by 31.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
