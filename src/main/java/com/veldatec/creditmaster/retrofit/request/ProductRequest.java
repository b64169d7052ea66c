/*
 * Product submission request, a plain holder of string fields. It carries an id, enterprise and
 * contact details, product details such as name, norms, dosage, approval number and price, and
 * multi-value fields packed into single strings. It also has nineteen category flags, each stored
 * as the string "0" or "1" and initialised to "0". Callers fill the object through setters.
 * Nothing here validates, splits or converts any value, so whatever a setter receives is what the
 * getter returns.
 */
package com.veldatec.creditmaster.retrofit.request;

public class ProductRequest {
    /**
     * Has no preset value, so it stays null unless setId is called.
     */
    private String id;
    /**
     * enterpriseName : 企业名称
     * contacts : 联系人
     * contactNumber : 联系电话
     * industryTypes : 医保产品，可传多个
     * departmentTypes : 科室，可传多个
     * productName : 产品名称
     * norms : 10mg
     * dosage : 10g
     * approvalNo : 批准文号
     * price : 122
     * investmentScope : 投放范围，多个用逗号分开
     */
    private String enterpriseName;
    private String contacts;
    private String contactNumber;
    /**
     * Per the field notes this may hold several values in one string. The class never splits it,
     * so joining them is the caller's job.
     */
    private String industryTypes;
    private String departmentTypes;
    private String productName;
    private String norms;
    private String dosage;
    private String approvalNo;
    /**
     * Kept as a string, so a value like "122" passes through unchanged with no parsing or
     * rounding.
     */
    private String price;
    /**
     * The field notes say several scopes are comma-separated, e.g. "A,B". This class stores that
     * text as one string.
     */
    private String investmentScope;
    /**
     * Free-text field with no default. It is null until setContent runs.
     */
    private String content;
    /**
     * 医保 0 不选中 1选中
     */
    private String medicalInsurance="0";
    /**
     * 自费 0 不选中 1选中
     */
    private String selfFunded="0";
    /**
     * 中药材 0 不选中 1选中
     */
    private String chineseMedicine="0";
    /**
     * 生物 0 不选中 1选中
     */
    private String biologics="0";
    /**
     * 西药材 0 不选中 1选中
     */
    private String westernMedicine="0";
    /**
     * 基药 0 不选中 1选中
     */
    private String baseDrug="0";
    /**
     * 谈判 0 不选中 1选中
     */
    private String nationalTalks="0";
    /**
     * 非处方药品 0 不选中 1选中
     */
    private String otc="0";
    /**
     * 民药族药 0 不选中 1选中
     */
    private String ethnoMedicine="0";
    /**
     * 集采 0 不选中 1选中
     */
    private String procure="0";
    /**
     * 中药保护 0 不选中 1选中
     */
    private String cmProtection="0";
    /**
     * 评价类 0 不选中 1选中
     */
    private String evaluate="0";
    /**
     * 低价 0 不选中 1选中
     */
    private String lowPrice="0";
    /**
     * 死缺 0 不选中 1选中
     */
    private String lack="0";
    /**
     * 急救 0 不选中 1选中
     */
    private String firstAid="0";
    /**
     * 中成药 0 不选中 1选中
     */
    private String spirit="0";
    /**
     * 精麻 0 不选中 1选中
     */
    private String narcotism="0";
    /**
     * 独家 0 不选中 1选中
     */
    private String exclusive="0";
    /**
     * 其他 0 不选中 1选中
     */
    private String other="0";


    /**
     * Each setter just stores its argument. Passing null clears the field, and for a flag field it
     * replaces the "0" default with null.
     */
    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    /**
     * Accessors here are not grouped in field order, but each one reads or writes only its own
     * field.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * The departmentTypes setter below works the same way: it takes one string that may contain
     * several values.
     */
    public void setIndustryTypes(String industryTypes) {
        this.industryTypes = industryTypes;
    }

