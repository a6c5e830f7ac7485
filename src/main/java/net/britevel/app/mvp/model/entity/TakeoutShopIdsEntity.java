/*
 * Per-shop takeout totals: a shop id with its order count and amount, all read-only strings.
 */
package net.britevel.app.mvp.model.entity;

public class TakeoutShopIdsEntity {

    private String shopId;
    private String orderNum;
    private String amount;

    public String getShopId() {
        return shopId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getAmount() {
        return amount;
    }
}
