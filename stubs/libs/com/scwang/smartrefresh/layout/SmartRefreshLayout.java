// Stand-in for SmartRefreshLayout 1.x (not served): a vertical LinearLayout around the list. A pull
// down while the list is at its top fires the refresh listener, a pull up while it is at its end
// fires the load-more listener; autoRefresh()/autoLoadMore() do the same without a gesture. Each
// stays busy until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * No header or footer view is added or drawn, unlike the library; a pull is recognised only by how
 * far the finger moves.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private final int pullDistance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || onRefreshListener == null) {
            return false;
        }
        refreshing = true;
        // The listener runs synchronously inside this call, whereas the library calls it only
        // after its header has animated open.
        onRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (refreshing || loading || noMoreData || onLoadMoreListener == null) {
            return false;
        }
        loading = true;
        onLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public void finishRefresh(int delayed) {
        // Only the busy flag is cleared after the delay; there is no header to close, unlike the
        // library, which animates its header back.
        handler.postDelayed(() -> refreshing = false, delayed);
    }

    @Override
    public void finishLoadMore(int delayed) {
        handler.postDelayed(() -> loading = false, delayed);
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pulledBeyondList(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (pulledBeyondList(dy)) {
                if (dy > 0) {
                    autoRefresh();
                } else {
                    autoLoadMore();
                }
            }
        }
        return true;
    }

    /** A pull further than the distance, towards an edge the list cannot scroll past. */
    private boolean pulledBeyondList(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > pullDistance) {
            return content == null || !content.canScrollVertically(-1);
        }
        if (dy < -pullDistance) {
            return content == null || !content.canScrollVertically(1);
        }
        return false;
    }
}
