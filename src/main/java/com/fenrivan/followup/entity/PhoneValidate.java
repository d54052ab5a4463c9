package com.fenrivan.followup.entity;

/**
 * Reply of sendASmsVerificationCodeToTheDoc (the code sent to a doctor's phone).
 */
public class PhoneValidate extends BaseBeanMy {
}
