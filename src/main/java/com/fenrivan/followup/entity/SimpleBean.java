package com.fenrivan.followup.entity;

/**
 * Reply of calls that answer with the envelope only (findPass, sendLoginSms).
 */
public class SimpleBean extends BaseBeanMy {
}
