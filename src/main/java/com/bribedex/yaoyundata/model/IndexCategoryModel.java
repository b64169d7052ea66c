/*
 * Holds one home-grid cell. position stays a String so that "c" + position forms a drawable name
 * such as "c3" for ResourceUtils.getResource.
 */
package com.bribedex.yaoyundata.model;

/**
 * 首页分类宫格的一项，图标为 "c" + position
 */
public class IndexCategoryModel {

    private String position;
    private String title;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
