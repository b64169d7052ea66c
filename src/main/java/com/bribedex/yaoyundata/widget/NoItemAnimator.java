/*
 * Makes RecyclerView updates instant, with no crossfade on changed rows and zero duration for add,
 * move and remove.
 */
package com.bribedex.yaoyundata.widget;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * 关闭条目刷新时的闪烁动画
 */
public class NoItemAnimator extends DefaultItemAnimator {

    public NoItemAnimator() {
        setSupportsChangeAnimations(false);
        setAddDuration(0);
        setChangeDuration(0);
        setMoveDuration(0);
        setRemoveDuration(0);
    }
}
