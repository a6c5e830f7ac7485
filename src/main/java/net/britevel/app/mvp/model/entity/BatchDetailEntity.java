/*
 * Holds a parsed list of batch rows, each a read-only bean of string fields. Nothing in these
 * classes assigns a field, so values can only be set reflectively, as a JSON parser does, and
 * getList returns null until that happens.
 */
package net.britevel.app.mvp.model.entity;

import java.util.List;

public class BatchDetailEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String batchCode;
        private String aName;
        private String wName;
        /**
         * Quantities and prices stay strings as received, so sorting or summing them needs
         * explicit parsing, and a non-numeric value fails there rather than at load time.
         */
        private String num;
        private String distributionPrice;
        private String distributionUnit;
        private String productionTime;
        private String supplier;
        private String remark;

        public String getBatchCode() {
            return batchCode;
        }

        public String getAName() {
            return aName;
        }

        public String getWName() {
            return wName;
        }

        public String getNum() {
            return num;
        }

        public String getDistributionPrice() {
            return distributionPrice;
        }

        public String getDistributionUnit() {
            return distributionUnit;
        }

        public String getProductionTime() {
            return productionTime;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getRemark() {
            return remark;
        }
    }
}
