/*
 * Carries takeout statistics: an overall order count, turnover and amount, then the same three
 * figures for each of three platforms with the ele, mt and bd prefixes. All values are text with
 * plain getters and setters. The class never sums the platform figures, so the overall values
 * equal their total only if the source makes them so.
 */
package net.britevel.app.mvp.model.entity;

public class TakeoutEntity {

    //总订单数量
    private String orderNum;
    //总流水数量
    private String turnover;
    //总金额
    private String amount;

    //饿了么订单数量
    private String eleOrderNum;
    //饿了么流水数量
    private String eleTurnover;
    //饿了么金额
    private String eleAmount;

    //美团订单数量
    private String mtOrderNum;
    //美团流水数量
    private String mtTurnover;
    //美团金额
    private String mtAmount;

    //百度外卖订单数量
    private String bdOrderNum;
    //百度外卖流水数量
    private String bdTurnover;
    //百度外卖金额
    private String bdAmount;

    /**
     * Getters return the raw text, or null when unset. A caller summing platforms must parse each
     * value and decide how to treat null or non-numeric text.
     */
    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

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

    public String getEleOrderNum() {
        return eleOrderNum;
    }

    public void setEleOrderNum(String eleOrderNum) {
        this.eleOrderNum = eleOrderNum;
    }

    public String getEleTurnover() {
        return eleTurnover;
    }

    public void setEleTurnover(String eleTurnover) {
        this.eleTurnover = eleTurnover;
    }

    public String getEleAmount() {
        return eleAmount;
    }

    public void setEleAmount(String eleAmount) {
        this.eleAmount = eleAmount;
    }

    public String getMtOrderNum() {
        return mtOrderNum;
    }

    public void setMtOrderNum(String mtOrderNum) {
        this.mtOrderNum = mtOrderNum;
    }

    public String getMtTurnover() {
        return mtTurnover;
    }

    public void setMtTurnover(String mtTurnover) {
        this.mtTurnover = mtTurnover;
    }

    public String getMtAmount() {
        return mtAmount;
    }

    public void setMtAmount(String mtAmount) {
        this.mtAmount = mtAmount;
    }

    /**
     * Platform groups are independent of each other. Adding one means three fields and six
     * accessors in the same shape, and the overall fields will not include it on their own.
     */
    public String getBdOrderNum() {
        return bdOrderNum;
    }

    public void setBdOrderNum(String bdOrderNum) {
        this.bdOrderNum = bdOrderNum;
    }

    public String getBdTurnover() {
        return bdTurnover;
    }

    public void setBdTurnover(String bdTurnover) {
        this.bdTurnover = bdTurnover;
    }

    public String getBdAmount() {
        return bdAmount;
    }

    public void setBdAmount(String bdAmount) {
        this.bdAmount = bdAmount;
    }
}
