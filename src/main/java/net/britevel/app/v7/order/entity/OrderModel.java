/*
 * Nested beans for order lists: DataBean only nests ListBean, which holds one order's header
 * strings and its three lists of detail lines, payments and discounts. All nested classes are
 * static, so each is built without an outer instance, e.g. new OrderModel.DataBean.ListBean().
 * Every value is a String or a list of nested beans, and every field starts null.
 */
package net.britevel.app.v7.order.entity;

import java.util.ArrayList;

public class OrderModel {

    /**
     * Has no fields of its own; it only scopes ListBean.
     */
    public static class DataBean {

        /**
         * Setters store values as given; nothing here checks, trims or converts them.
         */
        public static class ListBean {

            private String oid;
            private String fid;
            private String serialNum;
            /**
             * type has a setter only, so it cannot be read back through this class.
             */
            private String type;
            private String status;
            private String tableName;
            private String areaName;
            private String person;
            /**
             * price, originalPrice and change are text, so any sum or difference needs them parsed
             * first, since "5" + "1" gives "51".
             */
            private String price;
            private String originalPrice;
            private String change;
            /**
             * isVip is a String, not a boolean, so tests on it compare text.
             */
            private String isVip;
            private String billUser;
            private String delReason;
            private String createName;
            /**
             * createTime and updateTime are plain strings; no format is fixed here, so parsing
             * them depends on what fills them.
             */
            private String createTime;
            private String updateName;
            private String updateTime;
            /**
             * The three lists are declared as ArrayList, so their setters accept only an
             * ArrayList, not any List.
             */
            private ArrayList<DetailBean> detail;
            private ArrayList<PayBean> pay;
            private ArrayList<DisountListEntity> disountList;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public void setSerialNum(String serialNum) {
                this.serialNum = serialNum;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getPerson() {
                return person;
            }

            public void setPerson(String person) {
                this.person = person;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getChange() {
                return change;
            }

            public void setChange(String change) {
                this.change = change;
            }

            public String getIsVip() {
                return isVip;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public String getBillUser() {
                return billUser;
            }

            public void setBillUser(String billUser) {
                this.billUser = billUser;
            }

            public String getDelReason() {
                return delReason;
            }

            public void setDelReason(String delReason) {
                this.delReason = delReason;
            }

            public String getCreateName() {
                return createName;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateName() {
                return updateName;
            }

            public void setUpdateName(String updateName) {
                this.updateName = updateName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns the held list itself, or null if it was never set; adding to it changes this
             * bean.
             */
            public ArrayList<DetailBean> getDetail() {
                return detail;
            }

            /**
             * Stores the list reference, not a copy, so later changes to the passed list show
             * through getDetail.
             */
            public void setDetail(ArrayList<DetailBean> detail) {
                this.detail = detail;
            }

            /**
             * Same ownership as detail: the getter hands out the stored list, which is null until
             * set.
             */
            public ArrayList<PayBean> getPay() {
                return pay;
            }

            public void setPay(ArrayList<PayBean> pay) {
                this.pay = pay;
            }

            /**
             * Like detail and pay, this is the stored list, null until set and shared with whoever
             * set it.
             */
            public ArrayList<DisountListEntity> getDisountList() {
                return disountList;
            }

            public void setDisountList(ArrayList<DisountListEntity> disountList) {
                this.disountList = disountList;
            }

            /**
             * One line of an order's detail list; itemNum, returnNum and freeNum are separate
             * strings.
             */
            public static class DetailBean {

                private String itemName;
                private String itemNum;
                /**
                 * These counts are kept as text, so totalling itemNum and returnNum needs both
                 * parsed: "3" and "1" make 4 as ints but "31" when joined.
                 */
                private String returnNum;
                private String freeNum;
                private String type;

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getItemNum() {
                    return itemNum;
                }

                public void setItemNum(String itemNum) {
                    this.itemNum = itemNum;
                }

                public String getReturnNum() {
                    return returnNum;
                }

                public void setReturnNum(String returnNum) {
                    this.returnNum = returnNum;
                }

                public String getFreeNum() {
                    return freeNum;
                }

                public void setFreeNum(String freeNum) {
                    this.freeNum = freeNum;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * One payment of an order: name, payNum and a type that can be set but not read here.
             */
            public static class PayBean {

                private String name;
                private String payNum;
                private String type;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * payNum is text, so summing payments needs parsing; it is null for a payment that
                 * was never filled.
                 */
                public String getPayNum() {
                    return payNum;
                }

                public void setPayNum(String payNum) {
                    this.payNum = payNum;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
