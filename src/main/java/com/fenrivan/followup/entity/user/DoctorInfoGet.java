package com.fenrivan.followup.entity.user;

/**
 * Payload of maintainDocInfo (the doctor's account information saved); its callers only wait for
 * the call to succeed and read nothing of it.
 */
public class DoctorInfoGet {
}
