/*
 * Fills a static list of routers from the "entry" array of a response and sums their alarm counts
 * into allalarm. Each call to setRouters clears both before parsing.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.entiy.Router;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路由器状态管理
 */
public class RouterManager {

    public static int allalarm = 0;

    public static ArrayList<Router> routers;

    public static ArrayList<Router> getRouters() {
        // Creates the list lazily, because the public field can be null.
        if (routers == null) {
            routers = new ArrayList<>();
        }
        return routers;
    }

    public static void setRouters(JSONObject jobject) {

        if (routers == null) {
            routers = new ArrayList<>();
        }
        routers.clear();
        allalarm = 0;

        try {
            if (jobject.has("entry")) {
                JSONArray jentry = jobject.getJSONArray("entry");
                for (int i = 0; i < jentry.length(); i++) {
                    Router router = new Router();
                    JSONObject jo = jentry.getJSONObject(i);
                    // Each of these getters throws when its field is missing. The parse then
                    // stops, leaving earlier routers in the list and their alarms in allalarm.
                    router.setRouterName(jo.getString("routerName"));
                    router.setAlarmCount(jo.getInt("alarmCount"));
                    router.setRouterId(jo.getInt("routerId"));
                    router.setRouterStatus(jo.getInt("routerStatus"));

                    allalarm += router.getAlarmCount();

                    routers.add(router);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
