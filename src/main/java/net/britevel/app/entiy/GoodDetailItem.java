/*
 * Holds one entry of a goods breakdown. It has ids and a name, a unit and a time label, and three
 * int codes: type, charttype and isShow. Sales count, sales money, original price, real price and
 * given count are kept as Strings, with five double ratios alongside them.
 */
package net.britevel.app.entiy;

public class GoodDetailItem {

    private String goodsId;
    private String packageId;
    private String itemName;
    private String unit;
    private String time;
    private int type;
    /**
     * charttype and type are separate int codes, and both start at 0. An entry that was never
     * given a chart type reads as 0.
     */
    private int charttype;
    private int isShow;
    /**
     * The sales and price fields are Strings, so summing "12.5" and "7.5" needs Double.parseDouble
     * first to give 20.0.
     */
    private String salesNum;
    private String salesMoney;
    private String originalPrice;
    private String realPrice;
    private String giveNum;
    /**
     * The five ratios are per, orderper, originalPer, realPer and givePer. Each is a double that
     * defaults to 0.0 and is stored as given with no range check, so values above 1 or below 0
     * pass through.
     */
    private double per;
    private double orderper;
    private double originalPer;
    private double realPer;
    private double givePer;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getUnit() {
        return unit;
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

    public int getCharttype() {
        return charttype;
    }

    public void setCharttype(int charttype) {
        this.charttype = charttype;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

    public String getSalesMoney() {
        return salesMoney;
    }

    public void setSalesMoney(String salesMoney) {
        this.salesMoney = salesMoney;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(String giveNum) {
        this.giveNum = giveNum;
    }

    /**
     * per is written independently of the String figures. Nothing here recomputes it when salesNum
     * or the prices change.
     */
    public void setPer(double per) {
        this.per = per;
    }

    public double getOrderper() {
        return orderper;
    }

    public void setOrderper(double orderper) {
        this.orderper = orderper;
    }

    public double getOriginalPer() {
        return originalPer;
    }

    public void setOriginalPer(double originalPer) {
        this.originalPer = originalPer;
    }

    public double getRealPer() {
        return realPer;
    }

    public void setRealPer(double realPer) {
        this.realPer = realPer;
    }

    public double getGivePer() {
        return givePer;
    }

    public void setGivePer(double givePer) {
        this.givePer = givePer;
    }
}
