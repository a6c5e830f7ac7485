/*
 * One row under a category. It holds a name and a time, int type and show codes, a sales number
 * kept as a String, original and real prices, and two ratios, oPer and rPer. Each field has a
 * getter and setter except salesNumber, which has only a setter.
 */
package net.britevel.app.entiy;

public class CategoryDetailItem {

    private String name;
    private String time;
    private int type;
    private int isShow;
    /**
     * Unlike the prices, the sales number is text, so callers must parse it before any arithmetic.
     */
    private String salesNumber;
    private double originalPrice;
    private double realPrice;
    /**
     * oPer and rPer sit beside originalPrice and realPrice as doubles and read 0.0 until they are
     * set.
     */
    private double oPer;
    private double rPer;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setSalesNumber(String salesNumber) {
        this.salesNumber = salesNumber;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public double getoPer() {
        return oPer;
    }

    public void setoPer(double oPer) {
        this.oPer = oPer;
    }

    public double getrPer() {
        return rPer;
    }

    public void setrPer(double rPer) {
        this.rPer = rPer;
    }
}
