/*
 * Page of stock-change log rows plus a list of unit relations; total and every row field are
 * strings, and the rows are read-only.
 */
package net.britevel.app.mvp.model.entity;

import java.util.List;

public class MaterialLogEntity {

    private String total;
    private List<ListBean> list;
    private List<UnitRelationEntity> unitList;

    public String getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public List<UnitRelationEntity> getUnitList() {
        return unitList;
    }

    /**
     * unitList is the only field with a setter, so it can be attached after parsing, replacing
     * whatever the reply carried; the list reference is stored as given, not copied.
     */
    public void setUnitList(List<UnitRelationEntity> unitList) {
        this.unitList = unitList;
    }

    public static class ListBean {

        private String id;
        private String itemId;
        private String wName;
        /**
         * change, changeBefore and changeAfter arrive as three independent strings; nothing here
         * checks that before plus change equals after.
         */
        private String change;
        private String changeBefore;
        private String changeAfter;
        private String cost;
        private String createTime;
        private String createUName;

        public String getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public String getWName() {
            return wName;
        }

        public String getChange() {
            return change;
        }

        public String getChangeBefore() {
            return changeBefore;
        }

        public String getChangeAfter() {
            return changeAfter;
        }

        public String getCost() {
            return cost;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUName() {
            return createUName;
        }
    }
}
