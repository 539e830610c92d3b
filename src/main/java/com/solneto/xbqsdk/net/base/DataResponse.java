/*
 * Adds a typed payload to the reply envelope.
 */
package com.solneto.xbqsdk.net.base;

/**
 * The envelope with a payload: {"success": true, "message": "", "data": ...}.
 */
public class DataResponse<T> extends ApiResponse {
    /**
     * Stays null when the reply carries no data field.
     */
    private T data;

    public DataResponse() {
    }

    public DataResponse(boolean success, String message, T data) {
        super(success, message);
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
