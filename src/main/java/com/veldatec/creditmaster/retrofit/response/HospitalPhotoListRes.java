/*
 * Holds one page of hospital photos with the page number, page count, total and page size.
 * Comparing current with pages shows whether more photos remain.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 医院照片列表（分页）
 */
public class HospitalPhotoListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<HospitalPhotoDetailRes> data;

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

    public List<HospitalPhotoDetailRes> getData() {
        return data;
    }
}
