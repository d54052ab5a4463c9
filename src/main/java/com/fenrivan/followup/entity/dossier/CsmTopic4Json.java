/*
 * Reply listing the topics of a doctor or team, with one CsmTopic per topic in data.
 */
package com.fenrivan.followup.entity.dossier;

import com.fenrivan.followup.entity.BaseBeanMy;

import java.util.List;

/**
 * 医生（团队）的专题列表
 */
public class CsmTopic4Json extends BaseBeanMy {
    private static final long serialVersionUID = 1L;

    public List<CsmTopic> data;

    public CsmTopic4Json(boolean success, String msg) {
        super(success, msg);
    }
}
