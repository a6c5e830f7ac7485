/*
 * Turns an order-filter JSON payload into three static lists of OrderSearch options that filter
 * screens read through the getters. setData clears all three, then, for each section key present,
 * adds a header entry followed by that section's items. Payment, member-type and discount options
 * go to one list, area and "other" options to another, and tables to a third. Section order within
 * a list is fixed by the code, not by the order of keys in the JSON.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.v7.order.entity.OrderSearch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderManager {
    /**
     * Filled from areaList and otherList, in that order.
     */
    private static ArrayList<OrderSearch> mOrderSearches = new ArrayList<>();
    /**
     * Filled from tableList only. Each table keeps its areaId in pid so it can be related to an
     * area in the area list.
     */
    private static ArrayList<OrderSearch> mTableList = new ArrayList<>();
    /**
     * Filled from paymentList, memberType and discountList, in that order.
     */
    private static ArrayList<OrderSearch> mNoPay = new ArrayList<>();

    public static ArrayList<OrderSearch> getOrderSearches() {
        return mOrderSearches;
    }

    public static ArrayList<OrderSearch> getNoPay() {
        return mNoPay;
    }

    public static ArrayList<OrderSearch> getTableList() {
        return mTableList;
    }

    /**
     * All three lists are cleared first, so absent sections contribute nothing, and a
     * JSONException partway leaves only the entries added before it.
     */
    public static void setData(JSONObject jsonObject) {
        mOrderSearches.clear();
        mTableList.clear();
        mNoPay.clear();
        try {
            // Each section starts with a header entry whose id is "0" and whose type is the
            // section key, with a fixed label as its name. For example, two payments and one
            // discount give five entries in the no-pay list: header, two payments, header, one
            // discount.
            OrderSearch morderSearch = null;


            if (jsonObject.has("paymentList")) {
                morderSearch = new OrderSearch();
                morderSearch.setName("支付方式");
                morderSearch.setType("paymentList");
                morderSearch.setId("0");
                mNoPay.add(morderSearch);

                JSONArray jsonArray = jsonObject.getJSONArray("paymentList");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    OrderSearch orderSearch = new OrderSearch();
                    orderSearch.setName(jsonObject1.getString("name"));
                    orderSearch.setId(jsonObject1.getString("id"));
                    orderSearch.setType("paymentList");
                    mNoPay.add(orderSearch);
                }

            }

            if (jsonObject.has("memberType")) {
                morderSearch = new OrderSearch();
                morderSearch.setName("顾客");
                morderSearch.setType("memberType");
                morderSearch.setId("0");
                mNoPay.add(morderSearch);

                // getJSONArray and getString throw when a key is present but not an array or when
                // an item lacks "name" or "id". The catch then skips every later section.
                JSONArray jsonArray = jsonObject.getJSONArray("memberType");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    OrderSearch orderSearch = new OrderSearch();
                    orderSearch.setName(jsonObject1.getString("name"));
                    orderSearch.setId(jsonObject1.getString("id"));
                    // Member-type items use type "memberTypelist" while their header uses
                    // "memberType". Code matching on type must check both strings to cover the
                    // whole section.
                    orderSearch.setType("memberTypelist");
                    mNoPay.add(orderSearch);
                }


            }
            if (jsonObject.has("discountList")) {
                morderSearch = new OrderSearch();
                morderSearch.setName("参与优惠");
                morderSearch.setType("discountList");
                morderSearch.setId("0");
                mNoPay.add(morderSearch);

                JSONArray jsonArray = jsonObject.getJSONArray("discountList");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    OrderSearch orderSearch = new OrderSearch();
                    orderSearch.setName(jsonObject1.getString("name"));
                    orderSearch.setId(jsonObject1.getString("id"));
                    orderSearch.setType("discountList");
                    mNoPay.add(orderSearch);
                }


            }

            if (jsonObject.has("areaList")) {
                morderSearch = new OrderSearch();
                morderSearch.setName("区域");
                morderSearch.setType("areaList");
                morderSearch.setId("0");
                mOrderSearches.add(morderSearch);

                JSONArray jsonArray = jsonObject.getJSONArray("areaList");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    OrderSearch orderSearch = new OrderSearch();
                    orderSearch.setName(jsonObject1.getString("name"));
                    orderSearch.setId(jsonObject1.getString("id"));
                    orderSearch.setType("areaList");
                    mOrderSearches.add(orderSearch);
                }


            }
            if (jsonObject.has("tableList")) {
                morderSearch = new OrderSearch();
                morderSearch.setName("桌台");
                morderSearch.setType("tableList");
                morderSearch.setId("0");
                mTableList.add(morderSearch);

                JSONArray jsonArray = jsonObject.getJSONArray("tableList");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    OrderSearch orderSearch = new OrderSearch();
                    orderSearch.setName(jsonObject1.getString("name"));
                    orderSearch.setId(jsonObject1.getString("id"));
                    // Unlike the other sections, each table item also needs "areaId". A table
                    // without it throws and ends parsing.
                    orderSearch.setPid(jsonObject1.getString("areaId"));
                    orderSearch.setType("tableList");
                    mTableList.add(orderSearch);
                }


            }

            // The "other" header and items are appended after the area entries in the same list,
            // so that list can hold two header entries with id "0".
            if (jsonObject.has("otherList")) {
                morderSearch = new OrderSearch();
                morderSearch.setName("其他");
                morderSearch.setType("otherList");
                morderSearch.setId("0");
                mOrderSearches.add(morderSearch);

                JSONArray jsonArray = jsonObject.getJSONArray("otherList");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    OrderSearch orderSearch = new OrderSearch();
                    orderSearch.setName(jsonObject1.getString("name"));
                    orderSearch.setId(jsonObject1.getString("id"));
                    orderSearch.setType("otherList");
                    mOrderSearches.add(orderSearch);
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
