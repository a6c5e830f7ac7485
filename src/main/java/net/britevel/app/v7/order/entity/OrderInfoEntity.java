/*
 * One order row of a page: oid, price and createTime, all strings with getters only.
 */
package net.britevel.app.v7.order.entity;

public class OrderInfoEntity {

    private String oid;
    private String price;
    private String createTime;

    public String getOid() {
        return oid;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }
}
