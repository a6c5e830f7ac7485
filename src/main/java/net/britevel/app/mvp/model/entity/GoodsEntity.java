/*
 * Wrapper around a list of goods rows whose name, count and type are all read-only strings;
 * getGoods yields null when the list was never set.
 */
package net.britevel.app.mvp.model.entity;

import java.util.List;

public class GoodsEntity {

    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {

        private String name;
        private String num;
        private String type;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getType() {
            return type;
        }
    }
}
