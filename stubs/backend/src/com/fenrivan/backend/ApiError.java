/*
 * Stands in for the backend's business errors: an operation that refuses its input throws one,
 * and the server answers with the failure envelope {success: false, status, msg}.
 */
package com.fenrivan.backend;

public final class ApiError extends RuntimeException {

    /** Codes the app itself gives a meaning (LoginActivity): audit failed, auditing, re-register. */
    public static final String AUDIT_FAILED = "2";
    public static final String AUDITING = "1";
    public static final String REREGISTER = "-1";

    /** Codes of the stand-in for everything else. */
    public static final String BAD_INPUT = "400";
    public static final String AUTH_FAILED = "401";
    public static final String BAD_SIGN = "403";
    public static final String NO_SUCH_OPERATION = "404";
    public static final String SERVER_ERROR = "500";

    private final String status;
    private final Object data;

    public ApiError(String status, String msg) {
        this(status, msg, null);
    }

    /** A refusal that also names what it refers to (for example the patient's existing dossier). */
    public ApiError(String status, String msg, Object data) {
        super(msg);
        this.status = status;
        this.data = data;
    }

    public String status() {
        return status;
    }

    public Object data() {
        return data;
    }

    public static ApiError badInput(String msg) {
        return new ApiError(BAD_INPUT, msg);
    }
}
