/*
 * One card in a card list, with identity, holder, status and time fields all kept as strings
 * exactly as received.
 */
package net.britevel.app.mvp.model.entity;

public class PhysicalCard {

    private String id;
    private String number;
    private String cardTypeId;
    private String cardTypeName;
    private String abbr;
    private String name;
    private String mobile;
    private String status;
    private String shopNumber;
    /**
     * Times are strings in whatever format the reply used; nothing here parses or compares them.
     */
    private String createTime;
    private String endCardTime;
    private String lastConsumeTime;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    /**
     * cardTypeName is the only writable field, so the type name can be replaced after parsing
     * while cardTypeId keeps the value that came in; nothing here keeps the two consistent.
     */
    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getAbbr() {
        return abbr;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public String getShopNumber() {
        return shopNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEndCardTime() {
        return endCardTime;
    }

    public String getLastConsumeTime() {
        return lastConsumeTime;
    }
}
