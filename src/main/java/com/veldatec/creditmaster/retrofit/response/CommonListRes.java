/*
 * Holds one page of document results: the current page number, the page count, the total count and
 * the page size, with that page's rows in data. A caller can compare current with pages to tell
 * whether another page remains.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 文档列表（分页）：用药指南、临床路径、中药标准、医共体、药品标准、说明书
 */
public class CommonListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<CommonDetailRes> data;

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

    public List<CommonDetailRes> getData() {
        return data;
    }
}
