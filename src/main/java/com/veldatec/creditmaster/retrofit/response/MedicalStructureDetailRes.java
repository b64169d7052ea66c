/*
 * Holds one medical institution record: name, grade, market code, contact person and number,
 * province, address, synopsis and remarks. Every field has a getter only, except marketName and
 * itemType. marketName has a setter so a screen can keep a label for the marketType code. itemType
 * lets the list adapter tell a real row from the placeholder.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 医疗机构。marketName is filled by the screen.
 */
public class MedicalStructureDetailRes implements MultiItemEntity {
    private String name;
    private String grade;
    /**
     * Only the code comes from the record itself; setting marketName never changes it, so the two
     * stay separate.
     */
    private String marketType;
    private String marketName;
    private String contacts;
    private String contactNumber;
    private String provinceName;
    private String address;
    private String synopsis;
    private String remarks;
    /**
     * Rows read from the answer show as type 1; the screens set 0 on the empty-list placeholder.
     */
    private int itemType = 1;

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }

    public String getMarketType() {
        return marketType;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getAddress() {
        return address;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
