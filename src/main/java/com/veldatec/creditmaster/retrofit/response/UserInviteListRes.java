/*
 * A page of invite records. It holds an int named current and a list of UserInviteDetailRes
 * entries. current reads 0 and data reads null when never set.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

public class UserInviteListRes {
    private int current;

    private List<UserInviteDetailRes> data;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Returns the stored list, or null if absent, so check before iterating.
     */
    public List<UserInviteDetailRes> getData() {
        return data;
    }

    public void setData(List<UserInviteDetailRes> data) {
        this.data = data;
    }
}
