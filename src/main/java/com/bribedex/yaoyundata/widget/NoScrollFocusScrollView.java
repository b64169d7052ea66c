/*
 * A NestedScrollView that does not scroll to bring a focused child, or a requested child
 * rectangle, into view.
 */
package com.bribedex.yaoyundata.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class NoScrollFocusScrollView extends NestedScrollView {
    //子View获取焦点时不自动滚动
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // A zero delta turns the scroll adjustment for focus changes and rectangle requests into a
        // no-op, so the position stays where it was.
        return 0;
    }

    public NoScrollFocusScrollView(Context context) {
        super(context);
    }

    public NoScrollFocusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollFocusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
