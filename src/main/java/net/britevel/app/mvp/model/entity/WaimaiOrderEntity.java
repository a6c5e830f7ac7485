/*
 * One page of takeout orders with page counters, summary strings, the order rows and an aggregated
 * goods list. OrderDetailMorePresenter also receives this type for a single order's detail and
 * hands it whole to showGoodlist.
 */
package net.britevel.app.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class WaimaiOrderEntity {

    /**
     * page and pageTotal are ints and read 0 when unset; nothing here prevents a page beyond
     * pageTotal.
     */
    private int page;
    private int pageTotal;
    private String orderNum;
    private String painInTotal;
    private String goodsTotalPrice;
    private String activityFee;
    private List<WaimaiOrder> list;
    private List<GoodsBean> goods;

    public int getPage() {
        return page;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPainInTotal() {
        return painInTotal;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public String getActivityFee() {
        return activityFee;
    }

    public List<WaimaiOrder> getList() {
        return list;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Only WaimaiOrder is Serializable, so a single order can travel alone through Java
     * serialization, while the outer page and GoodsBean cannot.
     */
    public static class WaimaiOrder implements Serializable {

        private String oid;
        private String createTime;
        private String status;
        private String originalPrice;
        private String paidIn;
        private String vouchersCash;
        /**
         * Here goods is one string per order, distinct from the structured goods list on the outer
         * page.
         */
        private String goods;

        public String getOid() {
            return oid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPaidIn() {
            return paidIn;
        }

        public String getVouchersCash() {
            return vouchersCash;
        }

        public String getGoods() {
            return goods;
        }
    }

    public static class GoodsBean {

        private String goodsName;
        private String num;

        public String getGoodsName() {
            return goodsName;
        }

        public String getNum() {
            return num;
        }
    }
}
