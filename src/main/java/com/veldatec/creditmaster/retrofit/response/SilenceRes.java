/*
 * Holds the guest token returned by silent login, as a single string.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 静默登录（游客 token）
 */
public class SilenceRes {
    private String token;

    public String getToken() {
        return token;
    }
}
