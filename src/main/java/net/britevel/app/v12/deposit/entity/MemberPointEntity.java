/*
 * A mutable bean for one member-points record: times, amount, point and their rates as strings,
 * plus an int type and isShow.
 */
package net.britevel.app.v12.deposit.entity;

public class MemberPointEntity {

    private String time;
    private String createTime;
    /**
     * Amounts, points and rates are kept as the strings given, with no parsing, so any number
     * format or empty text passes through unchanged.
     */
    private String amount;
    private String amountRate;
    private String point;
    private String pointRate;
    /**
     * type and isShow are primitives, so they hold 0 until set.
     */
    private int type;
    private int isShow;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountRate() {
        return amountRate;
    }

    public void setAmountRate(String amountRate) {
        this.amountRate = amountRate;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPointRate() {
        return pointRate;
    }

    public void setPointRate(String pointRate) {
        this.pointRate = pointRate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
