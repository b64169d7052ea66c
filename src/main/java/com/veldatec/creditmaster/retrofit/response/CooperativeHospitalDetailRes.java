/*
 * Holds one cooperating hospital record for a list and its detail view: institution, product,
 * contact, region names and codes, grade and several type codes. Most fields come from the answer
 * and have getters only. fieldName and marketName have setters, so a screen can keep display
 * labels next to the fieldType and marketType codes. It implements MultiItemEntity, so the list
 * adapter picks the row layout from getItemType.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 合作医院。fieldName / marketName are filled by the screen.
 */
public class CooperativeHospitalDetailRes implements MultiItemEntity {
    private String id;
    private String statusMsg;
    private String userId;
    private String medicalInstitutionName;
    private String productName;
    private String contacts;
    /**
     * The phone number arrives in two forms that are kept side by side. The class never derives
     * one form from the other.
     */
    private String contactNumber;
    private String contactNumberEncrypt;
    private String remark;
    private String provinceName;
    /**
     * Each region arrives as a pair: a name to show and a code. The class does not check that the
     * name and the code agree.
     */
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String grade;
    private String fieldType;
    private String marketType;
    /**
     * Both values are kept as single strings. Nothing in the class splits them, so a caller that
     * needs separate entries must parse them itself.
     */
    private String industryTypes;
    private String departmentTypes;
    private String fieldName;
    private String marketName;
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

    public String getUserId() {
        return userId;
    }

    public String getMedicalInstitutionName() {
        return medicalInstitutionName;
    }

    public String getProductName() {
        return productName;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactNumberEncrypt() {
        return contactNumberEncrypt;
    }

    public String getRemark() {
        return remark;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getGrade() {
        return grade;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getMarketType() {
        return marketType;
    }

    public String getIndustryTypes() {
        return industryTypes;
    }

    public String getDepartmentTypes() {
        return departmentTypes;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
