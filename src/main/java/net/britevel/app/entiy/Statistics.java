/*
 * Serializable per-area figure. It holds an area id and name, an order count, consumption, two
 * ratios, an int color and an int named intenttype, each with a getter and setter.
 */
package net.britevel.app.entiy;

import java.io.Serializable;

public class Statistics implements Serializable {

    private int areaId;
    private String areaName;
    /**
     * orderNum is a float while consume is a double. A float keeps about 7 significant digits, so
     * counts above 16,777,216 can no longer all be held exactly.
     */
    private float orderNum;
    private double consume;
    /**
     * per and moneyPer are stored as given. Nothing here checks that they lie between 0 and 1 or
     * sum to any total.
     */
    private double per;
    private double moneyPer;
    private int color;
    private int intenttype;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public float getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(float orderNum) {
        this.orderNum = orderNum;
    }

    public double getConsume() {
        return consume;
    }

    public void setConsume(double consume) {
        this.consume = consume;
    }

    public double getPer() {
        return per;
    }

    public void setPer(double per) {
        this.per = per;
    }

    public double getMoneyPer() {
        return moneyPer;
    }

    public void setMoneyPer(double moneyPer) {
        this.moneyPer = moneyPer;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getIntenttype() {
        return intenttype;
    }

    public void setIntenttype(int intenttype) {
        this.intenttype = intenttype;
    }
}
