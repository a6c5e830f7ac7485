/*
 * Plain data holder for one dining detail row: order count, consumption and per-person values as
 * strings, two doubles (per and moneyPer), an int type and an int businessTime. Each field has a
 * direct getter and setter with no checks or conversion.
 */
package net.britevel.app.entiy;

public class DiningDetailItem extends BaseEntity {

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
    /**
     * 人均
     */
    private String person;
    /**
     * Stored and returned as given; this class assigns no meaning to particular values and an
     * unset type reads 0.
     */
    private int type;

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

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMoneyPer() {
        return moneyPer;
    }

    public void setMoneyPer(double moneyPer) {
        this.moneyPer = moneyPer;
    }

    /**
     * Defaults to 0.0 until set, like per.
     */
    private double moneyPer;
}
