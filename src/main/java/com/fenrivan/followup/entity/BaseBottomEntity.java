package com.fenrivan.followup.entity;

/**
 * An entry of a bottom choice list; the list dialogs keep which entry is chosen in isChecked.
 */
public class BaseBottomEntity {
    public boolean isChecked;
}
