/*
 * Holds one shop's row in a brand turnover list: id, name, order count, record and real amounts,
 * consumption, two share values and an int color. Every field but color is a String.
 */
package net.britevel.app.v9.turnover.entity;

public class BrandShopEntity {

    private String shopId;
    private String shopName;
    /**
     * Counts and amounts are Strings, so a caller that sorts, sums or charts them has to parse
     * each value first, and a null or empty value will not parse.
     */
    private String orderNum;
    private String recordAmount;
    private String realPrice;
    private String consume;
    private String moneyPer;
    private String numberPer;
    /**
     * The only numeric field, kept as an int and defaulting to 0 until setColor runs.
     */
    private int color;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getRecordAmount() {
        return recordAmount;
    }

    public void setRecordAmount(String recordAmount) {
        this.recordAmount = recordAmount;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getConsume() {
        return consume;
    }

    public String getMoneyPer() {
        return moneyPer;
    }

    public void setMoneyPer(String moneyPer) {
        this.moneyPer = moneyPer;
    }

    public String getNumberPer() {
        return numberPer;
    }

    public void setNumberPer(String numberPer) {
        this.numberPer = numberPer;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
