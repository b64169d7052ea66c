/*
 * Immutable pair of a shown title and its code, fixed by the constructor since there are no
 * setters.
 */
package com.bribedex.yaoyundata.model;

/**
 * 选择弹框的一项：标题 + 编码
 */
public class SelectionModel {

    private String title;
    private String code;

    public SelectionModel(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
