/*
 * Serializable record of one table and the area it belongs to, so a whole table can be put into an
 * Intent or Bundle. Every field is a String, the seat and count values included. Only id and
 * areaName have setters.
 */
package net.britevel.app.bean;

import java.io.Serializable;

public class TableBean implements Serializable {

    private String id;
    private String areaId;
    private String areaName;
    private String tableName;
    private String normalSeat;
    private String count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getNormalSeat() {
        return normalSeat;
    }

    public String getCount() {
        return count;
    }
}
