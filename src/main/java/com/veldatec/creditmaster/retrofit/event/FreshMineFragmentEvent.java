/*
 * Event holding one int type, fixed when the event is built.
 */
package com.veldatec.creditmaster.retrofit.event;

/**
 * 刷新我的页面
 */
public class FreshMineFragmentEvent {

    private int type;

    public FreshMineFragmentEvent(int type) {
        this.type = type;
    }
}
