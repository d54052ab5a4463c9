package com.fenrivan.followup.entity;

import java.io.Serializable;

/**
 * The body of saveCourse (a disease-course record being saved).
 */
public class CourseSave implements Serializable {
}
