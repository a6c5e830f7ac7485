/*
 * Holds the summary counterpart of FastDayInfo: the same days, payTimes and method, voucher,
 * points and member totals as text, but with no shopId. Fields have only getters, so they can only
 * be set by reflection or Java deserialization and otherwise read as null. Nothing here checks
 * that the totals equal the sum of the daily rows grouped with it in FastPayInfo.
 */
package net.britevel.app.mvp.model.entity;

import java.io.Serializable;

public class FastTotalInfo implements Serializable {

    private String days;
    private String payTimes;
    private String totalDiscount;
    private String totalPain;
    private String totalConsumption;
    private String totalPointCash;
    private String totalWeChatPain;
    private String totalAliPayPain;
    private String totalVouchersPain;
    private String totalMemberConsumption;
    private String totalVouchersNum;

    public String getDays() {
        return days;
    }

    public String getPayTimes() {
        return payTimes;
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
