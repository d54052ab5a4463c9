/*
 * Holds a doctor's profile as plain public fields, including hospital and department, photo and
 * file identifiers, contact details, and the list of teams the doctor belongs to.
 */
package com.fenrivan.followup.entity.user;

import java.util.List;

public class DoctorInfo {
    public String doctor_id;
    public String unified_user_id;
    public String name;
    public String hospital_id;
    public String hos_name;
    public String department_name;
    public String photo_url;
    public String default_dep_id;
    public String hospital_desc;
    public String fileUuid;
    public String fileUuid_reg;
    public String phone;
    // The doctor's staff number (工号), shown in the page watermark.
    public String work_no;

    public List<Team> teams;

    /**
     * One team membership, with its dates, ids, agreement state and member level all kept as
     * strings.
     */
    public class Team {
       public String add_date ;
       public String dep_name ;
       public String doctor_id ;
       public String online_dep_id ;
       public String reply_date ;
       public String id ;
       public String agreed ;
       public String member_level;
    }
}
