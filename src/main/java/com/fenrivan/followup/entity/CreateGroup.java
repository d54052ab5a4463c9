package com.fenrivan.followup.entity;

import java.util.List;

/**
 * A new doctors' group: who creates it, its name and the doctors asked to join.
 */
public class CreateGroup {
    public String doctorId;
    public String groupName;
    public List<Members> members;

    public static class Members {
        public String doctorId;

        public Members(String doctorId) {
            this.doctorId = doctorId;
        }
    }
}
