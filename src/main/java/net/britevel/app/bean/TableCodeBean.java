/*
 * Groups tables by area: data holds one entry per area, each with the area's name and its list of
 * TableBean.
 */
package net.britevel.app.bean;

import java.util.List;

public class TableCodeBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String areaName;
        private List<TableBean> table;

        public String getAreaName() {
            return areaName;
        }

        public List<TableBean> getTable() {
            return table;
        }
    }
}
