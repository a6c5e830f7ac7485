/*
 * Carries turnover statistics as a flat set of text fields: an overall order count, amount and
 * turnover, then the same three figures for the eat-in, fast, takeout, self and equity groups.
 * Every field is a String with a plain getter and setter. Nothing in the class parses, sums or
 * checks the values, so the overall figures match the per-group ones only if whoever fills the
 * object makes them match. Unset fields stay null.
 */
package net.britevel.app.mvp.model.entity;

public class BrandTurnoverStatEntity {

    /**
     * Overall figures. They are read back through getOrderNum, getAmount and getTurnover, which
     * sit after most of the per-group accessors in the file.
     */
    private String orderNum;
    private String amount;
    private String turnover;

    /**
     * Each group repeats the orderNum, amount and turnover pattern. A new group needs three fields
     * and six accessors in the same shape, and the overall fields will not include it on their
     * own.
     */
    private String eatInOrderNum;
    private String eatInAmount;
    private String eatInTurnover;

    private String fastOrderNum;
    private String fastAmount;
    private String fastTurnover;

    private String takeoutOrderNum;
    private String takeoutAmount;
    private String takeoutTurnover;

    private String selfOrderNum;
    private String selfAmount;
    private String selfTurnover;

    /**
     * The equity group follows the same three-field pattern, and its accessors come last in the
     * class.
     */
    private String equityOrderNum;
    private String equityAmount;
    private String equityTurnover;

    /**
     * Accessors pass the text straight through with no parsing. A caller that needs arithmetic
     * must convert the value itself and handle null or non-numeric text.
     */
    public String getEatInAmount() {
        return eatInAmount;
    }

    public void setEatInAmount(String eatInAmount) {
        this.eatInAmount = eatInAmount;
    }

    public String getEatInTurnover() {
        return eatInTurnover;
    }

    public void setEatInTurnover(String eatInTurnover) {
        this.eatInTurnover = eatInTurnover;
    }

    public String getEatInOrderNum() {
        return eatInOrderNum;
    }

    public void setEatInOrderNum(String eatInOrderNum) {
        this.eatInOrderNum = eatInOrderNum;
    }

    public String getFastOrderNum() {
        return fastOrderNum;
    }

    public void setFastOrderNum(String fastOrderNum) {
        this.fastOrderNum = fastOrderNum;
    }

    public String getFastAmount() {
        return fastAmount;
    }

    public void setFastAmount(String fastAmount) {
        this.fastAmount = fastAmount;
    }

    public String getFastTurnover() {
        return fastTurnover;
    }

    public void setFastTurnover(String fastTurnover) {
        this.fastTurnover = fastTurnover;
    }

    public String getSelfOrderNum() {
        return selfOrderNum;
    }

    public void setSelfOrderNum(String selfOrderNum) {
        this.selfOrderNum = selfOrderNum;
    }

    public String getSelfAmount() {
        return selfAmount;
    }

    public void setSelfAmount(String selfAmount) {
        this.selfAmount = selfAmount;
    }

    public String getSelfTurnover() {
        return selfTurnover;
    }

    public void setSelfTurnover(String selfTurnover) {
        this.selfTurnover = selfTurnover;
    }

    public String getTakeoutAmount() {
        return takeoutAmount;
    }

    public void setTakeoutAmount(String takeoutAmount) {
        this.takeoutAmount = takeoutAmount;
    }

    public String getTakeoutTurnover() {
        return takeoutTurnover;
    }

    public void setTakeoutTurnover(String takeoutTurnover) {
        this.takeoutTurnover = takeoutTurnover;
    }

    public String getTakeoutOrderNum() {
        return takeoutOrderNum;
    }

    public void setTakeoutOrderNum(String takeoutOrderNum) {
        this.takeoutOrderNum = takeoutOrderNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getEquityAmount() {
        return equityAmount;
    }

    public void setEquityAmount(String equityAmount) {
        this.equityAmount = equityAmount;
    }

    public String getEquityOrderNum() {
        return equityOrderNum;
    }

    public void setEquityOrderNum(String equityOrderNum) {
        this.equityOrderNum = equityOrderNum;
    }

    public String getEquityTurnover() {
        return equityTurnover;
    }

    public void setEquityTurnover(String equityTurnover) {
        this.equityTurnover = equityTurnover;
    }
}
