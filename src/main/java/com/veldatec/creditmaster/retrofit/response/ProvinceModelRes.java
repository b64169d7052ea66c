/*
 * Holds one province with its list of children for a picker. The name doubles as the picker text,
 * and a selected flag can be set and read by a screen.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * @desc 省（含市、区）
 */
public class ProvinceModelRes implements IPickerViewData {
    private String code;
    private String name;
    private List<CityModelRes> children;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityModelRes> getChildren() {
        return children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Text of the first picker wheel.
     */
    @Override
    public String getPickerViewText() {
        // Returns the same value as getName, so an entry without a name gives null to the picker.
        return name;
    }
}
