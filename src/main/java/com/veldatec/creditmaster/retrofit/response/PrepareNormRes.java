/*
 * Holds one page of area entries, each a code and a name, with the server's paging counters. The
 * nested rows implement MultiItemEntity, so one list can show both real rows and an empty
 * placeholder of another item type.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * @desc 地区列表（中药标准 / 医共体的第一级）
 */
public class PrepareNormRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<DataBean> data;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of the page. Its item type comes from the field below, not from the entry's
     * content.
     */
    public static class DataBean implements MultiItemEntity {
        private String code;
        private String name;
        /**
         * Rows read from the answer show as type 1; the screens set 0 on the empty-list placeholder.
         */
        private int itemType = 1;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
