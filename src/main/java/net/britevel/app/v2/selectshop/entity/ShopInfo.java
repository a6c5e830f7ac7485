/*
 * A node for an expandable brand and shop list in the com.chad adapter library. The parsed fields
 * describe a brand or a shop, and direct and franchise hold nested ShopInfo lists. The transient
 * fields hold list state (item type, title flag, expanded flag and children) and are kept apart
 * from the parsed data.
 */
package net.britevel.app.v2.selectshop.entity;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopInfo implements MultiItemEntity, IExpandable<ShopInfo>, Serializable {

    private String id;
    private String name;
    private String brandId;
    private String shopId;
    private String shopName;
    private String shopNumber;
    private String ischain;
    private String status;
    private String openTime;
    /**
     * direct and franchise are the same type, so a serialized ShopInfo carries its nested shops
     * too.
     */
    private List<ShopInfo> direct;
    private List<ShopInfo> franchise;
    /**
     * transient keeps these out of Java serialization and, by Gson's default, out of JSON, so they
     * hold default values after either kind of data is read back.
     */
    private transient int itemType;
    private transient boolean showTitle;
    private transient boolean expanded;
    private transient List<ShopInfo> subItems;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Brand rows (item type 0) are the first level, their shop rows (item type 1) the second.
     */
    @Override
    public int getLevel() {
        return itemType;
    }

    /**
     * Creates the child list on first use, so getSubItems returns null until this has run once.
     */
    public void addSubItem(ShopInfo subItem) {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        subItems.add(subItem);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(String shopNumber) {
        this.shopNumber = shopNumber;
    }

    public String getIschain() {
        return ischain;
    }

    public String getStatus() {
        return status;
    }

    public String getOpenTime() {
        return openTime;
    }

    public List<ShopInfo> getDirect() {
        return direct;
    }

    public void setDirect(List<ShopInfo> direct) {
        this.direct = direct;
    }

    public List<ShopInfo> getFranchise() {
        return franchise;
    }

    /**
     * Also sets the level that getLevel reports, so changing it moves the row between levels.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<ShopInfo> getSubItems() {
        return subItems;
    }
}
