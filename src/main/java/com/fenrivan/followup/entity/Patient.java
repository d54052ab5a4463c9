package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * 患者: the dossier PatientSevice.savePatient posts as JSON.
 */
public class Patient implements Serializable {
}
