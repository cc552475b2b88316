/*
 * Holds one page of T items together with a total across all pages. For example, with total 45 and
 * a page size of 20 there are three pages.
 */
package com.zallalia.qxn.wisdomsitepro.data.common;

import java.util.List;

/**
 * 分页数据：当前页的列表和总条数
 */
public class PageInfo<T> {

    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
