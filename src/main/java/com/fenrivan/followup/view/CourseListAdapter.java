package com.fenrivan.followup.view;

/**
 * The course list FindCourseByHealingActivity keeps a place for (its courseListAdapter field); the
 * screen lists its courses through CourseListExpandableAdapter, so this has nothing to adapt.
 */
public class CourseListAdapter {
}
