/*
 * Serializable record of one goods entry. It holds goods and package ids, a name and unit, ordered
 * and given counts kept as Strings, a double real price and per value, and an int type code, all
 * reached through paired accessors.
 */
package net.britevel.app.entiy;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field makes instances serialized earlier unreadable.
 */
public class Good implements Serializable {

    private String goodsId;
    private String packageId;
    private String goodName;
    private String unit;
    /**
     * The counts are text and compare lexically: "10" sorts before "9". Parse them before ordering
     * or adding.
     */
    private String orderNum;
    private String giveNum;
    private double realPrice;
    private double per;
    private int type;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(String giveNum) {
        this.giveNum = giveNum;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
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
}
