/*
 * Holds one job-seeker profile: name, age, sex, education, years, wanted position, phone in two
 * forms, work location as province, city and area name-code pairs, a salary range, a synopsis and
 * whether the user has collected it. Every value has a getter only, except itemType, which
 * setItemType changes for the list adapter.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 求职
 */
public class JobWantedDetailRes implements MultiItemEntity {
    private String id;
    private String statusMsg;
    private String realName;
    /**
     * age and years are single text values, while the salary is a Start and End pair. Nothing in
     * the class checks the order of that pair or that both ends are present.
     */
    private String age;
    private String sex;
    private String education;
    private String years;
    private String position;
    /**
     * phone and phoneEncrypt are separate values; the class never converts between them.
     */
    private String phone;
    private String phoneEncrypt;
    private String jobProvinceName;
    private String jobProvinceCode;
    private String jobCityName;
    private String jobCityCode;
    private String jobAreaName;
    private String jobAreaCode;
    private String salaryStart;
    private String salaryEnd;
    private String synopsis;
    /**
     * There is no setter, so a screen that toggles collection must track the new state itself.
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

    public String getRealName() {
        return realName;
    }

    public String getAge() {
        return age;
    }

    public String getSex() {
        return sex;
    }

    public String getEducation() {
        return education;
    }

    public String getYears() {
        return years;
    }

    public String getPosition() {
        return position;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneEncrypt() {
        return phoneEncrypt;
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

    public String getSynopsis() {
        return synopsis;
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
