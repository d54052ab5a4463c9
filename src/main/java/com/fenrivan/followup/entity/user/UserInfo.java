package com.fenrivan.followup.entity.user;

import java.io.Serializable;

/**
 * The account signed in on this device as a user of the user centre: id is the account whose
 * password the user screens change.
 */
public class UserInfo implements Serializable {
    public String id;
    public String name;
}
