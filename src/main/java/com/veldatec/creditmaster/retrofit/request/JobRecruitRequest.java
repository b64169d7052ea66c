/*
 * Mutable holder of nineteen String fields for a job-posting form; setters store values verbatim
 * and getters return them, null where never set.
 */
package com.veldatec.creditmaster.retrofit.request;

/**
 * 招聘发布表单
 */
public class JobRecruitRequest {
    /**
     * Null until setId runs; nothing here assigns it.
     */
    private String id;
    private String enterpriseName;
    private String post;
    /**
     * Location is kept as three levels, province, city and area, each as a code plus a name; the
     * code and name of one level are separate fields, so nothing keeps them in step if only one is
     * changed.
     */
    private String jobProvinceCode;
    private String jobProvinceName;
    private String jobCityCode;
    private String jobCityName;
    private String jobAreaCode;
    private String jobAreaName;
    /**
     * yearsStart and yearsEnd form a range, as do ageStart/ageEnd and salaryStart/salaryEnd; all
     * are Strings, and nothing here checks that they parse as numbers or that start is not above
     * end, e.g. "10" and "5" are both accepted.
     */
    private String yearsStart;
    private String yearsEnd;
    /**
     * education is a String; any value is accepted.
     */
    private String education;
    private String ageStart;
    private String ageEnd;
    /**
     * sex is stored as a String with no fixed set of values here.
     */
    private String sex;
    private String salaryStart;
    private String salaryEnd;
    /**
     * phone is kept as text, so leading zeros and symbols survive unchanged.
     */
    private String phone;
    /**
     * content is free text with no length limit enforced here.
     */
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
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

    public String getYearsStart() {
        return yearsStart;
    }

    public void setYearsStart(String yearsStart) {
        this.yearsStart = yearsStart;
    }

    public String getYearsEnd() {
        return yearsEnd;
    }

    public void setYearsEnd(String yearsEnd) {
        this.yearsEnd = yearsEnd;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getAgeStart() {
        return ageStart;
    }

    public void setAgeStart(String ageStart) {
        this.ageStart = ageStart;
    }

    public String getAgeEnd() {
        return ageEnd;
    }

    public void setAgeEnd(String ageEnd) {
        this.ageEnd = ageEnd;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
