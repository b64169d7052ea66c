/*
 * Holds one data-flow row: a product's name, date, price, norms, unit and quantity, and the
 * hospital and enterprise on the record. Price and quantity are kept as text, so a sum or a
 * numeric sort needs parsing first. It implements MultiItemEntity, so the list adapter chooses
 * between a real row and the placeholder through getItemType.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 数据流向
 */
public class DataFlowDetailRes implements MultiItemEntity {
    private String name;
    private String date;
    private String price;
    private String norms;
    private String unit;
    private String quantity;
    private String hospitalName;
    private String enterpriseName;
    /**
     * Rows read from the answer show as type 1; DataFlowActivity sets 0 on the empty-list placeholder.
     */
    private int itemType = 1;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public String getNorms() {
        return norms;
    }

    public String getUnit() {
        return unit;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
