/*
 * Holds every subscription type and, in checked, the values already subscribed. Match those values
 * against each type's value.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 订阅类型：全部类型与已订阅的 value
 */
public class SubscribeTypeRes {
    private List<SubscribeTypeDetailRes> types;
    private List<String> checked;

    public List<SubscribeTypeDetailRes> getTypes() {
        return types;
    }

    public List<String> getChecked() {
        return checked;
    }
}
