/*
 * Exposes a category name, a count stored as text and a double per value, and declares only
 * getters.
 */
package net.britevel.app.entiy;

public class CategoryChild {

    private String categoryName;
    private String num;
    private double per;

    public String getCategoryName() {
        return categoryName;
    }

    public String getNum() {
        return num;
    }

    public double getPer() {
        return per;
    }
}
