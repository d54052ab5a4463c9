package com.fenrivan.followup.entity.statistics;

import com.chad.library.adapter.base.local.entity.MultiItemEntity;

import java.util.List;

/**
 * The forms offered in the completion statistics filter, follow-up forms and mission forms. In
 * the choice list a {@link FormTopic} header (type 0) precedes its {@link FormsBean} rows
 * (type 1).
 */
public class CompletionForm {
    private List<FormsBean> followUpForms;
    private List<FormsBean> missionForms;

    public List<FormsBean> getFollowUpForms() {
        return followUpForms;
    }

    public List<FormsBean> getMissionForms() {
        return missionForms;
    }

    public static class FormsBean implements MultiItemEntity {
        private String formId;
        private String title;
        private boolean checked;
        // The last form of its group in the choice list: its row has no divider below.
        private transient boolean last;

        public String getFormId() {
            return formId;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }

    public static class FormTopic implements MultiItemEntity {
        private String topName;

        public String getTopName() {
            return topName;
        }

        public void setTopName(String topName) {
            this.topName = topName;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
