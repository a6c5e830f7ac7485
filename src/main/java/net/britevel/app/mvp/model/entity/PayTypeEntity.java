/*
 * Holds payment-type statistics: overall and per-channel amounts, overall and per-channel payments
 * for fast, self-pickup and takeout, an AllBean holding one more payment value, and a list of
 * PayEntity rows. Every value has a plain getter and setter and the class computes nothing, so
 * totals and channel values are only as consistent as the data put into them.
 */
package net.britevel.app.mvp.model.entity;

import java.util.List;

public class PayTypeEntity {

    //总金额
    private String amount;
    //快餐总金额
    private String fastAmount;
    //自提总金额
    private String selfAmount;
    //外卖总金额
    private String takeoutAmount;
    //支付金额
    private AllBean all;
    //总支付金额
    private String payment;
    //快餐下的支付金额
    private String fastPayment;
    //自提下的支付金额
    private String selfPayment;
    //外卖下的支付金额
    private String takeoutPayment;
    //支付列表信息
    private List<PayEntity> list;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFastAmount() {
        return fastAmount;
    }

    public void setFastAmount(String fastAmount) {
        this.fastAmount = fastAmount;
    }

    public String getSelfAmount() {
        return selfAmount;
    }

    public void setSelfAmount(String selfAmount) {
        this.selfAmount = selfAmount;
    }

    public String getTakeoutAmount() {
        return takeoutAmount;
    }

    public void setTakeoutAmount(String takeoutAmount) {
        this.takeoutAmount = takeoutAmount;
    }

    /**
     * Returns the nested wrapper, which is null until setAll is called. Reading
     * getAll().getPayment() therefore needs a null check first.
     */
    public AllBean getAll() {
        return all;
    }

    public void setAll(AllBean all) {
        this.all = all;
    }

    /**
     * The list has no initializer, so this returns null until setList is called. Callers that
     * iterate it must check for null first.
     */
    public List<PayEntity> getList() {
        return list;
    }

    public void setList(List<PayEntity> list) {
        this.list = list;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getFastPayment() {
        return fastPayment;
    }

    public void setFastPayment(String fastPayment) {
        this.fastPayment = fastPayment;
    }

    public String getSelfPayment() {
        return selfPayment;
    }

    public void setSelfPayment(String selfPayment) {
        this.selfPayment = selfPayment;
    }

    public String getTakeoutPayment() {
        return takeoutPayment;
    }

    public void setTakeoutPayment(String takeoutPayment) {
        this.takeoutPayment = takeoutPayment;
    }

    /**
     * Wraps a single payment string. It has no link to the outer payment field, and the two can
     * differ.
     */
    public static class AllBean {
        private String payment;

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }
    }

}
