/*
 * Holds one page of medical institutions with the page number, page count, total and page size.
 * Comparing current with pages shows whether another page of institutions remains to load.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 医疗机构列表（分页）
 */
public class MedicalStructureListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<MedicalStructureDetailRes> data;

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

    public List<MedicalStructureDetailRes> getData() {
        return data;
    }
}
