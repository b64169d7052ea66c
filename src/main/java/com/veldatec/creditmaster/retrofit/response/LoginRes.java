/*
 * Holds the login answer: the token, and a user whose only field is the role code in type. Both
 * have getters only.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 登录：token 与用户（type 角色 "1" / "2" / "3"）
 */
public class LoginRes {
    private String token;
    private DataBean user;

    public String getToken() {
        return token;
    }

    public DataBean getUser() {
        return user;
    }

    public static class DataBean {
        private String type;

        public String getType() {
            return type;
        }
    }
}
