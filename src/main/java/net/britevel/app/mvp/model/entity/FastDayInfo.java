/*
 * Holds one row of fast payment statistics as text: a days value, a shopId, a payTimes count, and
 * totals named after payment methods, vouchers, points and member consumption. It has only
 * getters, so the fields can only be filled by reflection or Java deserialization and otherwise
 * return null. FastTotalInfo holds the same fields except shopId.
 */
package net.britevel.app.mvp.model.entity;

import java.io.Serializable;

public class FastDayInfo implements Serializable {

    private String days;
    private String payTimes;
    /**
     * This is the only field absent from FastTotalInfo, so a shop id is available on the per-day
     * rows but not on the summary.
     */
    private String shopId;
    private String totalAliPayPain;
    private String totalConsumption;
    private String totalDiscount;
    private String totalMemberConsumption;
    private String totalPain;
    private String totalPointCash;
    private String totalVouchersNum;
    private String totalVouchersPain;
    private String totalWeChatPain;

    public String getDays() {
        return days;
    }

    public String getPayTimes() {
        return payTimes;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTotalAliPayPain() {
        return totalAliPayPain;
    }

    public String getTotalConsumption() {
        return totalConsumption;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getTotalMemberConsumption() {
        return totalMemberConsumption;
    }

    public String getTotalPain() {
        return totalPain;
    }

    public String getTotalPointCash() {
        return totalPointCash;
    }

    public String getTotalVouchersNum() {
        return totalVouchersNum;
    }

    public String getTotalVouchersPain() {
        return totalVouchersPain;
    }

    public String getTotalWeChatPain() {
        return totalWeChatPain;
    }
}
