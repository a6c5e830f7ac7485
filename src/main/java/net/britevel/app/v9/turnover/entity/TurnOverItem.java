/*
 * One time slot of turnover figures: a time key and a business time, two int flags, the same text
 * totals as TurnOver plus amount and turnover, and three double percentages.
 */
package net.britevel.app.v9.turnover.entity;

public class TurnOverItem {

    /**
     * Separate from businessTime; setTime writes only this field.
     */
    private String time;
    private String businessTime;
    /**
     * type and isShow default to 0 until their setters run.
     */
    private int type;
    private int isShow;
    private String orderNum;
    private String consume;
    private String consumeOA;
    private String person;
    private String recordAmount;
    /**
     * amount and turnover are Strings like the other totals, so they must be parsed before any
     * arithmetic.
     */
    private String amount;
    private String turnover;
    /**
     * The three percentages are doubles, unlike the text totals, and default to 0.0 until set.
     */
    private double per;
    private double orderper;
    private double recordPer;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setConsumeOA(String consumeOA) {
        this.consumeOA = consumeOA;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getRecordAmount() {
        return recordAmount;
    }

    public void setRecordAmount(String recordAmount) {
        this.recordAmount = recordAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public void setPer(double per) {
        this.per = per;
    }

    public void setOrderper(double orderper) {
        this.orderper = orderper;
    }

    public void setRecordPer(double recordPer) {
        this.recordPer = recordPer;
    }
}
