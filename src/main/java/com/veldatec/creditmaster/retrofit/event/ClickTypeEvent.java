/*
 * Event holding a tab index, fixed at construction and read back through getIndex.
 */
package com.veldatec.creditmaster.retrofit.event;

/**
 * 切换底部tab，index为CommonConstant.MAIN_SELECT
 */
public class ClickTypeEvent {

    private int index;

    public ClickTypeEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
