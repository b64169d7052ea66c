/*
 * One page of results: paging counters plus the rows. No setters or constructor exist, so fields
 * stay 0 or null unless filled reflectively.
 */
package com.veldatec.creditmaster.retrofit.response;

import java.util.List;

/**
 * @desc 找合作伙伴列表（分页）
 */
public class AgentListRes {
    private int current;
    private int pages;
    private int total;
    private int pageSize;
    private List<AgentDetailRes> data;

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

    public List<AgentDetailRes> getData() {
        return data;
    }
}
