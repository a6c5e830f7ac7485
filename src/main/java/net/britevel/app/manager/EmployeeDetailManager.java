/*
 * Parses one page of an order-detail response into a single shared OrderTypeInfo, which is created
 * lazily and then reused rather than replaced. setEmployeeDetail updates the page counters and the
 * page total, then replaces the info's item list with a freshly built one, so each call shows one
 * page and does not append. getOrderTypeInfos returns that same shared object.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.v7.order.entity.OrderTypeInfo;
import net.britevel.app.v7.order.entity.OrderTypeItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeDetailManager {
    private static OrderTypeInfo orderTypeInfos;
    /**
     * The page counters keep their previous values when the response omits page or totalPage.
     */
    public static int nowpage = 0;
    public static int totalpage = 0;


    public static OrderTypeInfo getOrderTypeInfos() {
        if (orderTypeInfos == null) {
            orderTypeInfos = new OrderTypeInfo();
        }
        return orderTypeInfos;
    }

    /**
     * typeName and type come from the caller and are stamped on the info and on each item.
     * typeprice, like the counters, is overwritten only when present, so a response without
     * totalPrice keeps the previous page's total.
     */
    public static void setEmployeeDetail(JSONObject object, String typeName, String type) {
        if (orderTypeInfos == null) {
            orderTypeInfos = new OrderTypeInfo();
        }

        try {
            if (object.has("page")) {
                nowpage = object.getInt("page");
            }
            if (object.has("totalPage")) {
                totalpage = object.getInt("totalPage");
            }
            if (object.has("totalPrice")) {
                orderTypeInfos.setTypeprice(object.getString("totalPrice"));  //页面的总金额
            }

            orderTypeInfos.setTypeName(typeName);

            ArrayList<OrderTypeItem> orderTypeItems = new ArrayList<>();
            if (object.has("list")) {
                JSONArray list = object.getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject tmp = list.getJSONObject(i);
                    OrderTypeItem item = new OrderTypeItem();
                    // Each absent field is stored as an empty string rather than left unset.
                    item.setType(type);  //页面的数据 哪个账单
                    if (tmp.has("oid")) {
                        item.setOid(tmp.getString("oid"));
                    } else {
                        item.setOid("");
                    }
                    if (tmp.has("createTime")) {
                        item.setTime(tmp.getString("createTime"));
                    } else {
                        item.setTime("");
                    }
                    if (tmp.has("price")) {
                        item.setPrice(tmp.getString("price"));
                    } else {
                        item.setPrice("");
                    }

                    if (tmp.has("itemName")) {
                        item.setDish(tmp.getString("itemName"));
                    } else {
                        item.setDish("");
                    }

                    if (tmp.has("reasonName")) {
                        item.setReturncase(tmp.getString("reasonName"));
                    } else {
                        item.setReturncase("");
                    }
                    if (tmp.has("billUser")) {
                        item.setBillUser(tmp.getString("billUser"));
                    } else {
                        item.setBillUser("");
                    }
                    if (tmp.has("delReason")) {
                        item.setDelReason(tmp.getString("delReason"));
                    } else {
                        item.setDelReason("");
                    }
                    orderTypeItems.add(item);
                }
            }
            // This runs only if the whole list parsed; a JSONException part way through leaves the
            // previous page's items in place.
            orderTypeInfos.setChildeOrderTypeItem(orderTypeItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
