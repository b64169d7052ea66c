/*
 * Holds one subscription type, a label with its value, plus a check flag that a screen can set to
 * mark it as chosen.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 订阅类型
 */
public class SubscribeTypeDetailRes {
    private String label;
    private String value;
    private boolean check;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
