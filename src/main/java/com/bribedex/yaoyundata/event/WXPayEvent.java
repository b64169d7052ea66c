/*
 * Immutable carrier for a payment result type and its error text, with one getter for each.
 */
package com.bribedex.yaoyundata.event;

/**
 * 微信支付结果事件（WXPayEntryActivity发出）：type "1" 成功，"2" 失败，"3" 取消
 */
public class WXPayEvent {

    private String type;
    private String errStr;

    public WXPayEvent(String type, String errStr) {
        this.type = type;
        this.errStr = errStr;
    }

    public String getType() {
        return type;
    }

    public String getErrStr() {
        return errStr;
    }
}
