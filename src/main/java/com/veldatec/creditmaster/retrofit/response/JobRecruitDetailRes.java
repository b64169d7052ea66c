/*
 * Holds one job posting: enterprise, post, ranges for years of experience, age and salary,
 * education, sex, and the work location as province, city and area name-code pairs. It also
 * carries a description, the phone in two forms and whether the user has collected the posting.
 * Every value has a getter only, except itemType, which setItemType changes for the list adapter.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 招聘
 */
public class JobRecruitDetailRes implements MultiItemEntity {
    private String id;
    private String statusMsg;
    private String enterpriseName;
    private String post;
    /**
     * Each range is a Start and End pair of strings. The class does not check that both ends are
     * set or that start is not above end, so a display must handle a missing end.
     */
    private String yearsStart;
    private String yearsEnd;
    private String education;
    private String ageStart;
    private String ageEnd;
    private String sex;
    private String jobProvinceName;
    private String jobProvinceCode;
    private String jobCityName;
    private String jobCityCode;
    private String jobAreaName;
    private String jobAreaCode;
    private String salaryStart;
    private String salaryEnd;
    private String content;
    /**
     * phone and phoneEncrypt are separate values; the class never derives one from the other.
     */
    private String phone;
    private String phoneEncrypt;
    /**
     * There is no setter, so after a collect or uncollect action this copy keeps the value it was
     * loaded with.
     */
    private boolean collected;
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

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getPost() {
        return post;
    }

    public String getYearsStart() {
        return yearsStart;
    }

    public String getYearsEnd() {
        return yearsEnd;
    }

    public String getEducation() {
        return education;
    }

    public String getAgeStart() {
        return ageStart;
    }

    public String getAgeEnd() {
        return ageEnd;
    }

    public String getSex() {
        return sex;
    }

    public String getJobProvinceName() {
        return jobProvinceName;
    }

    public String getJobProvinceCode() {
        return jobProvinceCode;
    }

    public String getJobCityName() {
        return jobCityName;
    }

    public String getJobCityCode() {
        return jobCityCode;
    }

    public String getJobAreaName() {
        return jobAreaName;
    }

    public String getJobAreaCode() {
        return jobAreaCode;
    }

    public String getSalaryStart() {
        return salaryStart;
    }

    public String getSalaryEnd() {
        return salaryEnd;
    }

    public String getContent() {
        return content;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneEncrypt() {
        return phoneEncrypt;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
