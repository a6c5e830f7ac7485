/*
 * Holds a set of summary figures, every one a String. They cover order count and consumption
 * totals, person count, a proportion and a record amount. There are counts and amounts for billed,
 * unbilled and waste orders, and figures with a yes prefix. _num and _price pairs cover discount,
 * coupon, gift, deduction and return kinds, followed by member figures. Values enter through
 * setters; billOrderNum, noOrderNum, wasteOrderNum and yesorderNum also have getters.
 */
package net.britevel.app.entiy;

public class Home {

    /**
     * All figures are kept as text, so a missing value is null rather than 0 and arithmetic needs
     * parsing first. For example, "12" + "3" as Strings gives "123", not 15.
     */
    private String orderNum;
    /**
     * consume, consumeOA and consumePA are three separate strings. Nothing here checks that the
     * last two add up to the first.
     */
    private String consume;
    private String consumeOA;
    private String consumePA;
    private String person;
    /**
     * proprotion is stored as text, so a value such as "0.25" is not converted; callers parse or
     * format it themselves.
     */
    private String proprotion;
    private String recordAmount;
    /**
     * The bill, no-order and waste figures come in count and price pairs: billOrderNum with
     * billOrderPrice, noOrderNum with noOrderPrice, and wasteOrderNum with wasteOrderPrice.
     */
    private String billOrderNum;
    private String billOrderPrice;
    private String noOrderNum;
    private String noOrderPrice;
    private String wasteOrderNum;
    private String wasteOrderPrice;
    /**
     * Five fields share the yes prefix: yesorderNum, yesconsume, yesdiscountIndex,
     * yesoriginalPrice and yesvipOrderNum. Only yesorderNum has a getter.
     */
    private String yesorderNum;
    private String yesconsume;
    private String yesdiscountIndex;
    private String yesoriginalPrice;
    private String yesvipOrderNum;
    /**
     * From here to vipReduction_price the fields mostly run in _num and _price pairs. Each half of
     * a pair is set on its own, so a caller can update one and leave the other stale.
     */
    private String coupon_num;
    private String coupon_price;
    private String giveGoods_num;
    private String giveGoods_price;
    private String goodsDiscount_num;
    private String goodsDiscount_price;
    private String orderDiscountForce_num;
    private String orderDiscountForce_price;
    private String orderDiscount_num;
    private String orderDiscount_price;
    private String orderReduction_num;
    private String orderReduction_price;
    private String pointDeduction_num;
    private String pointDeduction_price;
    /**
     * returnDatanum and returnDataprice form a count and amount pair without the underscore the
     * neighbouring pairs use.
     */
    private String returnDatanum;
    private String returnDataprice;
    /**
     * vipDataconsume, vipDatapersonNum and vipDatarecharge are three standalone member figures,
     * not a _num/_price pair.
     */
    private String vipDataconsume;
    private String vipDatapersonNum;
    private String vipDatarecharge;
    private String vipDiscount_num;
    private String vipDiscount_price;
    private String vipReduction_num;
    private String vipReduction_price;

    /**
     * Setters store the reference as passed, with no trimming, parsing or null check, so an empty
     * string and null stay distinct.
     */
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public void setConsumeOA(String consumeOA) {
        this.consumeOA = consumeOA;
    }

