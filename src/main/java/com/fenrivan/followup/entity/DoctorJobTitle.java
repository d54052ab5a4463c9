package com.fenrivan.followup.entity;

/**
 * Reply of listAdministrator (doctors' posts).
 */
public class DoctorJobTitle extends BaseBeanMy {
}
