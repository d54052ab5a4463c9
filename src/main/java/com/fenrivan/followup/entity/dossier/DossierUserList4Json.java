/*
 * Reply of the topic dossier list: one page of dossiers in the DossierList4Json page form, plus
 * the team's topics offered alongside it.
 */
package com.fenrivan.followup.entity.dossier;

import com.fenrivan.followup.entity.BaseBeanMy;
import com.fenrivan.followup.entity.DossierList4Json;

import java.util.List;

/**
 * 专题病历列表：一页病历（pageModel）与团队的专题（topics）
 */
public class DossierUserList4Json extends BaseBeanMy {

    public DossierUserList4Json(boolean success, String msg) {
        super(success, msg);
    }

    public UserListData data;

    public static class UserListData {
        public DossierList4Json.DossierData pageModel;
        public List<CsmTopic> topics;
    }
}
