/*
 * Holds one page of the product list: the server's paging counters and the product rows of that
 * page.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 产品列表（分页）
 */
public class ProductListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    /**
     * Has no initializer, so it stays null unless the deserializer fills it; check it before
     * iterating.
     */
    private List<ProductDetailRes> data;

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

    public List<ProductDetailRes> getData() {
        return data;
    }
}
