/*
 * Holds one hospital photo record: a user id, status text, photo type and link, description,
 * shooting time, and the place it was taken as an address with longitude and latitude. It also
 * carries a department code and a download count. The answer fills departmentType, and
 * departmentName has a setter so a screen can keep the matching label. It implements
 * MultiItemEntity for the list adapter's choice of row.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 医院照片。departmentName is filled by the screen.
 */
public class HospitalPhotoDetailRes implements MultiItemEntity {
    private String id;
    private String statusMsg;
    private String userId;
    private String name;
    private String photoType;
    private String photoUrl;
    private String photoDescribe;
    private String shootingTime;
    private String address;
    /**
     * Both coordinates are kept as text. They need Double.parseDouble before any map or distance
     * use, and that call fails on null or empty text.
     */
    private String longitude;
    private String latitude;
    private String departmentType;
    private String departmentName;
    /**
     * A count kept as text; nothing in the class changes it.
     */
    private String downloadNum;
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

    public String getName() {
        return name;
    }

    public String getPhotoType() {
        return photoType;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPhotoDescribe() {
        return photoDescribe;
    }

    public String getShootingTime() {
        return shootingTime;
    }

    public String getAddress() {
        return address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getDepartmentType() {
        return departmentType;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDownloadNum() {
        return downloadNum;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
