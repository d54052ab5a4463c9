/*
 * Login result: user identity and type flags, plus the logged-in doctor's profile.
 */
package com.fenrivan.followup.entity.user;

public class Login {

    public String returnFlag ;
    public String userName ;
    public String unifiedUserId ;
    public String userType ;
    public String flag ;

    public DoctorInfo doctor ;
}
