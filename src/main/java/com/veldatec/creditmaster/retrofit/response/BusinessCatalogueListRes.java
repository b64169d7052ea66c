/*
 * Paged catalogue answer with four int counters and the rows; no setters exist, so anything left
 * unfilled reads as 0 or null.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 商业目录列表（分页）
 */
public class BusinessCatalogueListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<BusinessCatalogueDetailRes> data;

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

    public List<BusinessCatalogueDetailRes> getData() {
        return data;
    }
}
