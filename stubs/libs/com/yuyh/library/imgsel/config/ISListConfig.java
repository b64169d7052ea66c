// Stand-in for the com.yuyh.library.imgsel image picker (not served): the picker screen's settings.
// This picker offers no camera tile, no crop step and no memory of earlier choices, so needCamera,
// needCrop and rememberSelected are accepted and not used.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/**
 * Builder fills one ISListConfig and build() returns that same object, so calls made after build()
 * still change it; maxNum defaults to 9 and the colours to 0, which is transparent.
 */
public class ISListConfig implements Serializable {

    public boolean multiSelect;
    public int maxNum = 9;
    public String title;
    public int titleColor;
    public int titleBgColor;
    public int btnBgColor;
    public int btnTextColor;
    public int statusBarColor;

    public static class Builder {

        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            config.btnBgColor = btnBgColor;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            config.btnTextColor = btnTextColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            config.statusBarColor = statusBarColor;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int titleColor) {
            config.titleColor = titleColor;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            config.titleBgColor = titleBgColor;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
