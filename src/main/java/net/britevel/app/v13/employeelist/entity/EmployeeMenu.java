/*
 * Holds a named menu entry, whose typeName EmployeeMenuAdapter displays, with a list of
 * OrderTypeInfo child entries.
 */
package net.britevel.app.v13.employeelist.entity;

import java.io.Serializable;
import java.util.ArrayList;

import net.britevel.app.v7.order.entity.OrderTypeInfo;

public class EmployeeMenu implements Serializable{
    private String typeName;

    /**
     * Starts as an empty list, so the getter returns non-null unless a caller sets null; the
     * setter stores the given list itself.
     */
    private ArrayList<OrderTypeInfo> childeOrderType = new ArrayList<>();

    public ArrayList<OrderTypeInfo> getChildeOrderType() {
        return childeOrderType;
    }

    public void setChildeOrderType(ArrayList<OrderTypeInfo> childeOrderType) {
        this.childeOrderType = childeOrderType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return "EmployeeMenu{" +
                "typeName='" + typeName + '\'' +
                ", childeOrderType=" + childeOrderType +
                '}';
    }
}
