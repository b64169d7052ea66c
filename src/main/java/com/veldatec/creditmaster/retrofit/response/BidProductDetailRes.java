/*
 * One product row for a multi-type adapter: read-only text fields plus an itemType that selects
 * the row layout.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 中标产品
 */
public class BidProductDetailRes implements MultiItemEntity {
    private String id;
    private String name;
    /**
     * price is kept as a String, so any arithmetic needs it parsed first.
     */
    private String price;
    private String norms;
    private String dosage;
    /**
     * packConversionRatio is also text, never parsed in this class.
     */
    private String packConversionRatio;
    private String enterpriseName;
    private String provinceName;
    private String createTime;
    /**
     * collected has no setter here, so it stays as filled.
     */
    private boolean collected;
    /**
     * Rows read from the answer show as type 1; the screens set 0 on the empty-list placeholder.
     */
    private int itemType = 1;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getNorms() {
        return norms;
    }

    public String getDosage() {
        return dosage;
    }

    public String getPackConversionRatio() {
        return packConversionRatio;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * The only setter, so itemType is the only value screens can change.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
