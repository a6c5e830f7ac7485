/*
 * Carries one member's figures as strings, in the form they arrive, for MemberInfoAdapter to
 * format. Apart from plain getters and setters, getShopName turns shopId into a display name using
 * UserInfoManager's cached brand and shop maps. The maps are read on each call and are not stored
 * in the entity.
 */
package net.britevel.app.v4.memberlist.entity;

import java.util.Map;

import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;

public class MemberInfoEntity {

    private String amount;
    private String lastCharge;
    /**
     * The date arrives as a string; MemberInfoAdapter treats 1970-01-01 as no charge.
     */
    private String lastChargeTime;
    private String lastConsume;
    private String lastConsumeTime;
    private String memberLevel;
    private String mobile;
    private String name;
    private String point;
    private String shopId;
    private String totalCharge;
    private String totalConsume;
    private String totalGiftAmount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLastCharge() {
        return lastCharge;
    }

    public void setLastCharge(String lastCharge) {
        this.lastCharge = lastCharge;
    }

    public String getLastChargeTime() {
        return lastChargeTime;
    }

    public void setLastChargeTime(String lastChargeTime) {
        this.lastChargeTime = lastChargeTime;
    }

    public String getLastConsume() {
        return lastConsume;
    }

    public void setLastConsume(String lastConsume) {
        this.lastConsume = lastConsume;
    }

    public String getLastConsumeTime() {
        return lastConsumeTime;
    }

    public void setLastConsumeTime(String lastConsumeTime) {
        this.lastConsumeTime = lastConsumeTime;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * The brand map is checked before the shop map, so if an id is in both, the brand's name wins.
     * If neither map has the id, the result stays an empty string. Both cached maps must be
     * non-null, because get is called on them directly.
     */
    public String getShopName() {
        String brandName = "";
        Map<String, ShopInfo> brandMap = UserInfoManager.getCacheBrandMap();
        Map<String, ShopInfo> shopMap = UserInfoManager.getCacheShopMap();
        // Both lookups use the same key, the shopId passed through valueOfNoNull, so a null id is
        // never used as a map key.
        ShopInfo brandInfo = brandMap.get(TextUtils.valueOfNoNull(shopId));
        ShopInfo shopInfo = shopMap.get(TextUtils.valueOfNoNull(shopId));
        if (brandInfo != null) {
            brandName = brandInfo.getName();
        } else if (shopInfo != null) {
            brandName = shopInfo.getName();
        }
        return brandName;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTotalCharge() {
        return totalCharge;
    }

    public void setTotalCharge(String totalCharge) {
        this.totalCharge = totalCharge;
    }

    public String getTotalConsume() {
        return totalConsume;
    }

    public void setTotalConsume(String totalConsume) {
        this.totalConsume = totalConsume;
    }

    public String getTotalGiftAmount() {
        return totalGiftAmount;
    }

    public void setTotalGiftAmount(String totalGiftAmount) {
        this.totalGiftAmount = totalGiftAmount;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
