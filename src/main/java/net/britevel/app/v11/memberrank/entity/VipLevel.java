/*
 * A mutable bean for one member level: id and name strings, an int type and color, float num and
 * totalCharge, and double nper and mper. Each field has a plain getter and setter that stores the
 * value without any check.
 */
package net.britevel.app.v11.memberrank.entity;

public class VipLevel {

    private String levelId;
    private String levelName;
    /**
     * The primitives hold 0 until set, so an unset type or color reads as 0, not as missing.
     */
    private int type;
    private int color;
    /**
     * num and totalCharge are float, so they keep only about 7 significant digits.
     */
    private float num;
    private float totalCharge;
    private double nper;
    private double mper;

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public float getTotalCharge() {
        return totalCharge;
    }

    public void setTotalCharge(float totalCharge) {
        this.totalCharge = totalCharge;
    }

    public double getNper() {
        return nper;
    }

    public void setNper(double nper) {
        this.nper = nper;
    }

    public double getMper() {
        return mper;
    }

    public void setMper(double mper) {
        this.mper = mper;
    }
}
