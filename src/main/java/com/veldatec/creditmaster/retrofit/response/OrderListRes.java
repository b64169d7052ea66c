/*
 * Holds one page of the order list: the server's paging counters and the order rows of that page.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 我的订单列表（分页）
 */
public class OrderListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    /**
     * Has no initializer, so it stays null unless the deserializer sets it; check it before
     * iterating.
     */
    private List<OrderDetailRes> data;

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

    public List<OrderDetailRes> getData() {
        return data;
    }
}
