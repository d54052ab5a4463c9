package com.fenrivan.followup.entity;

import java.util.List;

/**
 * The answer of listAdministrator: the administrative posts (职务) a doctor can hold.
 */
public class DoctorJobTitle extends BaseBeanMy {

    public List<JobTitle> data;

    public static class JobTitle {
        public String tagId;
        public String tagName;
    }
}
