/*
 * Holds one drug catalogue entry. The catalogue number in type also sets the row layout that a
 * multi-type list adapter uses, through getItemType. Every field has a getter only, except
 * itemType. itemType is a nullable Integer, so leaving it null means the layout follows type.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 药品目录。type is the catalogue ("1"-"9") and picks the row layout.
 */
public class DrugCatalogueDetailRes implements MultiItemEntity {
    private String type;
    private String code;
    private String name;
    private String price;
    private String dosage;
    private String pack;
    private String unit;
    private String norms;
    private String enterpriseName;
    private String supplyProvinceNames;
    private String provinceName;
    private String source;
    private String executionStatus;
    private String remarks;
    private String categoryName;
    private String ybCategorize;
    private String agreementTime;
    private String drugRigin;
    /**
     * Null until setItemType is called. A screen can force a layout with it, and setItemType(null)
     * returns to the layout taken from type.
     */
    private Integer itemType;

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDosage() {
        return dosage;
    }

    public String getPack() {
        return pack;
    }

    public String getUnit() {
        return unit;
    }

    public String getNorms() {
        return norms;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getSupplyProvinceNames() {
        return supplyProvinceNames;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSource() {
        return source;
    }

    public String getExecutionStatus() {
        return executionStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getYbCategorize() {
        return ybCategorize;
    }

    public String getAgreementTime() {
        return agreementTime;
    }

    public String getDrugRigin() {
        return drugRigin;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    /**
     * The catalogue type, unless the screen set another (0 on the empty-list placeholder).
     */
    @Override
    public int getItemType() {
        // For example, with itemType null and type "4" this returns 4; after setItemType(0) it
        // returns 0 whatever type holds. While itemType is null, type must hold a decimal whole
        // number, because Integer.parseInt throws NumberFormatException on null or on text such as
        // "A".
        return itemType != null ? itemType : Integer.parseInt(type);
    }
}
