/*
 * Carries one discount detail row with text id, shop, name, count and price, which have getters
 * only, plus a float percent, the one field with a setter.
 */
package net.britevel.app.v8.discount.entity;

public class DiscountDetailEntity {

    private String id;
    private String shopId;
    private String name;
    private String num;
    private String price;
    private float percent;

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
