package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 数据流向
 */
public class DataFlowDetailRes implements MultiItemEntity {
    private String name;
    private String date;
    private String price;
    private String norms;
    private String unit;
    private String quantity;
    private String hospitalName;
    private String enterpriseName;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public String getNorms() {
        return norms;
    }

    public String getUnit() {
        return unit;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    /**
     * Always a data row (type 1): no screen makes a placeholder of this class.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
