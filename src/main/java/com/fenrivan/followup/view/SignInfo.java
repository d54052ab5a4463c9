/*
 * Serializable holder for one sign relation: its id, a flag and a remark.
 */
package com.fenrivan.followup.view;

import java.io.Serializable;

public class SignInfo implements Serializable {

    public String signRelId;
    public String flag;
    public String remark;
}
