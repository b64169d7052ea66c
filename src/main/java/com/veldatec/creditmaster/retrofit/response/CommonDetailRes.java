/*
 * Holds one PDF document row from a list answer: id, name, source, creation time and the PDF link.
 * It implements MultiItemEntity, so a multi-type list adapter picks the row layout from
 * getItemType. The data fields have getters only, so itemType is the only value a caller can
 * change.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 文档（PDF）：用药指南、临床路径、中药标准、医共体、药品标准、说明书
 */
public class CommonDetailRes implements MultiItemEntity {
    private String id;
    private String name;
    private String source;
    private String createTime;
    private String pdfUrl;
    /**
     * Rows read from the answer show as type 1; the screens set 0 on the empty-list placeholder.
     */
    private int itemType = 1;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
