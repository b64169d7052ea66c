/*
 * Paged answer holding counters for the current page, page count, total and page size, plus the
 * rows; with no setters, unfilled fields stay 0 or null.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 中标目录列表（分页）
 */
public class BidCatalogueListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    /**
     * Null rather than empty when nothing fills it, so check it before iterating.
     */
    private List<BidCatalogueDetailRes> data;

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

    public List<BidCatalogueDetailRes> getData() {
        return data;
    }
}
