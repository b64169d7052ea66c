/*
 * Response model for an agent's details, with every value held as a string. It carries contact
 * details, a province code and name, several code fields each paired with a display-name field,
 * and a masked phone number. It implements the adapter library's MultiItemEntity, so a multi-type
 * list adapter can pick a layout from getItemType. That method returns the per-instance itemType,
 * which starts at 1 and can be changed with setItemType.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 代表
 */
public class AgentDetailRes implements MultiItemEntity{
    private String id;
    private String contacts;
    /**
     * The unmasked number. A separate masked form is held in contactNumberEncrypt.
     */
    private String contactNumber;
    /**
     * A single code. Its display text is carried separately in provinceName.
     */
    private String provinceCode;
    private String userId;
    /**
     * Code counterpart of cityNames. The class parses neither field.
     */
    private String cityCodes;
    /**
     * Paired with marketNames.
     */
    private String marketTypes;
    /**
     * Paired with industryNames.
     */
    private String industryTypes;
    /**
     * Paired with fieldNames.
     */
    private String fieldTypes;
    /**
     * Paired with departmentNames.
     */
    private String departmentTypes;
    /**
     * A plain string that is not paired with any name field.
     */
    private String other;
    /**
     * 省份名称
     */
    private String provinceName;
    /**
     * 城市名称,多个逗号分隔
     */
    private String cityNames;
    /**
     * 任务领域名称,多个逗号分隔
     */
    private String industryNames;
    /**
     * 地盘家名称,多个逗号分隔
     */
    private String marketNames;
    /**
     * 队医，多个逗号分隔
     */
    private String fieldNames;
    /**
     * 科室，多个逗号分隔
     */
    private String departmentNames;
    /**
     * 脱敏后的手机号
     */
    private String contactNumberEncrypt;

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

    /**
     * Returns the raw number. Use getContactNumberEncrypt for the masked form.
     */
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Returns the comma-joined string as received, e.g. "A,B". Split on commas to get individual
     * names.
     */
    public String getCityNames() {
        return cityNames;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }

    public String getIndustryNames() {
        return industryNames;
    }

    public void setIndustryNames(String industryNames) {
        this.industryNames = industryNames;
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

    public String getContactNumberEncrypt() {
        return contactNumberEncrypt;
    }

    public void setContactNumberEncrypt(String contactNumberEncrypt) {
        this.contactNumberEncrypt = contactNumberEncrypt;
    }

    /**
     * Every instance reports type 1 unless setItemType changes it, so an adapter that registers
     * layouts by type needs one for 1.
     */
    private int itemType = 1;
    /**
     * The value is stored per instance. Setting 2 on one item makes only that item's getItemType
     * return 2, so one list can mix types.
     */
    public void setItemType(int itemType){
        this.itemType = itemType;
    }

    /**
     * Read by the multi-type adapter to choose the item's layout. It simply returns the stored
     * itemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
