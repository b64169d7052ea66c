/*
 * Read-only list of banner entries, each with a url, a jump type and a related id; the list is
 * null if nothing fills it.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 首页轮播图
 */
public class BannersRes {
    private List<DataBean> banners;

    public List<DataBean> getBanners() {
        return banners;
    }

    /**
     * jumpType: 1 产品详情，2 资讯详情，100-106 模块；relationId: id of the record to open.
     */
    public static class DataBean {
        private String url;
        private int jumpType;
        /**
         * relationId is a String, so ids keep any leading zeros or letters.
         */
        private String relationId;

        public String getUrl() {
            return url;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getRelationId() {
            return relationId;
        }
    }
}
