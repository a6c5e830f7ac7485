/*
 * A sectioned row: header rows hold the header text, and item rows hold a shop name and a selected
 * flag, both only readable here because neither has a setter.
 */
package net.britevel.app.v5.report.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ReportShopInfoEntity extends SectionEntity<ReportShopInfoEntity> {

    private String shopName;
    private boolean selected;

    public ReportShopInfoEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isSelected() {
        return selected;
    }
}
