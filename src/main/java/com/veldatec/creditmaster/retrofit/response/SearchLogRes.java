/*
 * Holds the hot search list; each entry carries one search keyword.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 热门搜索
 */
public class SearchLogRes {
    /**
     * Stays null unless filled; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String searchKeyWord;

        public String getSearchKeyWord() {
            return searchKeyWord;
        }
    }
}
