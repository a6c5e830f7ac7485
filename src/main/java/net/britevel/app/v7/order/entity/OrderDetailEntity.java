/*
 * One page of orders: page and pageNum as strings and the OrderInfoEntity rows in list, which
 * stays null until filled.
 */
package net.britevel.app.v7.order.entity;

import java.util.List;

public class OrderDetailEntity {

    private String page;
    private String pageNum;
    private List<OrderInfoEntity> list;

    public String getPage() {
        return page;
    }

    public String getPageNum() {
        return pageNum;
    }

    public List<OrderInfoEntity> getList() {
        return list;
    }
}
