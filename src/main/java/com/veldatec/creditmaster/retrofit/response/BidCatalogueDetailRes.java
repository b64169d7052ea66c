/*
 * One row of a catalogue list for a multi-type adapter: read-only fields plus an itemType the
 * adapter reads to pick the row layout.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc 中标目录
 */
public class BidCatalogueDetailRes implements MultiItemEntity {
    private String id;
    private String title;
    private String provinceName;
    private String createTime;
    private String pdfUrl;
    /**
     * collected has no setter, so it reflects the filled value until the object is rebuilt.
     */
    private boolean collected;
    /**
     * Rows read from the answer show as type 1; the screens set 0 on the empty-list placeholder.
     */
    private int itemType = 1;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * The only setter, so itemType is the only field screens can change.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
