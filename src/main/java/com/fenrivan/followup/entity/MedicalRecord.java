/*
 * Medical record lookup results shaped for an expandable list: each PageData is a topic group of
 * level 0 and item type 0, and each Dossier is a child row of item type 1.
 */
package com.fenrivan.followup.entity;

import com.chad.library.adapter.base.local.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.local.entity.MultiItemEntity;

import java.util.List;

/**
 * 病历查阅
 */
public class MedicalRecord {
    public List<PageData> pageData;

    public static class PageData extends AbstractExpandableItem<PageData.Dossier> implements MultiItemEntity {

        public String topic_name;
        public List<Dossier> dossierList;

        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        public static class Dossier implements MultiItemEntity {
            public String dossier_id;
            public String user_id;
            public String recently_healing_id; //此处应有默认值，无病例的时候医数据未传
            public String name;
            public String gender_code;
            public String birth_date;
            public String age;
            public String telephone;//手机号码
            public String finish_csm_flag; //当前疾病完成情况0-未完成 1-已完成
            public String dossierUrl;//表单返回的用于查阅病历的url
            /**
             * A long, unlike the other dates here, which are strings.
             */
            public long createDate;
            /**
             * Defaults to false; it is a selection flag with no special JSON handling in this
             * class.
             */
            public boolean isChecked;


            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
