/*
 * Holds one time slot of discount figures: a slot key, two int flags and five double values, each
 * with a getter and a setter and no logic between them.
 */
package net.britevel.app.v8.discount.entity;

public class Discount {

    /**
     * Backs both the date and the time accessors, so setDate and setTime overwrite each other.
     */
    private String time;
    private int type;
    private int isShow;
    private double num;
    private double price;
    private double mPer;
    private double pPer;

    // the reply's "date" is the time slot (yyyyMMddHH, yyyyMMdd or yyyyMM) that getTime gives the chart
    public String getDate() {
        return time;
    }

    /**
     * Writes the same field as setTime, so whichever is called last wins.
     */
    public void setDate(String date) {
        this.time = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getmPer() {
        return mPer;
    }

    public void setmPer(double mPer) {
        this.mPer = mPer;
    }

    public double getpPer() {
        return pPer;
    }

    public void setpPer(double pPer) {
        this.pPer = pPer;
    }
}
