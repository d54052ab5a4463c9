package com.fenrivan.followup.view.call;

/**
 * A participant of a call room, known by the user id the call service uses.
 */
public class UserModel {
    public String userId;

    public UserModel(String userId) {
        this.userId = userId;
    }
}
