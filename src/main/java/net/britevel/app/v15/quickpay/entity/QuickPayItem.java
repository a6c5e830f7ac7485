/*
 * Holds one time bucket (an hour, day or month) of quick-pay statistics, filled from one JSON list
 * entry by StoreQuickPayManager. That manager also sets the three percentage fields against the
 * largest value in the list and adds zero-valued placeholder buckets for empty slots. Amounts and
 * counts are kept as strings and are only parsed when they are scaled or sorted.
 */
package net.britevel.app.v15.quickpay.entity;

public class QuickPayItem {
    /**
     * Bucket key as a digit string: yyyyMMddHH for hourly types, yyyyMMdd for daily, yyyyMM for
     * monthly. The manager parses it to find the slot and sorts buckets by its numeric value.
     */
    private String time;
    private String realPrice;
    private String orderNum;
    private String personNum;
    private String originalPrice;
    //    实际权重
    private double per;
    //    订单数权重
    private double orderper;
    /**
     * originalPrice as a percentage of the largest originalPrice in the list, so 0 to 100. For
     * example, 250 against a maximum of 500 gives 50.
     */
    private double recordPer;
    private int type;
    /**
     * 1 for buckets that came from the server, 0 for the zero-valued placeholders that fill empty
     * slots.
     */
    private int isshow;
    /**
     * Set only for the hourly types 1 and 6. It holds the clock hour, except that midnight reached
     * after a nonzero start hour reads 24 instead of 0.
     */
    private int businessTime;
    private String date;

    public int getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(int businessTime) {
        this.businessTime = businessTime;
    }

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getOrderper() {
        return orderper;
    }

    public void setOrderper(double orderper) {
        this.orderper = orderper;
    }

    public double getPer() {
        return per;
    }

    public void setPer(double per) {
        this.per = per;
    }

    public double getRecordPer() {
        return recordPer;
    }

    public void setRecordPer(double recordPer) {
        this.recordPer = recordPer;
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

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The output leaves out businessTime and date.
     */
    @Override
    public String toString() {
        return "QuickPayItem{" +
                "time='" + time + '\'' +
                ", realPrice='" + realPrice + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", personNum='" + personNum + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", per=" + per +
                ", orderper=" + orderper +
                ", recordPer=" + recordPer +
                ", type=" + type +
                ", isshow=" + isshow +
                '}';
    }
}
