/*
 * Plain data holder for one region detail row: order count and consumption as strings, two doubles
 * (per and moneyPer), and ints type and businessTime, each with a direct getter and setter.
 */
package net.britevel.app.entiy;

public class RegionDetail extends BaseEntity {

    /**
     * 数量
     */
    private String orderNum;
    /**
     * 平均
     */
    private double per;
    /**
     * 消费
     */
    private String consume;

    public int getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(int businessTime) {
        this.businessTime = businessTime;
    }

    private int businessTime;

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getPer() {
        return per;
    }

    public void setPer(double per) {
        this.per = per;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stored as given with no validation; reads 0 until set.
     */
    private int  type;

    public double getMoneyPer() {
        return moneyPer;
    }

    public void setMoneyPer(double moneyPer) {
        this.moneyPer = moneyPer;
    }

    private double moneyPer;
}
