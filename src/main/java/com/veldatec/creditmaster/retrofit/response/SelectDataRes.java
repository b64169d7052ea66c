/*
 * Option lists for editing product information. It holds four lists of type entries: industry,
 * market, field and department. Per the JSON sample, each entry carries a code, a name and a
 * mobileStatus number. The class holds the lists only and does no filtering or sorting.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 编辑产品信息
 */
public class SelectDataRes {
    /**
     * departmentTypes : [{"departmentTypesCode":"string","mobileStatus":0,"departmentTypesName":"string"}]
     * fieldTypes : [{"mobileStatus":0,"fieldTypesName":"string","fieldTypesCode":"string"}]
     * marketTypes : [{"marketTypesCode":"string","marketTypesName":"string","mobileStatus":0}]
     * industryTypes : [{"industryTypesName":"string","mobileStatus":0,"industryTypesCode":"string"}]
     */
    private List<IndustryTypesRes> industryTypes;
    /**
     * Each list stays null if its key is absent. Check before iterating.
     */
    private List<MarketTypesRes> marketTypes;
    private List<FieldTypesRes> fieldTypes;
    private List<DepartmentTypesRes> departmentTypes;

    /**
     * Returns the stored list itself, so a caller that changes it changes this object too.
     */
    public List<IndustryTypesRes> getIndustryTypes() {
        return industryTypes;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setIndustryTypes(List<IndustryTypesRes> industryTypes) {
        this.industryTypes = industryTypes;
    }

    public List<MarketTypesRes> getMarketTypes() {
        return marketTypes;
    }

    public void setMarketTypes(List<MarketTypesRes> marketTypes) {
        this.marketTypes = marketTypes;
    }

    public List<FieldTypesRes> getFieldTypes() {
        return fieldTypes;
    }

    public void setFieldTypes(List<FieldTypesRes> fieldTypes) {
        this.fieldTypes = fieldTypes;
    }

    public List<DepartmentTypesRes> getDepartmentTypes() {
        return departmentTypes;
    }

    public void setDepartmentTypes(List<DepartmentTypesRes> departmentTypes) {
        this.departmentTypes = departmentTypes;
    }

}
