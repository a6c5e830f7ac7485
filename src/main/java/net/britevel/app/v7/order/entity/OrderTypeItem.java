/*
 * One order entry with oid, type, time, dish, price, billUser, delReason and returncase. All are
 * plain strings with both getters and setters, so any holder can change a row in place.
 */
package net.britevel.app.v7.order.entity;

public class OrderTypeItem {

    /**
     * Every field starts null, and getters return null for any value never set.
     */
    private String oid;
    private String type;
    private String time;
    private String dish;
    /**
     * price is text: compared as strings, "9" sorts after "10", so parse it before ordering or
     * summing.
     */
    private String price;
    private String billUser;
    private String delReason;
    private String returncase;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDish() {
        return dish;
    }

    public void setDish(String dish) {
        this.dish = dish;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBillUser() {
        return billUser;
    }

    public void setBillUser(String billUser) {
        this.billUser = billUser;
    }

    public String getDelReason() {
        return delReason;
    }

    public void setDelReason(String delReason) {
        this.delReason = delReason;
    }

    public String getReturncase() {
        return returncase;
    }

    public void setReturncase(String returncase) {
        this.returncase = returncase;
    }
}
