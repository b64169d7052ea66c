/*
 * One page of entries plus current page, page count, total and page size; read-only, so unfilled
 * fields keep Java defaults of 0 and null.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 我的商机列表（分页）
 */
public class BusinessDetailListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<BusinessDetailRes> data;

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

    public List<BusinessDetailRes> getData() {
        return data;
    }
}
