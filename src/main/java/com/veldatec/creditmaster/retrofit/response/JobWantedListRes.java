/*
 * Holds one page of job-seeker profiles with the page number, page count, total and page size.
 * Comparing current with pages shows whether more profiles remain.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 求职列表（分页）
 */
public class JobWantedListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<JobWantedDetailRes> data;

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

    public List<JobWantedDetailRes> getData() {
        return data;
    }
}
