package com.fenrivan.followup.entity.user;

import java.io.Serializable;

/**
 * The data of maintainDocInfo's answer (the doctor's account details kept). The screens that
 * submit them read only that the call succeeded, so no field of it is read.
 */
public class DoctorInfoGet implements Serializable {

    private static final long serialVersionUID = 1L;
}
