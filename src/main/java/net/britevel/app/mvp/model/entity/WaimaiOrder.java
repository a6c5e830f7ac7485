/*
 * Holds a result of delivery orders: a list of order details, total and count strings, and a
 * nested TotalStatBean with aggregate figures. Both classes implement Serializable. Java
 * serialization then requires every field's runtime type, including the elements of list, to be
 * serializable as well, or writing the object fails.
 */
package net.britevel.app.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class WaimaiOrder implements Serializable {

    /**
     * total : 2
     * count : 2
     */

    private List<ElemeOrder.ElemeOrderDetail> list;
    /**
     * total and count are independent strings. Nothing here checks either of them against the size
     * of list.
     */
    private String total;
    private String count;
    private TotalStatBean totalStat;

    /**
     * list has no setter, so outside this class it can only be filled by reflection, as a
     * field-based JSON mapper does. The getter returns the stored reference, which is null if the
     * list was never set.
     */
    public List<ElemeOrder.ElemeOrderDetail> getList() {
        return list;
    }

    public TotalStatBean getTotalStat() {
        return totalStat;
    }

    public void setTotalStat(TotalStatBean totalStat) {
        this.totalStat = totalStat;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Because the class is static, it needs no enclosing WaimaiOrder instance to be created or
     * deserialized on its own.
     */
    public static class TotalStatBean implements Serializable {

        /**
         * orderNum : 8
         * amount : 0
         * totalNum : 8
         * turnover : 165
         * income : 0
         * discountNum : 0
         * goodsTotalPrice : 165
         * packageFee : 0
         * deliverFee : 16
         * activityFee : 0
         */

        private String orderNum;
        /**
         * In the sample above, turnover and goodsTotalPrice are both 165 while deliverFee is 16.
         * Turnover is therefore not the goods price plus fees, and the class computes none of
         * these figures: it stores each one as received.
         */
        private String amount;
        private String totalNum;
        private String turnover;    //营业额
        private String income;      //结算收入
        private String discountNum; //商户优惠
        private String goodsTotalPrice; //商品原价
        private String packageFee; //餐盒费
        private String deliverFee; //配送费
        private String activityFee; //活动餐盒费

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public String getDiscountNum() {
            return discountNum;
        }

        public void setDiscountNum(String discountNum) {
            this.discountNum = discountNum;
        }

        public String getDeliverFee() {
            return deliverFee;
        }

        public void setDeliverFee(String deliverFee) {
            this.deliverFee = deliverFee;
        }

        public String getActivityFee() {
            return activityFee;
        }

        public void setActivityFee(String activityFee) {
            this.activityFee = activityFee;
        }

        public String getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public void setGoodsTotalPrice(String goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getPackageFee() {
            return packageFee;
        }

        public void setPackageFee(String packageFee) {
            this.packageFee = packageFee;
        }

        /**
         * Accessors appear in a different order from the fields, but each pair touches only its
         * own field.
         */
        public String getTurnover() {
            return turnover;
        }

        public void setTurnover(String turnover) {
            this.turnover = turnover;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
