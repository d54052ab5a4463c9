package com.fenrivan.followup.entity;

/**
 * A form offered in the statistics filters.
 */
public class BottomForm extends BaseBottomEntity {
    public String formId;
    public String formName;

    public BottomForm() {
    }

    public BottomForm(String formId, String formName) {
        this.formId = formId;
        this.formName = formName;
    }
}
