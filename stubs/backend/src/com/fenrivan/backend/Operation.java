/*
 * Stands in for one backend operation (a gateway api-method or a REST route): it does its work on
 * the store and returns the answer's data, a Reply (data with its own message), or throws ApiError.
 */
package com.fenrivan.backend;

@FunctionalInterface
public interface Operation {

    Object handle(Call call);

    /** An answer's data with the message that goes with it. */
    final class Reply {
        final String msg;
        final Object data;

        private Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }

        public static Reply of(String msg, Object data) {
            return new Reply(msg, data);
        }
    }
}
