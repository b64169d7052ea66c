/*
 * Holds one page of news or regulation summaries with the page number, page count, total and page
 * size. Each DataBean row carries an id, a title, tags, a cover path and a creation time. Each row
 * implements MultiItemEntity, so the adapter chooses between a real row and the placeholder.
 */
package com.veldatec.creditmaster.retrofit.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * @desc 资讯 / 法规列表（分页）
 */
public class NewsRulesRes {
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
     * tags: comma-separated; coverUrl: path under the file prefix; createTime: "date time".
     */
    public static class DataBean implements MultiItemEntity {
        private String id;
        private String title;
        /**
         * The class does no splitting of tags. Splitting on commas gives one entry per tag, so
         * "a,b" yields "a" and "b".
         */
        private String tags;
        /**
         * This is a path only, so a caller prefixes it before loading the image.
         */
        private String coverUrl;
        /**
         * To show the date alone, take the text before the first space.
         */
        private String createTime;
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

        public String getTags() {
            return tags;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getCreateTime() {
            return createTime;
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
