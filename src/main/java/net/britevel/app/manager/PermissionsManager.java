/*
 * Turns a permission response into two static caches that the rest of the app reads: a list of
 * top-level menu groups with their menu children, and a map from every child id to its child.
 * setPermissionJson clears both caches and then refills them. checkIsHadAccessPermission answers
 * from the map, so it returns false until a parse or setCachePermissionsMap has filled it. The
 * same parse also sets Job from the response's userInfo roleName.
 */
package net.britevel.app.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.v3.menu.PermissionsChild;
import net.britevel.app.v3.menu.PermissionsInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权限数据管理
 */
public class PermissionsManager {

    /**
     * 职称
     */
    public static String Job = "Boss";

    /**
     * 注意这个数据，已经去掉了 大分类不是 父节点的数据
     */
    private static ArrayList<PermissionsInfo> permissionsInfos = new ArrayList<>();


    //把后台返回的所有的子类 Id 和 name 全部保存起来,用来快速判断是否有权限
    private static Map<Integer, PermissionsChild> cachePermissionsMap = new HashMap<>();


    /**
     * Returns true only when the map holds an entry under id and that entry's own id, passed
     * through obj2int with 0 as the second argument, equals id. A map installed through
     * setCachePermissionsMap whose keys differ from its children's ids therefore gives false.
     */
    public static boolean checkIsHadAccessPermission(int id) {

        //检测缓存数据是否有了
        if (cachePermissionsMap == null || cachePermissionsMap.isEmpty()) {
            return false;
        }

        PermissionsChild permissionsChild = cachePermissionsMap.get(id);
        if (permissionsChild == null || id != NumberFormatUtils.obj2int(permissionsChild.getId(), 0)) {
            return false;
        }
        return true;
    }


    public static Map<Integer, PermissionsChild> getCachePermissionsMap() {
        return cachePermissionsMap;
    }

    /**
     * Swaps in the given map. Later calls to setPermissionJson clear and refill whatever map is
     * current, so the map passed here gets mutated, and a null map makes that clear() throw
     * NullPointerException.
     */
    public static void setCachePermissionsMap(Map<Integer, PermissionsChild> childMap) {
        cachePermissionsMap = childMap;
    }

    public static ArrayList<PermissionsInfo> getPermissionsInfos() {
        return permissionsInfos;
    }

    /**
     * As with the map, setPermissionJson clears and refills whichever list is installed here.
     */
    public static void setPermissionsInfos(ArrayList<PermissionsInfo> permission) {
        PermissionsManager.permissionsInfos = permission;
    }

    /**
     * 设置权限数据
     *
     * @param object
     */
    public static void setPermissionJson(JSONObject object) {
        // Both caches are emptied before parsing. If a JSONException occurs partway through, they
        // keep only the groups and children read before the error.
        permissionsInfos.clear();
        cachePermissionsMap.clear();
        try {
            if (object.has("data")) {
                JSONArray datas = object.getJSONArray("data");
                if (datas.length() > 0) {
                    // Only the first element of data is read, and its child array holds the
                    // groups.
                    JSONObject data = datas.getJSONObject(0);
                    // Starts as an empty array, so a missing child key leaves both caches empty.
                    JSONArray childs = new JSONArray();
                    if (data.has("child")) {
                        childs = data.getJSONArray("child");
                    }
                    for (int i = 0; i < childs.length(); i++) {
                        JSONObject jchild = childs.getJSONObject(i);
                        PermissionsInfo info = new PermissionsInfo();
                        info.setName(jchild.getString("title"));
                        info.setId(jchild.getInt("id"));
                        // optBoolean yields false when isMenu is absent, so a group without that
                        // flag is left out of permissionsInfos.
                        info.setMenu(jchild.optBoolean("isMenu"));

                        ArrayList<PermissionsChild> permissionsChilds = new ArrayList<PermissionsChild>();
                        // getJSONArray throws when a group has no child array, and that ends the
                        // whole parse at this group.
                        JSONArray jchilds = jchild.getJSONArray("child");
                        for (int j = 0; j < jchilds.length(); j++) {
                            JSONObject object1 = jchilds.getJSONObject(j);
                            PermissionsChild child = new PermissionsChild();
                            child.setId(object1.getInt("id"));
                            child.setName(object1.getString("title"));
                            child.setMenu(object1.optBoolean("isMenu"));
                            // Only menu children appear in the group's list, but every child, menu
                            // or not, is cached on the next line. Access checks therefore cover
                            // non-menu permissions too.
                            if (child.isMenu()) {
                                permissionsChilds.add(child);
                            }
                            // For duplicate ids the later child replaces the earlier one in the
                            // map.
                            cachePermissionsMap.put(NumberFormatUtils.obj2int(child.getId(), 0), child);
                        }
                        info.setPermissionsChild(permissionsChilds);

                        // Children of a non-menu group are still cached, even though the group
                        // itself is not listed.
                        if (info.isMenu()) {
                            permissionsInfos.add(info);
                        }
                    }
                }
            }

            // Without userInfo, Job keeps its previous value, which starts as "Boss".
            if (object.has("userInfo")) {
                JSONObject userInfo = object.getJSONObject("userInfo");
                Job = userInfo.getString("roleName");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
