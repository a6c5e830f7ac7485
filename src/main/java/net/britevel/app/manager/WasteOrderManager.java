/*
 * Keeps one static list of waste-order records rebuilt from a JSON response. setWasteOrders clears
 * the list and adds one WasteOrder per element of the "list" array. getWasteOrders returns that
 * same list object.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.entiy.WasteOrder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WasteOrderManager {
    /**
     * 废单列表
     */
    private static ArrayList<WasteOrder> wasteOrders = new ArrayList<>();

    public static ArrayList<WasteOrder> getWasteOrders() {
        return wasteOrders;
    }

    /**
     * If "list" is absent or not an array, the printed JSONException leaves the list empty,
     * because it was cleared first. An element that is not an object stops parsing there, and the
     * entries added before it are kept.
     */
    public static void setWasteOrders(JSONObject jsonObject) {

        if(wasteOrders == null) {
            wasteOrders = new ArrayList<>();
        }
        wasteOrders.clear();

        try {

            JSONArray listArr = jsonObject.getJSONArray("list");
            for (int i = 0; i < listArr.length(); i ++) {

                JSONObject itemObj = listArr.getJSONObject(i);
                WasteOrder wasteOrder = new WasteOrder();

                // optString gives an empty string for a missing field, so an absent field never
                // aborts parsing. Every value, including counts and times, is stored as text.
                wasteOrder.setConsume(itemObj.optString("consume"));
                wasteOrder.setCreateTime(itemObj.optString("createTime"));
                wasteOrder.setOid(itemObj.optString("oid"));
                wasteOrder.setPersonNum(itemObj.optString("personNum"));
                wasteOrder.setReason(itemObj.optString("reason"));
                wasteOrder.setTableName(itemObj.optString("tableName"));
                wasteOrder.setUname(itemObj.optString("uname"));
                wasteOrder.setUpdateTime(itemObj.optString("updateTime"));
                wasteOrders.add(wasteOrder);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
