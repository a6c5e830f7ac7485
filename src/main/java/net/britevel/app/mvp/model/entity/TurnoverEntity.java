/*
 * Turnover row by type, with order count, amount and turnover as strings. Unlike most entities
 * shown here, every field has a setter, so rows can be assembled in code as well as parsed.
 */
package net.britevel.app.mvp.model.entity;

public class TurnoverEntity {

    private String typeName;
    private String orderNum;
    private String amount;
    private String turnover;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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
}
