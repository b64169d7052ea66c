/*
 * Holds a publish-page tag: a shown title, a code, and a selected flag that callers flip. This
 * class does not limit how many tabs are selected at once.
 */
package com.bribedex.yaoyundata.model;

/**
 * 发布页的可选标签
 */
public class PublishTabModel {

    private String title;
    private String code;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
