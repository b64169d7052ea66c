// Stand-in for the com.xw.banner image banner (not served): told which page was tapped.
package com.xw.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
