/*
 * Holds one page of cooperating hospitals: the page number, page count, total and page size, with
 * the rows in data. Comparing current with pages shows whether another page remains.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 合作医院列表（分页）
 */
public class CooperativeHospitalListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<CooperativeHospitalDetailRes> data;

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

    public List<CooperativeHospitalDetailRes> getData() {
        return data;
    }
}
