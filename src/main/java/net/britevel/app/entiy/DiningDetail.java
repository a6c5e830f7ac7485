/*
 * Holds one dining summary: consumption, per-person consumption, a person figure and an order
 * number, all as strings, plus a list of DiningDetailItem rows, each value set and read with no
 * checks.
 */
package net.britevel.app.entiy;

import java.util.ArrayList;

public class DiningDetail {

    private String consume;
    private String consumePA;
    private String person;
    private String orderNum;
    /**
     * Starts as an empty list rather than null; the setter replaces the list object itself, so a
     * caller holding the old list no longer sees this object's rows.
     */
    private ArrayList<DiningDetailItem> diningDetailItem = new ArrayList<DiningDetailItem>();

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getConsumePA() {
        return consumePA;
    }

    public void setConsumePA(String consumePA) {
        this.consumePA = consumePA;
    }

    public ArrayList<DiningDetailItem> getDiningDetailItem() {
        return diningDetailItem;
    }

    public void setDiningDetailItem(ArrayList<DiningDetailItem> diningDetailItem) {
        this.diningDetailItem = diningDetailItem;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }
}
