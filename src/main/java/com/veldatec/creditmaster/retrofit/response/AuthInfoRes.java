/*
 * Read-only enterprise verification record; every field is a String, null unless filled.
 */
package com.veldatec.creditmaster.retrofit.response;

/**
 * @desc 企业认证。status "0" 审核中，"1" 已认证，"2" 未通过。
 */
public class AuthInfoRes {
    /**
     * status is a String, so compare it with equals against "0", "1" or "2"; == on Strings
     * compares references.
     */
    private String status;
    private String enterpriseName;
    private String contacts;
    private String contactNumber;
    private String other;
    private String licenseUrl;

    public String getStatus() {
        return status;
    }

    public String getEnterpriseName() {
        return enterpriseName;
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

    public String getLicenseUrl() {
        return licenseUrl;
    }
}
