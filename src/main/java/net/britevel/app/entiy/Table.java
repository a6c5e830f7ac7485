/*
 * Serializable per-table figure: a table id and name, an order count and consumption as Strings,
 * and two double ratios, per and moneyPer.
 */
package net.britevel.app.entiy;

import java.io.Serializable;

public class Table implements Serializable {

    private String tableId;
    private String tableName;
    /**
     * Unlike Statistics, the order count and consumption are text here, so sorting tables by them
     * needs parsing. As Strings, "100" sorts before "20".
     */
    private String orderNum;
    private String consume;
    /**
     * Both ratios read 0.0 until they are set.
     */
    private double per;
    private double moneyPer;

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public double getPer() {
        return per;
    }

    public void setPer(double per) {
        this.per = per;
    }

    public double getMoneyPer() {
        return moneyPer;
    }

    public void setMoneyPer(double moneyPer) {
        this.moneyPer = moneyPer;
    }
}
