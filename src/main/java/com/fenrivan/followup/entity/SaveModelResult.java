package com.fenrivan.followup.entity;

/**
 * Reply of saveModel / updatingModel (a doctor's reply template): the bare envelope.
 */
public class SaveModelResult extends BaseBeanMy {
}
