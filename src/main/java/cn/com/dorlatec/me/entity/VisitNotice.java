/*
 * Notice text tied to a doctor id and a tab id.
 */
package cn.com.dorlatec.me.entity;

import java.io.Serializable;

public class VisitNotice implements Serializable {
    public String doctorId;
    public String notice;
    public String tabId;
}
