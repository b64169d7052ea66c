// Stand-in for SmartRefreshLayout 1.x (not served): what a refresh/load-more listener may do with the
// layout that called it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh after delayed ms. */
    void finishRefresh(int delayed);

    /** Ends the load-more after delayed ms. */
    void finishLoadMore(int delayed);

    /** While true, the end of the list fires no load-more. */
    void setNoMoreData(boolean noMoreData);

    /** Fires the refresh listener as a pull down at the top would; false while busy. */
    boolean autoRefresh();

    /** Fires the load-more listener as a pull up at the end would; false while busy or out of data. */
    boolean autoLoadMore();
}
