/*
 * Holds one cell of the mine-page grid. "m" + position forms a drawable name such as "m2" for
 * ResourceUtils.getResource.
 */
package com.bribedex.yaoyundata.model;

/**
 * 我的页面功能宫格的一项，图标为 "m" + position
 */
public class MineTagModel {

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
