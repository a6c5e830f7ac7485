/*
 * Keeps one static, app-wide list of member-level entries, along with an overall charge total and
 * order count, all filled from a JSON response. setVipLevels clears the list and reads the two
 * totals from the "all" object. It then builds one VipLevel per element of "list", giving each a
 * color and its share of orders and charges as whole percentages of those totals. getVipLevels
 * returns this same list object, so callers see it emptied and refilled by the next setVipLevels
 * call.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.utils.CommonUtil;
import net.britevel.app.v11.memberrank.entity.VipLevel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipLevelManager {

    /**
     * 等级
     */
    private static ArrayList<VipLevel> vipLevels = new ArrayList<>();

    /**
     * Overall charge sum and order count from the "all" object. Each setVipLevels call overwrites
     * them, and they are the divisors for every entry's percentages.
     */
    public static double total, total_ordernum;

    public static ArrayList<VipLevel> getVipLevels() {
        return vipLevels;
    }

    /**
     * A JSONException is only printed. Entries built before it stay in the list. If "all" is
     * missing, the list stays empty and total and total_ordernum keep their earlier values.
     */
    public static void setVipLevels(JSONObject jsonObject) {

        if(vipLevels == null) {
            vipLevels = new ArrayList<>();
        }

        vipLevels.clear();

        try {
            JSONObject allObj = jsonObject.getJSONObject("all");
            total = allObj.getDouble("totalCharge");
            total_ordernum = allObj.getDouble("num");

            JSONArray listArr = jsonObject.getJSONArray("list");
            for (int i = 0; i < listArr.length(); i ++) {

                JSONObject itemObj = listArr.getJSONObject(i);
                VipLevel vipLevel = new VipLevel();
                vipLevel.setLevelId(itemObj.getString("levelId"));
                vipLevel.setLevelName(itemObj.getString("levelName"));
                vipLevel.setNum((float) itemObj.getDouble("num"));
                vipLevel.setTotalCharge((float) itemObj.getDouble("totalCharge"));

                // The first 29 entries take a color from the fixed CommonUtil.COLORS table by
                // index. Every later entry gets one from CommonUtil.getColor().
                if (i < 29) {
                    vipLevel.setColor(CommonUtil.COLORS[i%60]);
                } else {
                    vipLevel.setColor(CommonUtil.getColor());
                }

                if(total_ordernum > 0) {
                    // Example: 3 of 8 orders gives 37.5, which rounds to 38. The zero check above
                    // avoids dividing by zero.
                    vipLevel.setNper(Math.round(vipLevel.getNum()/total_ordernum * 100));
                } else {
                    vipLevel.setNper(0.0);
                }

                if(total > 0) {
                    vipLevel.setMper(Math.round(vipLevel.getTotalCharge()/total * 100));
                } else {
                    vipLevel.setMper(0.0);
                }

                vipLevel.setType(0);
                vipLevels.add(vipLevel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
