/*
 * Response envelope wrapping a Login payload with success flag, status and message.
 */
package com.fenrivan.followup.entity.user;

public class Login4Json  {

    public boolean success ;
    public String status ;
    public String msg ;
    public Login data ;

}
