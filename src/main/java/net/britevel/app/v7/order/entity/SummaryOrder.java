/*
 * Holds only showType, an int that reads 0 until filled, with no setter.
 */
package net.britevel.app.v7.order.entity;

public class SummaryOrder {

    private int showType;

    public int getShowType() {
        return showType;
    }
}
