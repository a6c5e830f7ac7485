/*
 * Stock statistics page: a string total and rows of one material each. Each row carries start,
 * end, current and total quantities and costs as strings, plus unit options from
 * MaterialDetailEntity.UnitBean.
 */
package net.britevel.app.mvp.model.entity;

import java.util.List;

public class StockStatEntity {

    private String total;
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Unlike UnitBean, this row is not Serializable, so it cannot be passed where Java
     * serialization is required.
     */
    public static class ListBean {

        private String id;
        private String name;
        private String barCode;
        private String startNum;
        private String endNum;
        private String num;
        private String cost;
        private String totalNum;
        private String totalCost;
        private List<MaterialDetailEntity.UnitBean> unitData;
        /**
         * selectedUnit is the one mutable row field, holding a unit chosen after loading. Nothing
         * here checks that it is one of unitData, and it stays null until set.
         */
        private MaterialDetailEntity.UnitBean selectedUnit;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBarCode() {
            return barCode;
        }

        public String getStartNum() {
            return startNum;
        }

        public String getEndNum() {
            return endNum;
        }

        public String getNum() {
            return num;
        }

        public String getCost() {
            return cost;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getTotalCost() {
            return totalCost;
        }

        public List<MaterialDetailEntity.UnitBean> getUnitData() {
            return unitData;
        }

        public MaterialDetailEntity.UnitBean getSelectedUnit() {
            return selectedUnit;
        }

        public void setSelectedUnit(MaterialDetailEntity.UnitBean selectedUnit) {
            this.selectedUnit = selectedUnit;
        }
    }
}
