/*
 * Plain holder of a result code and message with account, user, app and room identifiers.
 */
package com.fenrivan.followup.view.call;

public class CallConfig {
    public String accountType;
    public int code;
    public String message;
    public String userID;
    public String userSig;
    public int sdkAppID;
    public String roomID;
}
