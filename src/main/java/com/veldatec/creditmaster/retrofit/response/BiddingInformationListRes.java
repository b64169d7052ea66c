/*
 * Paged answer: current page, page count, total and page size as ints, plus the rows; without
 * setters, anything unfilled stays 0 or null.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 招标信息列表（分页）
 */
public class BiddingInformationListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<BiddingInformationDetailRes> data;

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

    public List<BiddingInformationDetailRes> getData() {
        return data;
    }
}
