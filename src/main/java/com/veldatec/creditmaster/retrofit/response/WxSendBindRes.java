/*
 * Response holding a single needChange flag. It is a primitive boolean, so it reads false when
 * never set.
 */
package com.veldatec.creditmaster.retrofit.response;

public class WxSendBindRes {
    /**
     * needChange : true
     */
    private boolean needChange;

    public boolean isNeedChange() {
        return needChange;
    }

    public void setNeedChange(boolean needChange) {
        this.needChange = needChange;
    }
}
