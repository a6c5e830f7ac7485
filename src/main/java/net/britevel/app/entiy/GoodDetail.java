/*
 * Summary for one goods item: sales number, sales money, original price, real price and given
 * count, all as Strings, plus a list of GoodDetailItem rows.
 */
package net.britevel.app.entiy;

import java.util.ArrayList;

public class GoodDetail {

    private String salesNumber;
    private String salesMoney;
    /**
     * Prices here are Strings, while Good keeps realPrice as a double. Values moved between the
     * two need parsing or formatting.
     */
    private String originalPrice;
    private String realPrice;
    private String giveNum;
    private ArrayList<GoodDetailItem> goodDetailItems;

    public String getSalesNumber() {
        return salesNumber;
    }

    public void setSalesNumber(String salesNumber) {
        this.salesNumber = salesNumber;
    }

    public String getSalesMoney() {
        return salesMoney;
    }

    public void setSalesMoney(String salesMoney) {
        this.salesMoney = salesMoney;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(String giveNum) {
        this.giveNum = giveNum;
    }

    public ArrayList<GoodDetailItem> getGoodDetailItems() {
        return goodDetailItems;
    }

    /**
     * Keeps the passed list itself rather than a copy, so changes the caller makes are visible
     * through getGoodDetailItems.
     */
    public void setGoodDetailItems(ArrayList<GoodDetailItem> goodDetailItems) {
        this.goodDetailItems = goodDetailItems;
    }
}
