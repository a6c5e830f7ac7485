/*
 * Carries sales figures split by service channel: an order count and an amount for eat-in, fast,
 * self and takeout, plus a count and an amount for discounts. It also has a proportion for each of
 * the four channels but none for discounts. Every value is held as a String behind a plain getter
 * and setter, so any parsing or arithmetic is left to the code that reads it.
 */
package net.britevel.app.v8.discount.entity;

public class DiscountEntity {
    /**
     * Count and amount come in pairs per channel; for takeout the amount field is declared before
     * the count.
     */
    private String eatInNum;
    private String eatInPrice;
    private String fastNum;
    private String fastPrice;
    private String selfNum;
    private String selfPrice;
    private String takeoutPrice;
    private String takeoutNum;
    /**
     * Discount totals have only a count and an amount, with no matching proportion field.
     */
    private String discountNum;
    private String discountPrice;
    /**
     * Proportion fields exist only for the four channels; the eat-in one is reached through
     * getEaiInProportion and setEaiInProportion.
     */
    private String eaiInProportion;//堂吃占比
    private String fastProportion;
    private String selfProportion;
    private String takeoutProportion;//外卖占比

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

    public String getTakeoutNum() {
        return takeoutNum;
    }

    public void setTakeoutNum(String takeoutNum) {
        this.takeoutNum = takeoutNum;
    }

    public String getDiscountNum() {
        return discountNum;
    }

    public void setDiscountNum(String discountNum) {
        this.discountNum = discountNum;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getEaiInProportion() {
        return eaiInProportion;
    }

    public void setEaiInProportion(String eaiInProportion) {
        this.eaiInProportion = eaiInProportion;
    }

    public String getFastProportion() {
        return fastProportion;
    }

    public void setFastProportion(String fastProportion) {
        this.fastProportion = fastProportion;
    }

    public String getSelfProportion() {
        return selfProportion;
    }

    public void setSelfProportion(String selfProportion) {
        this.selfProportion = selfProportion;
    }

    public String getTakeoutProportion() {
        return takeoutProportion;
    }

    public void setTakeoutProportion(String takeoutProportion) {
        this.takeoutProportion = takeoutProportion;
    }
}
