package com.fenrivan.followup.entity;

/**
 * Reply of the token call: the access token the upload and speech services are called with.
 */
public class Token4Json extends BaseBeanMy {
    private DataBean data;

    public Token4Json(boolean success, String msg) {
        super(success, msg);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }
    }
}
