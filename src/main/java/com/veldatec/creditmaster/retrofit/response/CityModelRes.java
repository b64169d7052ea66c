/*
 * Holds one city from the region data: its code, its name and the areas under it in children. It
 * implements IPickerViewData, so a picker wheel shows the city by its name. Callers can set the
 * selected flag and a parent name; parentName has a setter but no getter in this class.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * @desc 市
 */
public class CityModelRes implements IPickerViewData {
    private String code;
    private String name;
    private List<AreaModelRes> children;
    private boolean selected;
    private String parentName;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<AreaModelRes> getChildren() {
        return children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
