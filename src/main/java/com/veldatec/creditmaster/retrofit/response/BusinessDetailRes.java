/*
 * One published entry shown in a multi-type list: read-only fields, three name fields a screen can
 * set, and an itemType that chooses the row layout.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 我的商机。The *Names fields are filled by the screen from the code fields.
 */
public class BusinessDetailRes implements MultiItemEntity {
    private String id;
    /**
     * statusMsg is a String; this class holds no numeric status beside it.
     */
    private String statusMsg;
    private String contacts;
    private String contactNumber;
    private String other;
    private String provinceName;
    /**
     * provinceCode, cityCodes and the four *Types fields carry the same names as the
     * BusinessRequest fields, so copying one into the other is a field-by-field match.
     */
    private String provinceCode;
    private String cityCodes;
    /**
     * cityNames and provinceName have no setter, unlike the three names below; they stay as
     * filled.
     */
    private String cityNames;
    private String marketTypes;
    private String industryTypes;
    private String fieldTypes;
    private String departmentTypes;
    /**
     * marketNames, fieldNames and departmentNames start null and stay so until a screen calls
     * their setters; read them only after that step.
     */
    private String marketNames;
    private String fieldNames;
    private String departmentNames;
    /**
     * Rows read from the answer show as type 1; the screens set 0 on the empty-list placeholder.
     */
    private int itemType = 1;

    public String getId() {
        return id;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getOther() {
        return other;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCodes() {
        return cityCodes;
    }

    public String getCityNames() {
        return cityNames;
    }

    public String getMarketTypes() {
        return marketTypes;
    }

    public String getIndustryTypes() {
        return industryTypes;
    }

    public String getFieldTypes() {
        return fieldTypes;
    }

    public String getDepartmentTypes() {
        return departmentTypes;
    }

    public String getMarketNames() {
        return marketNames;
    }

    public void setMarketNames(String marketNames) {
        this.marketNames = marketNames;
    }

    public String getFieldNames() {
        return fieldNames;
    }

    public void setFieldNames(String fieldNames) {
        this.fieldNames = fieldNames;
    }

    public String getDepartmentNames() {
        return departmentNames;
    }

    public void setDepartmentNames(String departmentNames) {
        this.departmentNames = departmentNames;
    }

    /**
     * Besides the three name setters, the only way to change this object after it is filled.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
