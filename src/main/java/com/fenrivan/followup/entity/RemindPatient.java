package com.fenrivan.followup.entity;

/**
 * The answer of the recheck list query (patients due for a recheck); no screen reads its content
 * yet, so it holds none.
 */
public class RemindPatient {
}
