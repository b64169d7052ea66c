/*
 * Holds one entry of a horizontal category bar: a display title, a value, and selected and last
 * flags that callers set and read. Nothing in this class ties the flags of different entries
 * together.
 */
package com.bribedex.yaoyundata.model;

/**
 * 横向分类栏的一项
 */
public class HorizontalCategoryModel {

    private String title;
    private String value;
    private boolean selected;
    private boolean last;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
