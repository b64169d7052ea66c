/*
 * Holds one product as the server sends it: identity and owner, photo, enterprise and contact
 * details, classification text, price and packing, and a block of flag fields kept as strings. It
 * implements MultiItemEntity, so product lists can mix real rows (type 1) with a placeholder row
 * of another type. No field here has a setter; only the item type can change after the object is
 * filled.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 产品。The flag fields (medicalInsurance ... other) hold "1" / "2" and the like, as text.
 */
public class ProductDetailRes implements MultiItemEntity {
    /**
     * Kept as text, so compare ids with equals. No numeric parsing happens here.
     */
    private String id;
    private String statusMsg;
    private String userId;
    private String productName;
    private String productPhoto;
    private String enterpriseName;
    private String contacts;
    private String contactNumber;
    /**
     * Sits beside contactNumber. This class does not derive either one from the other; both are
     * kept as sent.
     */
    private String contactNumberEncrypt;
    private String industryTypes;
    private String departmentTypes;
    private String norms;
    private String dosage;
    private String approvalNo;
    /**
     * The price is text, not a number. Parse it before any arithmetic, and expect a failure on
     * empty or malformed values.
     */
    private String price;
    private String packConversionRatio;
    private String content;
    private String investmentScope;
    private String investmentScopeName;
    /**
     * Start of the flag block, which runs to other. Each field holds a short text code, so test it
     * with equals on a string and treat null as absent.
     */
    private String medicalInsurance;
    private String selfFunded;
    private String chineseMedicine;
    private String biologics;
    private String westernMedicine;
    private String baseDrug;
    private String nationalTalks;
    private String otc;
    private String ethnoMedicine;
    private String procure;
    private String cmProtection;
    private String evaluate;
    private String lowPrice;
    private String lack;
    private String firstAid;
    private String spirit;
    private String narcotism;
    private String exclusive;
    /**
     * Last field of the flag block. A new flag field needs its own getter, since every field here
     * is read through one.
     */
    private String other;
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

    public String getProductName() {
        return productName;
    }

    public String getProductPhoto() {
        return productPhoto;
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

    public String getContactNumberEncrypt() {
        return contactNumberEncrypt;
    }

    public String getIndustryTypes() {
        return industryTypes;
    }

    public String getDepartmentTypes() {
        return departmentTypes;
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

    public String getPackConversionRatio() {
        return packConversionRatio;
    }

    public String getContent() {
        return content;
    }

    public String getInvestmentScope() {
        return investmentScope;
    }

    public String getInvestmentScopeName() {
        return investmentScopeName;
    }

    public String getMedicalInsurance() {
        return medicalInsurance;
    }

    public String getSelfFunded() {
        return selfFunded;
    }

    public String getChineseMedicine() {
        return chineseMedicine;
    }

    public String getBiologics() {
        return biologics;
    }

    public String getWesternMedicine() {
        return westernMedicine;
    }

    public String getBaseDrug() {
        return baseDrug;
    }

    public String getNationalTalks() {
        return nationalTalks;
    }

    public String getOtc() {
        return otc;
    }

    public String getEthnoMedicine() {
        return ethnoMedicine;
    }

    public String getProcure() {
        return procure;
    }

    public String getCmProtection() {
        return cmProtection;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public String getLowPrice() {
        return lowPrice;
    }

    public String getLack() {
        return lack;
    }

    public String getFirstAid() {
        return firstAid;
    }

    public String getSpirit() {
        return spirit;
    }

    public String getNarcotism() {
        return narcotism;
    }

    public String getExclusive() {
        return exclusive;
    }

    public String getOther() {
        return other;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The multi-type adapter reads this for each row to choose its layout. It is 1 unless
     * setItemType changed it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
