package com.fenrivan.followup.rxnetwork.http;

/**
 * The envelope of every gateway reply: {"success":…, "status":…, "msg":…, "data":…}. status is
 * the server's code, msg its message for the user, data the payload (null when there is none).
 */
public class HttpResult<T> {
    private boolean success;
    private String status;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
