/*
 * One shop's row: id, shop name, count and accounted, all strings with getters only, so nothing
 * here changes them.
 */
package net.britevel.app.v4.memberlist.entity;

public class ShopMemberEntity {

    private String id;
    private String shopName;
    private String count;
    private String accounted;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCount() {
        return count;
    }

    public String getAccounted() {
        return accounted;
    }
}
