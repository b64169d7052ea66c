/*
 * Holds one page of data-flow rows with its paging numbers: the current page, the page count, the
 * total and the page size. Comparing current with pages shows whether more rows remain.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 数据流向列表
 */
public class DataFlowListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<DataFlowDetailRes> data;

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

    public List<DataFlowDetailRes> getData() {
        return data;
    }
}
