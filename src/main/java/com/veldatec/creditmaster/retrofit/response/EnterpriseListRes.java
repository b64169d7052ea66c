/*
 * Holds one page of enterprises with the page number, page count, total and page size. Comparing
 * current with pages shows whether more enterprises remain to load.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 生产企业列表（分页）
 */
public class EnterpriseListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<EnterpriseDetailRes> data;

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

    public List<EnterpriseDetailRes> getData() {
        return data;
    }
}
