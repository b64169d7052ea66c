/*
 * Holds the signed-in user's profile under a single user object: id, phone, nickname, avatar, due
 * time and password field, all as text.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 用户信息
 */
public class UserInfoRes {
    private DataBean user;

    public DataBean getUser() {
        return user;
    }

    /**
     * dueTime: "yyyy/MM/dd HH:mm:ss"; password: non-empty when the account has one.
     */
    public static class DataBean {
        private String id;
        private String phone;
        private String nickName;
        private String headImg;
        /**
         * Uses the format given in the class comment. Parse it with BaseDateUtil.getDate and that
         * same pattern, which returns null on a mismatch.
         */
        private String dueTime;
        private String password;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getDueTime() {
            return dueTime;
        }

        public String getPassword() {
            return password;
        }
    }
}
