/*
 * Holds one order type group: a title, a price kept as a string, and a list of child OrderTypeItem
 * entries, with getters, setters and a toString that prints all three.
 */
package net.britevel.app.v7.order.entity;

import java.util.ArrayList;

public class OrderTypeInfo {
    private String typeName;//父标题
    private String typeprice;

    public ArrayList<OrderTypeItem> getChildeOrderTypeItem() {
        return childeOrderTypeItem;
    }

    public void setChildeOrderTypeItem(ArrayList<OrderTypeItem> childeOrderTypeItem) {
        this.childeOrderTypeItem = childeOrderTypeItem;
    }

    /**
     * Starts as an empty list, so the getter returns a non-null list until the setter runs; the
     * setter stores the passed list itself, so later changes to that list show up here.
     */
    private   ArrayList<OrderTypeItem> childeOrderTypeItem = new ArrayList<>();//子item

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeprice() {
        return typeprice;
    }

    public void setTypeprice(String typeprice) {
        this.typeprice = typeprice;
    }

    @Override
    public String toString() {
        return "OrderTypeInfo{" +
                "typeName='" + typeName + '\'' +
                ", typeprice='" + typeprice + '\'' +
                ", childeOrderTypeItem=" + childeOrderTypeItem +
                '}';
    }
}
