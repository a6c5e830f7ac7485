/*
 * Describes one category: a string id, a name, an int type code, original and real prices, and a
 * list of CategoryDetailItem rows, all reached through accessors.
 */
package net.britevel.app.entiy;

import java.util.ArrayList;

public class CategoryDetail {

    private String id;
    private String name;
    private int type;
    /**
     * Prices are doubles, so sums can pick up binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double originalPrice;
    private double realPrice;
    private ArrayList<CategoryDetailItem> categoryDetailItem;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public ArrayList<CategoryDetailItem> getCategoryDetailItem() {
        return categoryDetailItem;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up through
     * getCategoryDetailItem. Null is accepted as well.
     */
    public void setCategoryDetailItem(ArrayList<CategoryDetailItem> categoryDetailItem) {
        this.categoryDetailItem = categoryDetailItem;
    }
}
