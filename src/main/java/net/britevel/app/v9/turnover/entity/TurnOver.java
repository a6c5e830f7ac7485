/*
 * Summary of turnover figures: totals for orders, consumption, persons and recorded amount, plus a
 * list of TurnOverItem entries.
 */
package net.britevel.app.v9.turnover.entity;

import java.util.ArrayList;

public class TurnOver {

    private String orderNum;
    private String consume;
    private String consumeOA;
    private String person;
    private String recordAmount;
    /**
     * Returned and stored by reference, so changes made through getTurnOverItems show in this
     * object; it is null until set.
     */
    private ArrayList<TurnOverItem> turnOverItems;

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

    public void setConsumeOA(String consumeOA) {
        this.consumeOA = consumeOA;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setRecordAmount(String recordAmount) {
        this.recordAmount = recordAmount;
    }

    public ArrayList<TurnOverItem> getTurnOverItems() {
        return turnOverItems;
    }

    public void setTurnOverItems(ArrayList<TurnOverItem> turnOverItems) {
        this.turnOverItems = turnOverItems;
    }
}
