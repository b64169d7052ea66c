/*
 * One entry of a business catalogue for a multi-type adapter; nine read-only String fields plus an
 * itemType that chooses the row layout.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 商业目录
 */
public class BusinessCatalogueDetailRes implements MultiItemEntity {
    private String id;
    private String name;
    private String provinceName;
    private String cityName;
    /**
     * businessScope is one String; nothing here splits it into items.
     */
    private String businessScope;
    private String address;
    private String contacts;
    /**
     * contactNumber is text, so leading zeros and symbols survive as received.
     */
    private String contactNumber;
    private String other;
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

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getAddress() {
        return address;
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

    /**
     * The only setter, so itemType is the only field screens can change after filling.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
