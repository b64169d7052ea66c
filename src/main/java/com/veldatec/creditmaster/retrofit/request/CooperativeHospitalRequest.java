/*
 * Mutable form holder of thirteen String fields for one hospital entry; setters store values as
 * given and getters hand them back unchanged, null where never set.
 */
package com.veldatec.creditmaster.retrofit.request;

/**
 * 合作医院发布表单
 */
public class CooperativeHospitalRequest {
    /**
     * Null until setId runs; nothing in this class assigns it otherwise.
     */
    private String id;
    private String medicalInstitutionName;
    private String contacts;
    private String contactNumber;
    private String productName;
    private String provinceCode;
    /**
     * Singular counterpart of BusinessRequest.cityCodes; like it, a plain String with no check
     * that it belongs to provinceCode.
     */
    private String cityCode;
    /**
     * grade is text, not a number, so any ordering or comparison of grades has to be done by the
     * caller after parsing.
     */
    private String grade;
    /**
     * fieldType and marketType are single Strings, while industryTypes and departmentTypes are
     * plural-named; all four are stored verbatim, so any list must be joined by the caller.
     */
    private String fieldType;
    private String marketType;
    private String industryTypes;
    private String departmentTypes;
    /**
     * remark is free text with no length limit enforced here.
     */
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedicalInstitutionName() {
        return medicalInstitutionName;
    }

    public void setMedicalInstitutionName(String medicalInstitutionName) {
        this.medicalInstitutionName = medicalInstitutionName;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public String getIndustryTypes() {
        return industryTypes;
    }

    public void setIndustryTypes(String industryTypes) {
        this.industryTypes = industryTypes;
    }

    public String getDepartmentTypes() {
        return departmentTypes;
    }

    public void setDepartmentTypes(String departmentTypes) {
        this.departmentTypes = departmentTypes;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
