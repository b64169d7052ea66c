/*
 * Read-only version record; versionCode is an int and stays 0 if never filled, while the three
 * String fields stay null.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 版本信息
 */
public class AppVersionRes {
    private String versionName;
    private int versionCode;
    private String content;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