    public void setDepartmentTypes(String departmentTypes) {
        this.departmentTypes = departmentTypes;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setNorms(String norms) {
        this.norms = norms;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
    }

    /**
     * No format check. An empty string or a non-number is stored as given.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setInvestmentScope(String investmentScope) {
        this.investmentScope = investmentScope;
    }

    /**
     * Getters return the stored reference. Text fields return null if never set, while flag fields
     * return "0".
     */
    public String getId() {
        return id;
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

    public String getIndustryTypes() {
        return industryTypes;
    }

    public String getDepartmentTypes() {
        return departmentTypes;
    }

    public String getProductName() {
        return productName;
    }

    public String getNorms() {
        return norms;
    }

    public String getDosage() {
        return dosage;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public String getPrice() {
        return price;
    }

    public String getInvestmentScope() {
        return investmentScope;
    }

    /**
     * content is the last plain text field. The accessors after it are all for "0"/"1" flags.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns "0" unless setMedicalInsurance has run, because the field is initialised to "0".
     */
    public String getMedicalInsurance() {
        return medicalInsurance;
    }

    /**
     * Nothing checks the value. "1" marks the flag as selected, "0" clears it, and any other
     * string, such as "true", is stored as is.
     */
    public void setMedicalInsurance(String medicalInsurance) {
        this.medicalInsurance = medicalInsurance;
    }

    public String getChineseMedicine() {
        return chineseMedicine;
    }

    public void setChineseMedicine(String chineseMedicine) {
        this.chineseMedicine = chineseMedicine;
    }

    public String getBiologics() {
        return biologics;
    }

    public void setBiologics(String biologics) {
        this.biologics = biologics;
    }

    public String getWesternMedicine() {
        return westernMedicine;
    }

    public void setWesternMedicine(String westernMedicine) {
        this.westernMedicine = westernMedicine;
    }

    public String getBaseDrug() {
        return baseDrug;
    }

    public void setBaseDrug(String baseDrug) {
        this.baseDrug = baseDrug;
    }

    public String getNationalTalks() {
        return nationalTalks;
    }

    public void setNationalTalks(String nationalTalks) {
        this.nationalTalks = nationalTalks;
    }

    /**
     * The otc flag follows the same "0"/"1" convention and default as the others.
     */
    public String getOtc() {
        return otc;
    }

    public void setOtc(String otc) {
        this.otc = otc;
    }

    public String getEthnoMedicine() {
        return ethnoMedicine;
    }

    public void setEthnoMedicine(String ethnoMedicine) {
        this.ethnoMedicine = ethnoMedicine;
    }

    public String getProcure() {
        return procure;
    }

    public void setProcure(String procure) {
        this.procure = procure;
    }

    public String getCmProtection() {
        return cmProtection;
    }

    public void setCmProtection(String cmProtection) {
        this.cmProtection = cmProtection;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    /**
     * lack, like every flag field, starts as "0" until its setter runs.
     */
    public String getLack() {
        return lack;
    }

    public void setLack(String lack) {
        this.lack = lack;
    }

    public String getFirstAid() {
        return firstAid;
    }

    public void setFirstAid(String firstAid) {
        this.firstAid = firstAid;
    }

    public String getSpirit() {
        return spirit;
    }

    public void setSpirit(String spirit) {
        this.spirit = spirit;
    }

    public String getNarcotism() {
        return narcotism;
    }

    public void setNarcotism(String narcotism) {
        this.narcotism = narcotism;
    }

    public String getExclusive() {
        return exclusive;
    }

    public void setExclusive(String exclusive) {
        this.exclusive = exclusive;
    }

    public String getOther() {
        return other;
    }

    /**
     * other is a flag with a "0" default, not free text, even though its name suggests text.
     */
    public void setOther(String other) {
        this.other = other;
    }

    /**
     * selfFunded's accessors sit at the end instead of beside the field, but they behave like the
     * other flags: the default is "0" and any string is accepted.
     */
    public String getSelfFunded() {
        return selfFunded;
    }

    public void setSelfFunded(String selfFunded) {
        this.selfFunded = selfFunded;
    }
}
