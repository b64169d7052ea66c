/*
 * Immutable carrier for a callback type and its code. JobRecruitmentDetailActivity acts on type
 * "2" only.
 */
package com.bribedex.yaoyundata.event;

/**
 * 微信回调事件（WXEntryActivity发出）：type "1" 登录授权（code 为授权码），"2" 分享成功
 */
public class WXRespTypeEvent {

    private String type;
    private String code;

    public WXRespTypeEvent(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
