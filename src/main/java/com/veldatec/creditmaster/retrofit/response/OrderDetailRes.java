/*
 * Holds one order row for a list: content, remark, price, creation time and pay status, all as
 * text. It implements MultiItemEntity so that a multi-type list adapter can pick the row layout
 * from getItemType.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 订单。payStatus "0" / "1" / "2".
 */
public class OrderDetailRes implements MultiItemEntity {
    private String content;
    private String remark;
    private String price;
    private String createTime;
    /**
     * Kept as a string, so compare it with "0", "1" or "2" as text, not as a number.
     */
    private String payStatus;
    /**
     * Rows read from the answer show as type 1; the screens set 0 on the empty-list placeholder.
     */
    private int itemType = 1;

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
