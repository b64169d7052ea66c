/*
 * Reuses LoginRes.DataBean for the user, so both login answers share one user type. Check token
 * before reading user.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 微信登录：token 与用户；未绑定（code 225）时只有 openId
 */
public class WxLoginRes {
    private String token;
    private String openId;
    private LoginRes.DataBean user;

    public String getToken() {
        return token;
    }

    public String getOpenId() {
        return openId;
    }

    public LoginRes.DataBean getUser() {
        return user;
    }
}
