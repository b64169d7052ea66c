/*
 * Holds the scope and state values for a WeChat authorization request, both as received.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 微信授权参数
 */
public class WXParamRes {
    private String scope;
    private String state;

    public String getScope() {
        return scope;
    }

    public String getState() {
        return state;
    }
}
