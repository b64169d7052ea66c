/*
 * Mutable form holder of ten String fields; the caller sets what it has and the getters return
 * exactly those values, with null for anything never set.
 */
package com.veldatec.creditmaster.retrofit.request;

/**
 * 商机发布表单（添加/编辑商机）
 */
public class BusinessRequest {
    /**
     * The only field identifying a record; nothing here fills it, so it is null until setId runs.
     */
    private String id;
    private String contacts;
    private String contactNumber;
    private String provinceCode;
    /**
     * One String even though the name is plural: if several cities are chosen, the caller must
     * join them into it before calling setCityCodes, and no separator is fixed here.
     */
    private String cityCodes;
    /**
     * marketTypes, industryTypes, fieldTypes and departmentTypes follow the same rule as
     * cityCodes: each is a single String the caller composes.
     */
    private String marketTypes;
    private String industryTypes;
    private String fieldTypes;
    private String departmentTypes;
    private String other;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCodes() {
        return cityCodes;
    }

    public void setCityCodes(String cityCodes) {
        this.cityCodes = cityCodes;
    }

    public String getMarketTypes() {
        return marketTypes;
    }

    public void setMarketTypes(String marketTypes) {
        this.marketTypes = marketTypes;
    }

    public String getIndustryTypes() {
        return industryTypes;
    }

    public void setIndustryTypes(String industryTypes) {
        this.industryTypes = industryTypes;
    }

    public String getFieldTypes() {
        return fieldTypes;
    }

    public void setFieldTypes(String fieldTypes) {
        this.fieldTypes = fieldTypes;
    }

    public String getDepartmentTypes() {
        return departmentTypes;
    }

    public void setDepartmentTypes(String departmentTypes) {
        this.departmentTypes = departmentTypes;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
