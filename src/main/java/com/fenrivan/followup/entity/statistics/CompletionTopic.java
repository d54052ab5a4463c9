/*
 * A topic row of the completion statistics filter, with each field read and written through its
 * getter and setter. The screen marks a topic chosen or not through checked.
 */
package com.fenrivan.followup.entity.statistics;

/**
 * A topic offered in the completion statistics filter; formType "1" follow-up topic, "2" mission
 * topic; checked while chosen.
 */
public class CompletionTopic {
    private String topicId;
    private String topicName;
    private String formType;
    /**
     * A new instance starts with checked false, the Java default, so a topic is unchosen until
     * setChecked(true) is called.
     */
    private boolean checked;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
