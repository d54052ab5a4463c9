/*
 * Carries a user list with phone numbers next to parallel string lists of phones and ids;
 * UserListBean pairs a user id with a phone, optionally with a dossier id.
 */
package com.fenrivan.followup.entity;

import java.util.ArrayList;

public class UserIdPhone {


    public String totals;//总数

    public ArrayList<UserListBean> userList;

    public ArrayList<String> userTels;
    public ArrayList<String> userIds;

    public static class UserListBean {
        public String phone;
        public String userId;
        public String dossierId;

        public UserListBean(String dossierId,String userId,String phone) {
            this.dossierId = dossierId;
            this.userId = userId;
            this.phone = phone;
        }
        /**
         * This two-argument form leaves dossierId null.
         */
        public UserListBean(String userId,String phone) {
            this.userId = userId;
            this.phone = phone;
        }
    }

}
