/*
 * The base reply type; DataResponse adds the payload to it.
 */
package com.solneto.xbqsdk.net.base;

/**
 * The envelope of every backend reply: {"success": true|false, "message": "..."}.
 * Application errors come back with success false and a message to show.
 */
public class ApiResponse {
    private boolean success;
    private String message;

    /**
     * The empty constructor lets a JSON converter create the object and then fill its fields.
     */
    public ApiResponse() {
    }

    public ApiResponse(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean success() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
