/*
 * Read-only detail of a single card, from number and type through balance, points and coupon count
 * to its three timestamps, all stored as strings.
 */
package net.britevel.app.mvp.model.entity;

public class PhysicalCardDetail {

    private String cardNumber;
    private String cardTypeName;
    /**
     * cardAttr is passed through untouched; no getter interprets it.
     */
    private String cardAttr;
    private String name;
    private String mobile;
    private String status;
    /**
     * cardAmount, cardPoint and couponNum are strings, so totals or comparisons need parsing and
     * must handle null when the reply omits a key.
     */
    private String cardAmount;
    private String cardPoint;
    private String couponNum;
    private String createTime;
    private String endCardTime;
    private String lastConsumeTime;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getCardAttr() {
        return cardAttr;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public String getCardAmount() {
        return cardAmount;
    }

    public String getCardPoint() {
        return cardPoint;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndCardTime() {
        return endCardTime;
    }

    public String getLastConsumeTime() {
        return lastConsumeTime;
    }
}
