/*
 * One titled row of order figures: order count, amount, turnover and single average, all held as
 * Strings with plain getters and setters.
 */
package net.britevel.app.v9.turnover.entity;

public class DetailEntity {

    private String title;
    private String orderNum;
    private String amount;
    private String turnover;
    /**
     * Stored as given and not derived from turnover and orderNum, so nothing here keeps the three
     * consistent.
     */
    private String singleAverage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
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

    public String getSingleAverage() {
        return singleAverage;
    }

    public void setSingleAverage(String singleAverage) {
        this.singleAverage = singleAverage;
    }
}
