/*
 * Bundles an order report: a TotalBean summary, a list of per-order ElemeOrderDetail rows, a
 * TotalStat with an order count and an amount, and an int count. The outer class has setters, but
 * the three nested classes expose only getters, so their fields can only be filled by reflection
 * or Java deserialization and otherwise read as null. All nested figures are Strings. Every class
 * here implements Serializable, so any List assigned to list must itself be serializable for the
 * object to serialize.
 */
package net.britevel.app.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class ElemeOrder  implements Serializable {

    /**
     * Summary totals. This is null until setTotal is called.
     */
    private TotalBean total;
    private List<ElemeOrderDetail> list;
    private TotalStat totalStat;
    /**
     * A primitive, so an absent value reads as 0 rather than null. It is stored separately from
     * list.size(), and nothing here keeps the two equal.
     */
    private int count;

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public List<ElemeOrderDetail> getList() {
        return list;
    }

    public void setList(List<ElemeOrderDetail> list) {
        this.list = list;
    }

    public TotalStat getTotalStat() {
        return totalStat;
    }

    public void setTotalStat(TotalStat totalStat) {
        this.totalStat = totalStat;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Summary row. Besides the columns described in the block comment below, it carries days,
     * shopId, packageFee and turnover, which that comment does not cover.
     */
    public static class TotalBean implements Serializable {

        private String orderNum;
                 /*`order_num` 订单数量,
                `total_num` 收入总金额,
                `goods_num` 商品总金额,
                `discount_num` 优惠总金额,
                `deliver_fee` 配送费,
                `activity_fee` 用户活动金额,
                `goods_total_price` 	商品总金额,
                `income` 	商家实收,
                `part_refund` 	部分退货金额,
                `amount` 	订单总金额,*/
        private String totalNum;
        private String goodsNum;
        private String discountNum;
        private String deliverFee;
        private String activityFee;
        private String goodsTotalPrice;
        private String income;

        /**
         * These four fields appear only in the summary and not in the detail rows, so
         * ElemeOrderDetail gives no per-row shop, day, package-fee or turnover value.
         */
        private String days;
        private String shopId;
        private String partRefund;
        private String packageFee;
        private String turnover;
        private String amount;

        public String getOrderNum() {
            return orderNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getDiscountNum() {
            return discountNum;
        }

        public String getDeliverFee() {
            return deliverFee;
        }

        public String getActivityFee() {
            return activityFee;
        }

        public String getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public String getIncome() {
            return income;
        }

        public String getPartRefund() {
            return partRefund;
        }

        public String getShopId() {
            return shopId;
        }

        public String getDays() {
            return days;
        }

        public String getPackageFee() {
            return packageFee;
        }

        public String getTurnover() {
            return turnover;
        }

        public String getAmount() {
            return amount;
        }
    }

    /**
     * Compact summary of just an order count and an amount. It is held alongside TotalBean rather
     * than derived from it, and nothing checks that the two agree.
     */
    public static class TotalStat implements Serializable {

        private String orderNum;
        private String amount;

        public String getOrderNum() {
            return orderNum;
        }

        public String getAmount() {
            return amount;
        }
    }

    /**
     * One row of the report. It repeats most of the TotalBean money columns and adds time,
     * orderId, type and status as raw text. The values of type and status are not interpreted
     * anywhere in this class.
     */
    public static class ElemeOrderDetail implements Serializable {

        private String time;
        private String orderNum;
        private String totalNum;
        private String goodsNum;
        private String discountNum;
        private String deliverFee;
        private String activityFee;
        private String goodsTotalPrice;
        private String income;
        private String partRefund;
        private String orderId;
        private String type;
        private String status;
        private String amount;

        public String getTime() {
            return time;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getDiscountNum() {
            return discountNum;
        }

        public String getDeliverFee() {
            return deliverFee;
        }

        public String getActivityFee() {
            return activityFee;
        }

        public String getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public String getIncome() {
            return income;
        }

        public String getPartRefund() {
            return partRefund;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }
    }
}
