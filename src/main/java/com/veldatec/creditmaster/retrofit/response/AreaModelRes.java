package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 区县
 */
public class AreaModelRes {
    private String code;
    private String name;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
