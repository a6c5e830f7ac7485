/*
 * Holds one shop's turnover row split into four channels, eat-in, fast, takeout and self, each
 * with order count, amount, turnover and proportion. It also carries the shop's id and name, a
 * total amount, two text flags and a boolean unfolded state.
 */
package net.britevel.app.v9.turnover.entity;

public class BrandShopNewEntity {

    private String shopId;
    private String shopName;
    /**
     * Both flags are Strings, so a test on them must compare text, not booleans.
     */
    private String ischain;
    private String isJoinIn;
    private String amount;
    /**
     * Each channel has the same group of four fields in the same order; eat-in alone adds a person
     * count.
     */
    private String eatInOrderNum;
    private String eatInAmount;
    private String eatInTurnover;
    private String eatInPersonNum;
    /**
     * Proportions are Strings as well; summing or charting them needs parsing first.
     */
    private String eatInProportion;
    private String fastOrderNum;
    private String fastAmount;
    private String fastTurnover;
    private String fastProportion;
    private String takeoutOrderNum;
    private String takeoutAmount;
    private String takeoutTurnover;
    private String takeoutProportion;
    private String selfOrderNum;
    private String selfAmount;
    private String selfTurnover;
    private String selfProportion;
    /**
     * UI state kept on the row itself, so it stays with the item when the list is rebound or
     * reordered; it starts false.
     */
    private boolean unfolded;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getIschain() {
        return ischain;
    }

    public void setIschain(String ischain) {
        this.ischain = ischain;
    }

    public void setIsJoinIn(String isJoinIn) {
        this.isJoinIn = isJoinIn;
    }

    public String getAmount() {
        return amount;
    }

    public String getEatInOrderNum() {
        return eatInOrderNum;
    }

    public String getEatInAmount() {
        return eatInAmount;
    }

    public String getEatInTurnover() {
        return eatInTurnover;
    }

    public String getEatInPersonNum() {
        return eatInPersonNum;
    }

    public String getEatInProportion() {
        return eatInProportion;
    }

    public String getFastOrderNum() {
        return fastOrderNum;
    }

    public String getFastAmount() {
        return fastAmount;
    }

    public String getFastTurnover() {
        return fastTurnover;
    }

    public String getFastProportion() {
        return fastProportion;
    }

    public String getTakeoutOrderNum() {
        return takeoutOrderNum;
    }

    public String getTakeoutAmount() {
        return takeoutAmount;
    }

    public String getTakeoutTurnover() {
        return takeoutTurnover;
    }

    public String getTakeoutProportion() {
        return takeoutProportion;
    }

    public String getSelfOrderNum() {
        return selfOrderNum;
    }

    public String getSelfAmount() {
        return selfAmount;
    }

    public String getSelfTurnover() {
        return selfTurnover;
    }

    public String getSelfProportion() {
        return selfProportion;
    }

    public boolean isUnfolded() {
        return unfolded;
    }

    public void setUnfolded(boolean unfolded) {
        this.unfolded = unfolded;
    }
}
