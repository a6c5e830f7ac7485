/*
 * Turns a dish-return statistics response into static totals and a list of ReturnCase entries.
 * Each entry gets a display color and three percentages: its share of the total count, its share
 * of the total consume, and its count relative to the largest count. The totals are read before
 * the list, so the per-entry shares use this response's totals. The share against the largest
 * count needs a second pass, because that maximum is known only after every entry is read.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.v6.returnfood.entity.ReturnCase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退菜管理员
 */
public class ReturnDishManager {

    private static ArrayList<ReturnCase> returnCases = new ArrayList<>();

    /**
     * total and consume are not reset. When "total" is missing they keep the previous call's
     * values, and the shares use those values.
     */
    public static double total = 0;

    public static double consume = 0;

    public static ArrayList<ReturnCase> getReturnCases() {
        return returnCases;
    }

    /**
     * Largest "num" in the current list. It is reset at each call and used as the denominator for
     * maxPer.
     */
    private static double maxNumber = 0;

    public static void setReturn(JSONObject jobject) {

        if (returnCases == null) {
            returnCases = new ArrayList<>();
        }

        maxNumber = 0;
        returnCases.clear();
        try {
            if (jobject.has("total")) {
                JSONObject jtotal = jobject.getJSONObject("total");
                total = NumberFormatUtils.obj2double(jtotal.getString("num"), 0);
                consume = NumberFormatUtils.obj2double(jtotal.getString("consume"), 0);
            }
            // getJSONArray throws when "list" is absent. The exception is caught, so the list
            // stays empty.
            JSONArray jlist = jobject.getJSONArray("list");
            for (int i = 0; i < jlist.length(); i++) {
                JSONObject jo = jlist.getJSONObject(i);
                ReturnCase returnCase = new ReturnCase();
                returnCase.setReturncase(jo.optString("reasonName"));
                returnCase.setReturnnum(jo.optDouble("num"));
                returnCase.setReturnprice(jo.optString("consume"));
                returnCase.setConsume(jo.optString("consume"));
                returnCase.setReasonId(jo.optString("reasonId"));
                returnCase.setGid(jo.optString("gid"));
                returnCase.setgName(jo.optString("gName"));
                // This call overrides the previous one: "name" is used when present, and "gName"
                // otherwise.
                returnCase.setgName(jo.optString("name", jo.optString("gName")));
                returnCase.setStaffName(jo.optString("staffName"));
                returnCase.setTotalNum(jo.optString("totalNum"));
                returnCase.setPackageId(jo.optString("packageId"));
                returnCase.setTime(jo.optLong("time"));

                double num = NumberFormatUtils.obj2double(jo.optString("num"), 0);
                if (num > maxNumber) {
                    maxNumber = num;
                }

                // The first 29 entries take palette colors by index. Later entries get colors from
                // CommonUtil.getColor().
                if (i < 29) {
                    returnCase.setColor(CommonUtil.COLORS[i % 60]);
                } else {
                    returnCase.setColor(CommonUtil.getColor());
                }

                double retunNum = NumberFormatUtils.obj2double(returnCase.getReturnnum(), 0);
                double retunPrice = NumberFormatUtils.obj2double(returnCase.getConsume(), 0);

                double totalNum = NumberFormatUtils.obj2double(total, 0);
                double totalPrice = NumberFormatUtils.obj2double(consume, 0);

                // Example: 3 returns out of a total of 12 gives per 25. A total of 0 or less gives
                // 0.
                if (totalNum > 0) {
                    returnCase.setPer(retunNum / totalNum * 100);
                } else
                    returnCase.setPer(0);

                if (totalPrice > 0) {
                    returnCase.setMoneyPer(retunPrice / totalPrice * 100);
                } else
                    returnCase.setMoneyPer(0);

                returnCases.add(returnCase);
            }
            // Second pass: with a largest count of 8, an entry with 2 returns gets maxPer 25.
            if (!returnCases.isEmpty()) {
                for (ReturnCase returnCase : returnCases) {
                    if (maxNumber > 0) {
                        returnCase.setMaxPer(NumberFormatUtils.obj2double(returnCase.getReturnnum(), 0) / maxNumber * 100);
                    } else
                        returnCase.setMaxPer(0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