    public void setConsumePA(String consumePA) {
        this.consumePA = consumePA;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setProprotion(String proprotion) {
        this.proprotion = proprotion;
    }

    public void setRecordAmount(String recordAmount) {
        this.recordAmount = recordAmount;
    }

    /**
     * Returns the stored text, or null if it was never set; the caller must handle both.
     */
    public String getBillOrderNum() {
        return billOrderNum;
    }

    public void setBillOrderNum(String billOrderNum) {
        this.billOrderNum = billOrderNum;
    }

    public void setBillOrderPrice(String billOrderPrice) {
        this.billOrderPrice = billOrderPrice;
    }

    public String getNoOrderNum() {
        return noOrderNum;
    }

    public void setNoOrderNum(String noOrderNum) {
        this.noOrderNum = noOrderNum;
    }

    public void setNoOrderPrice(String noOrderPrice) {
        this.noOrderPrice = noOrderPrice;
    }

    /**
     * Like the other getters here, returns the raw string with no default, so it is null before
     * setWasteOrderNum runs.
     */
    public String getWasteOrderNum() {
        return wasteOrderNum;
    }

    public void setWasteOrderNum(String wasteOrderNum) {
        this.wasteOrderNum = wasteOrderNum;
    }

    public void setWasteOrderPrice(String wasteOrderPrice) {
        this.wasteOrderPrice = wasteOrderPrice;
    }

    public String getYesorderNum() {
        return yesorderNum;
    }

    public void setYesorderNum(String yesorderNum) {
        this.yesorderNum = yesorderNum;
    }

    public void setYesconsume(String yesconsume) {
        this.yesconsume = yesconsume;
    }

    public void setYesdiscountIndex(String yesdiscountIndex) {
        this.yesdiscountIndex = yesdiscountIndex;
    }

    public void setYesoriginalPrice(String yesoriginalPrice) {
        this.yesoriginalPrice = yesoriginalPrice;
    }

    public void setYesvipOrderNum(String yesvipOrderNum) {
        this.yesvipOrderNum = yesvipOrderNum;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setGiveGoods_num(String giveGoods_num) {
        this.giveGoods_num = giveGoods_num;
    }

    public void setGiveGoods_price(String giveGoods_price) {
        this.giveGoods_price = giveGoods_price;
    }

    public void setGoodsDiscount_num(String goodsDiscount_num) {
        this.goodsDiscount_num = goodsDiscount_num;
    }

    public void setGoodsDiscount_price(String goodsDiscount_price) {
        this.goodsDiscount_price = goodsDiscount_price;
    }

    public void setOrderDiscountForce_num(String orderDiscountForce_num) {
        this.orderDiscountForce_num = orderDiscountForce_num;
    }

    public void setOrderDiscountForce_price(String orderDiscountForce_price) {
        this.orderDiscountForce_price = orderDiscountForce_price;
    }

    public void setOrderDiscount_num(String orderDiscount_num) {
        this.orderDiscount_num = orderDiscount_num;
    }

    public void setOrderDiscount_price(String orderDiscount_price) {
        this.orderDiscount_price = orderDiscount_price;
    }

    public void setOrderReduction_num(String orderReduction_num) {
        this.orderReduction_num = orderReduction_num;
    }

    public void setOrderReduction_price(String orderReduction_price) {
        this.orderReduction_price = orderReduction_price;
    }

    public void setPointDeduction_num(String pointDeduction_num) {
        this.pointDeduction_num = pointDeduction_num;
    }

    public void setPointDeduction_price(String pointDeduction_price) {
        this.pointDeduction_price = pointDeduction_price;
    }

    public void setReturnDatanum(String returnDatanum) {
        this.returnDatanum = returnDatanum;
    }

    public void setReturnDataprice(String returnDataprice) {
        this.returnDataprice = returnDataprice;
    }

    public void setVipDataconsume(String vipDataconsume) {
        this.vipDataconsume = vipDataconsume;
    }

    public void setVipDatapersonNum(String vipDatapersonNum) {
        this.vipDatapersonNum = vipDatapersonNum;
    }

    public void setVipDatarecharge(String vipDatarecharge) {
        this.vipDatarecharge = vipDatarecharge;
    }

    public void setVipDiscount_num(String vipDiscount_num) {
        this.vipDiscount_num = vipDiscount_num;
    }

    public void setVipDiscount_price(String vipDiscount_price) {
        this.vipDiscount_price = vipDiscount_price;
    }

    public void setVipReduction_num(String vipReduction_num) {
        this.vipReduction_num = vipReduction_num;
    }

    public void setVipReduction_price(String vipReduction_price) {
        this.vipReduction_price = vipReduction_price;
    }
}
