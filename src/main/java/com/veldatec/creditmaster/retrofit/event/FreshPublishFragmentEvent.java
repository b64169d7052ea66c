/*
 * Event holding one int type, set once at construction.
 */
package com.veldatec.creditmaster.retrofit.event;

/**
 * 刷新发布页面
 */
public class FreshPublishFragmentEvent {

    private int type;

    public FreshPublishFragmentEvent(int type) {
        this.type = type;
    }
}
