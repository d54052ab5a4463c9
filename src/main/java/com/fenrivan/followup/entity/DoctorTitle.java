package com.fenrivan.followup.entity;

/**
 * Reply of listDoctorTitle (doctors' professional titles).
 */
public class DoctorTitle extends BaseBeanMy {
}
