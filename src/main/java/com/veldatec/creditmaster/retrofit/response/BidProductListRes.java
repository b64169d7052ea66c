/*
 * One page of product rows with its paging counters; all fields are read-only and stay 0 or null
 * when nothing fills them.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 中标产品列表（分页）
 */
public class BidProductListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<BidProductDetailRes> data;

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

    public List<BidProductDetailRes> getData() {
        return data;
    }
}
