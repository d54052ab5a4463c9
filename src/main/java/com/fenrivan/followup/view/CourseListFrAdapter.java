package com.fenrivan.followup.view;

/**
 * The course list a patient's message screen keeps a place for (ReplyListActivity's
 * courseListAdapter); the screen shows no course list, so it has nothing to adapt.
 */
public class CourseListFrAdapter {
}
