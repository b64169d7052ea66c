/*
 * Holds one page of the points history: page number, page count, total and page size, with the
 * entries in data. Each DataBean entry carries a description, a creation time and a signed points
 * change. Each entry also implements MultiItemEntity, so the list adapter can tell real rows from
 * the placeholder.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * @desc 积分明细（分页）
 */
public class IntegralDetailRes {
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
     * integral: signed whole number as text, e.g. "10" or "-5".
     */
    public static class DataBean implements MultiItemEntity {
        private String content;
        private String createTime;
        /**
         * To choose a sign or a colour, parse the text with Integer.parseInt. "-5" gives -5, which
         * is below zero, and "10" gives 10. A leading "+" also parses.
         */
        private String integral;
        /**
         * Rows read from the answer show as type 1; the screens set 0 on the empty-list placeholder.
         */
        private int itemType = 1;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIntegral() {
            return integral;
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
