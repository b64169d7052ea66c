/*
 * One district for a picker: code and name plus a selected flag, the only field with a setter.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * @desc 区县
 */
public class AreaModelRes implements IPickerViewData {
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

    /**
     * The picker library calls this for each row's text, so rows show name, not code.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
