/*
 * Mutable holder of nine String fields describing one photo upload; values go in and come out
 * unchanged, null when never set.
 */
package com.veldatec.creditmaster.retrofit.request;

/**
 * 院内照片上传表单
 */
public class HospitalPhotoRequest {
    private String id;
    private String name;
    /**
     * photoType is a String, not an enum, so any value is accepted.
     */
    private String photoType;
    private String address;
    /**
     * Longitude and latitude are kept as text, so their precision is whatever string the caller
     * sets; nothing parses or range-checks them.
     */
    private String longitude;
    private String latitude;
    private String photoDescribe;
    /**
     * departmentType is a single String, unlike the plural departmentTypes of the other forms.
     */
    private String departmentType;
    /**
     * shootingTime is plain text; its date and time format is decided by the caller, not by this
     * class.
     */
    private String shootingTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPhotoDescribe() {
        return photoDescribe;
    }

    public void setPhotoDescribe(String photoDescribe) {
        this.photoDescribe = photoDescribe;
    }

    public String getDepartmentType() {
        return departmentType;
    }

    public void setDepartmentType(String departmentType) {
        this.departmentType = departmentType;
    }

    public String getShootingTime() {
        return shootingTime;
    }

    public void setShootingTime(String shootingTime) {
        this.shootingTime = shootingTime;
    }
}
