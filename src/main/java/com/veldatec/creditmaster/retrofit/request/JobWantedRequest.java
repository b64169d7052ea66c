/*
 * Mutable holder of seventeen String fields for a job-seeking form; setters store values verbatim
 * and getters return them, null where never set.
 */
package com.veldatec.creditmaster.retrofit.request;

/**
 * 求职发布表单
 */
public class JobWantedRequest {
    /**
     * Null until setId runs; nothing here assigns it.
     */
    private String id;
    private String realName;
    /**
     * age and years are single values here, where JobRecruitRequest uses start/end pairs; both are
     * Strings with no numeric check.
     */
    private String age;
    /**
     * sex is a String with no fixed set of values in this class.
     */
    private String sex;
    private String education;
    private String years;
    /**
     * Province, city and area each have a code and a name field; they are set separately, so
     * nothing keeps a code and its name in step.
     */
    private String jobProvinceCode;
    private String jobProvinceName;
    private String jobCityCode;
    private String jobCityName;
    private String jobAreaCode;
    private String jobAreaName;
    private String position;
    /**
     * salaryStart and salaryEnd are Strings; nothing here checks that they are numbers or that
     * start does not exceed end.
     */
    private String salaryStart;
    private String salaryEnd;
    /**
     * phone is text, so leading zeros and symbols are kept as entered.
     */
    private String phone;
    /**
     * synopsis is free text with no length limit enforced here.
     */
    private String synopsis;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getJobProvinceCode() {
        return jobProvinceCode;
    }

    public void setJobProvinceCode(String jobProvinceCode) {
        this.jobProvinceCode = jobProvinceCode;
    }

    public void setJobProvinceName(String jobProvinceName) {
        this.jobProvinceName = jobProvinceName;
    }

    public String getJobCityCode() {
        return jobCityCode;
    }

    public void setJobCityCode(String jobCityCode) {
        this.jobCityCode = jobCityCode;
    }

    public void setJobCityName(String jobCityName) {
        this.jobCityName = jobCityName;
    }

    public String getJobAreaCode() {
        return jobAreaCode;
    }

    public void setJobAreaCode(String jobAreaCode) {
        this.jobAreaCode = jobAreaCode;
    }

    public void setJobAreaName(String jobAreaName) {
        this.jobAreaName = jobAreaName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSalaryStart() {
        return salaryStart;
    }

    public void setSalaryStart(String salaryStart) {
        this.salaryStart = salaryStart;
    }

    public String getSalaryEnd() {
        return salaryEnd;
    }

    public void setSalaryEnd(String salaryEnd) {
        this.salaryEnd = salaryEnd;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }
}
