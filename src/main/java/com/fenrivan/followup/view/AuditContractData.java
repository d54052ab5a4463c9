/*
 * Holds one page of the sign-review list reply: the total count, the page number and size, and
 * that page's entries. AuditContractActivity treats pageNo 1 as a fresh list, and each entry's id
 * becomes the signRelId passed to the detail screen.
 */
package com.fenrivan.followup.view;

import java.io.Serializable;
import java.util.List;

public class AuditContractData {
    public int totals;
    public int pageNo;
    public int pageSize;
    public List<AuditContract> pageData;

    public class AuditContract implements Serializable {
        public String status;
        public String age;
        public String name;
        public String birth_date;
        public String birthDate;
        public String gender_code;
        public String gender;
        public String wechatAvatarUrl;
        public String userAvatarUrl;
        public String id;
    }
}
