/*
 * A mutable bean for a quick-pay order: order number, original and real price as strings, a
 * person, and the list of QuickPayItem entries.
 */
package net.britevel.app.v15.quickpay.entity;

import java.util.ArrayList;

public class QuickPay {

    private String orderNum;
    /**
     * Prices stay strings with no parsing or check, so their format is whatever the setter
     * received.
     */
    private String originalPrice;
    private String realPrice;
    private String person;
    private ArrayList<QuickPayItem> quickPayItems;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public ArrayList<QuickPayItem> getQuickPayItems() {
        return quickPayItems;
    }

    public void setQuickPayItems(ArrayList<QuickPayItem> quickPayItems) {
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // getQuickPayItems.
        this.quickPayItems = quickPayItems;
    }
}
