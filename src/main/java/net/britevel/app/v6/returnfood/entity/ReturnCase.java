/*
 * Holds one row of return statistics and is reused at three levels: per return reason (returncase,
 * per, moneyPer, color, returnprice), per returned goods (gid, gName, packageId, returnnum,
 * maxPer) and per staff entry (staffName, time, totalNum). It is Serializable so the list screen
 * can put a whole row into a Bundle for ReturnDetailActivity.
 */
package net.britevel.app.v6.returnfood.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 退菜详情表
 */

public class ReturnCase implements Serializable {
    /**
     * Kept as text and formatted by NumberFormatUtils.getPrice when a reason row is in amount
     * mode.
     */
    private String returnprice;
    private String returncase;//退菜原因描述
    /**
     * A double, yet shown through getInt and used as the descending sort key on the list screen.
     */
    private double returnnum;//退菜数量
    private int color;
    /**
     * per and moneyPer are the count share and the amount share; ReturnGoodAdapter shows one or
     * the other depending on its showType.
     */
    private double per;//退菜占比
    private ArrayList<ReturnDish> returnDishes;
    private String reasonId;
    private String packageId;
    private String gid;//商品id，类比于reasonId
    private String gName;//商品name
    private String consume;//总金额
    private String totalNum;//单个退菜员数量
    /**
     * Passed to TimeUtil.timedate as its decimal string when a staff row is bound.
     */
    private long time;//时间time
    private String staffName;//退菜员姓名
    private double moneyPer;//金额占比
    /**
     * Cast to int for the progress bar, dropping any fraction.
     */
    private double maxPer;//条形图

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public double getMaxPer() {
        return maxPer;
    }

    public void setMaxPer(double maxPer) {
        this.maxPer = maxPer;
    }

    public double getMoneyPer() {
        return moneyPer;
    }

    public void setMoneyPer(double moneyPer) {
        this.moneyPer = moneyPer;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public double getPer() {
        return per;
    }

    public void setPer(double per) {
        this.per = per;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public ArrayList<ReturnDish> getReturnDishes() {
        return returnDishes;
    }

    public void setReturnDishes(ArrayList<ReturnDish> returnDishes) {
        this.returnDishes = returnDishes;
    }

    public String getReturncase() {
        return returncase;
    }

    public void setReturncase(String returncase) {
        this.returncase = returncase;
    }

    public double getReturnnum() {
        return returnnum;
    }

    public void setReturnnum(double returnnum) {
        this.returnnum = returnnum;
    }

    public String getReturnprice() {
        return returnprice;
    }

    public void setReturnprice(String returnprice) {
        this.returnprice = returnprice;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    @Override
    public String toString() {
        // Prints only the reason-level fields and the nested dishes; goods and staff fields are
        // left out.
        return "ReturnCase{" +
                "returnnum=" + returnnum +
                ", returnprice='" + returnprice + '\'' +
                ", returncase='" + returncase + '\'' +
                ", returnDishes=" + returnDishes +
                ", per=" + per +
                ", color=" + color +
                '}';
    }
}
