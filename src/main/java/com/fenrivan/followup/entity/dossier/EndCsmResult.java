package com.fenrivan.followup.entity.dossier;

import com.fenrivan.followup.entity.BaseBeanMy;

/**
 * Reply of ending a follow-up (endCsm, updateEndCsmReason): accepted or not, the server's status
 * code and message.
 */
public class EndCsmResult extends BaseBeanMy {
    public String status;
}
