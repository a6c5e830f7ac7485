/*
 * Only the nested ListInfoEnity holds data: a single OrderDetailEntity page under orderList.
 */
package net.britevel.app.v7.order.entity;

public class OrderListEntity {

    public static class ListInfoEnity {

        private OrderDetailEntity orderList;

        public OrderDetailEntity getOrderList() {
            return orderList;
        }
    }
}
