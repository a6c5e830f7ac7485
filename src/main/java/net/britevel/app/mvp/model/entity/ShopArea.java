/*
 * Shop area with an id and a name. Its shop ids appear twice: as the areaShopIds string, which has
 * no setter, and as the settable containShopIds list. Nothing here keeps the two in step.
 */
package net.britevel.app.mvp.model.entity;

import java.util.List;

public class ShopArea {

    private String id;
    private String name;
    private String areaShopIds;
    private List<String> containShopIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreaShopIds() {
        return areaShopIds;
    }

    public List<String> getContainShopIds() {
        return containShopIds;
    }

    public void setContainShopIds(List<String> containShopIds) {
        this.containShopIds = containShopIds;
    }
}
