/*
 * Holds one location result: administrative names, street and address as strings, and the
 * coordinates as doubles.
 */
package com.valletec.lbs.amap;

/**
 * 一次定位的结果
 */
public class Location {
    /**
     * Province, city, city code, district and street are filled through setters. Only the
     * coordinates and the address have getters here.
     */
    private String province;
    private String city;
    private String cityCode;
    private String district;
    /**
     * Latitude and longitude stay 0.0 until set, so an unset result reads as 0,0.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String street;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
