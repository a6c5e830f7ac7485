/*
 * Holds discount figures per channel: a count and an amount for eat-in, fast, self-pickup and
 * takeout orders, each stored as text with a plain getter and setter. No overall total is kept and
 * the class does no arithmetic, so any sum across the four channels is left to the caller.
 */
package net.britevel.app.mvp.model.entity;

public class DiscountEntity {

    //堂食优惠数量
    private String eatInNum;
    //堂食优惠金额
    private String eatInPrice;
    //快餐优惠数量
    private String fastNum;
    //快餐优惠金额
    private String fastPrice;
    //自提优惠数量
    private String selfNum;
    //自提优惠金额
    private String selfPrice;
    //外卖优惠金额
    private String takeoutPrice;
    //外卖优惠数量
    private String takeoutNum;

    /**
     * Getters return the raw text as it was set, or null if the setter was never called. Numeric
     * parsing is up to the caller.
     */
    public String getEatInNum() {
        return eatInNum;
    }

    public void setEatInNum(String eatInNum) {
        this.eatInNum = eatInNum;
    }

    public String getEatInPrice() {
        return eatInPrice;
    }

    public void setEatInPrice(String eatInPrice) {
        this.eatInPrice = eatInPrice;
    }

    public String getFastNum() {
        return fastNum;
    }

    public void setFastNum(String fastNum) {
        this.fastNum = fastNum;
    }

    public String getFastPrice() {
        return fastPrice;
    }

    public void setFastPrice(String fastPrice) {
        this.fastPrice = fastPrice;
    }

    public String getSelfNum() {
        return selfNum;
    }

    public void setSelfNum(String selfNum) {
        this.selfNum = selfNum;
    }

    public String getSelfPrice() {
        return selfPrice;
    }

    public void setSelfPrice(String selfPrice) {
        this.selfPrice = selfPrice;
    }

    public String getTakeoutPrice() {
        return takeoutPrice;
    }

    public void setTakeoutPrice(String takeoutPrice) {
        this.takeoutPrice = takeoutPrice;
    }

    /**
     * The takeout count is declared after its amount, unlike the other channels. Each accessor
     * pair stands alone, so field order has no effect on what is read or written.
     */
    public String getTakeoutNum() {
        return takeoutNum;
    }

    public void setTakeoutNum(String takeoutNum) {
        this.takeoutNum = takeoutNum;
    }
}
