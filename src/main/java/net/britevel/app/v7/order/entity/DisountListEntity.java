/*
 * One discount line of an order and the element type of OrderModel's disountList. Every value is a
 * String; id, shopId, oid and type can be set but not read back here.
 */
package net.britevel.app.v7.order.entity;

public class DisountListEntity {

    private String id;
    private String shopId;
    private String oid;
    private String type;
    private String name;
    /**
     * discount and price are text, so arithmetic on them needs parsing first; "2" + "3" would give
     * "23".
     */
    private String discount;
    private String price;
    private String isDiscount;

    public void setId(String id) {
        this.id = id;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }
}
