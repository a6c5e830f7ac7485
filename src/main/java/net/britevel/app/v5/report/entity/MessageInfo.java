/*
 * A row of a sectioned message list. SectionEntity's isHeader and header mark header rows, while
 * item rows carry a report's id, title, type, url, status, shop and push time as strings, plus a
 * selected flag.
 */
package net.britevel.app.v5.report.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MessageInfo extends SectionEntity<MessageInfo> {

    private String reportId;
    private String title;
    private String type;
    private String url;
    private String status;
    private String shopId;
    private String shopName;
    private String date;
    private String dateType;
    private String pushTime;
    private boolean selected;

    /**
     * This is the only constructor, so an item row is made with isHeader false and then filled
     * through the setters; title has no setter here.
     */
    public MessageInfo(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected starts false and lives on the row itself, so the state follows the object wherever
     * it is shown.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
