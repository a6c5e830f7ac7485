/*
 * Holds the logged-in user, the selected shop and two static lookup maps, one of brands and one of
 * all known shops, both keyed by shop id. refreshUserInfo fills the maps from a freshly loaded
 * PrimaryInfoEntity. Whenever either map is empty, getCacheBrandMap or getCacheShopMap instead
 * rebuilds them from the brandlist and shoplist JSON kept in preferences. The current user and
 * shop are read from preferences on first access and then kept in memory until replaced.
 */
package net.britevel.app.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.MyApplication;
import net.britevel.app.entiy.UserInfo;
import net.britevel.app.mvp.model.entity.PrimaryInfoEntity;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.arms.utils.PrefUtils;

public class UserInfoManager {
    /**
     * Lazily created single instance. The user and shop fields belong to it, while the two maps
     * below are static.
     */
    private static UserInfoManager instance;
    private UserInfoManager(){}

    public static UserInfoManager getInstance(){
        if(instance == null){
            instance = new UserInfoManager();
        }
        return instance;
    }

    /**
     * Static caches shared by every caller. The brand map holds top-level brands, with their
     * visible shops attached as sub-items by the preference rebuild. The shop map holds every
     * shop, including each brand's children.
     */
    private static Map<String,ShopInfo> cacheBrandMap = new HashMap<>();
    private static Map<String,ShopInfo> cacheShopMap = new HashMap<>();

    /**
     * Loaded from the userInfo preference on the first getCurrentUserInfo and replaced by
     * refreshUserInfo; nothing here writes it back to preferences.
     */
    private UserInfo currentUserInfo = null;

    /**
     * Filled from the shop_info_key preference on first read. setCurrentShopInfo only changes this
     * in-memory value.
     */
    private ShopInfo currentShopInfo = null;

    public String getShopId(){
        return TextUtils.valueOfNoNull(PrefUtils.getString(MyApplication.getContext(),"shopid"));
    }

    /**
     * If parsing yields null, the field stays null and the next call reads the preference again.
     */
    public ShopInfo getCurrentShopInfo(Context context){
        if(currentShopInfo == null){
            currentShopInfo = GsonUtil.parseJsonWithClass(PrefUtils.getString(context,"shop_info_key"),ShopInfo.class);
        }
        return currentShopInfo;
    }
    public void setCurrentShopInfo(ShopInfo shopInfo){
        currentShopInfo = shopInfo;
    }

    public UserInfo getCurrentUserInfo(Context context){
        if(currentUserInfo == null){
            currentUserInfo = GsonUtil.parseJsonWithClass(PrefUtils.getString(context,"userInfo"),UserInfo.class);
        }
        return currentUserInfo;
    }

    /**
     * Returns "" when the id is not cached. The lookup may first trigger a rebuild of both maps.
     */
    public static String getShopName(String shopId){
        String name = "";
        ShopInfo shop = getCacheShopMap().get(shopId);
        if(shop != null){
            name = shop.getName();
        }
        return name;
    }

    /**
     * True only when brand_id is not blank and equals the selected shopid.
     */
    public static boolean checkIsBrand(Context context){
        String brandId =  PrefUtils.getString(context,"brand_id");
        String shopId = PrefUtils.getString(context,"shopid");
        boolean result = false;
        if(!TextUtils.isEmptyOrOnlyWhiteSpace(brandId) && brandId.equals(shopId)){
            result = true;
        }

        return result;

    }

    /**
     * Rebuilds when either map is empty, adding onto whatever the other map still holds. Brands
     * from the brandlist preference become item type 0. Each direct or franchise shop with status
     * "0" becomes a type 1 sub-item. The first shop of a list, if it has that status, gets the
     * title flag and the full list size as its count, so a list of 5 with 2 shown still reports 5.
     * Every child enters the shop map whatever its status, and shoplist entries are added last,
     * replacing same-id entries. With no stored brands the brand map stays empty, so the
     * preferences are parsed again on every call.
     */
    public static Map<String, ShopInfo> getCacheBrandMap(){
        if(cacheShopMap.isEmpty()||cacheBrandMap.isEmpty()){
            List<ShopInfo> list = new ArrayList<>();

            List<ShopInfo> mList = new ArrayList<>();
            list = GsonUtil.parseJsonWithGson(TextUtils.valueOfNoNull(PrefUtils.getString(MyApplication.getContext(),"brandlist", "")),ShopInfo.class);
            if(list!=null){

                for (ShopInfo shopBean:list){
                    shopBean.setItemType(0);
                    List<ShopInfo> directList = shopBean.getDirect();
                    if(directList!=null&&!directList.isEmpty()) {
                        for (int i = 0; i < directList.size(); i++) {
                            ShopInfo item = directList.get(i);
                            if ("0".equals(item.getStatus())) {
                                if (i == 0) {
                                    item.setShowTitle(true);
                                    item.setShopNumber(NumberFormatUtils.getInt(directList.size()));
                                }
                                item.setItemType(1);
                                shopBean.addSubItem(item);
                            }
                            cacheShopMap.put(item.getShopId(), item);
                        }
                    }
                    List<ShopInfo> franchiseList = shopBean.getFranchise();
                    if(franchiseList!=null&&!franchiseList.isEmpty()) {
                        for (int i = 0; i < franchiseList.size(); i++) {
                            ShopInfo item = franchiseList.get(i);
                            if("0".equals(item.getStatus())) {
                                if (i == 0) {
                                    item.setShowTitle(true);
                                    item.setShopNumber(NumberFormatUtils.getInt(franchiseList.size()));
                                }
                                shopBean.addSubItem(item);
                                item.setItemType(1);
                            }
                            cacheShopMap.put(item.getShopId(),item);
                        }
                    }
                    cacheBrandMap.put(shopBean.getShopId(),shopBean);
                }
            }
            List<ShopInfo> cacheList = GsonUtil.parseJsonWithGson(TextUtils.valueOfNoNull(PrefUtils.getString(MyApplication.getContext(),"shoplist", "")),ShopInfo.class);
            if(cacheList!=null&&!cacheList.isEmpty()) {
                for (ShopInfo shopBean : cacheList) {
                    cacheShopMap.put(shopBean.getShopId(), shopBean);
                }
            }
        }
        return cacheBrandMap;
    }

    /**
     * Performs the same rebuild as getCacheBrandMap, leaving both maps in the same state, and
     * returns the shop map.
     */
    public static Map<String, ShopInfo> getCacheShopMap(){
        if(cacheShopMap.isEmpty()||cacheBrandMap.isEmpty()){
            List<ShopInfo> list = new ArrayList<>();

            List<ShopInfo> mList = new ArrayList<>();
            list = GsonUtil.parseJsonWithGson(TextUtils.valueOfNoNull(PrefUtils.getString(MyApplication.getContext(),"brandlist", "")),ShopInfo.class);
            if(list!=null){

                for (ShopInfo shopBean:list){
                    shopBean.setItemType(0);
                    List<ShopInfo> directList = shopBean.getDirect();
                    if(directList!=null&&!directList.isEmpty()) {
                        for (int i = 0; i < directList.size(); i++) {
                            ShopInfo item = directList.get(i);
                            if ("0".equals(item.getStatus())) {
                                if (i == 0) {
                                    item.setShowTitle(true);
                                    item.setShopNumber(NumberFormatUtils.getInt(directList.size()));
                                }
                                item.setItemType(1);
                                shopBean.addSubItem(item);
                            }
                            cacheShopMap.put(item.getShopId(), item);
                        }
                    }
                    List<ShopInfo> franchiseList = shopBean.getFranchise();
                    if(franchiseList!=null&&!franchiseList.isEmpty()) {
                        for (int i = 0; i < franchiseList.size(); i++) {
                            ShopInfo item = franchiseList.get(i);
                            if("0".equals(item.getStatus())) {
                                if (i == 0) {
                                    item.setShowTitle(true);
                                    item.setShopNumber(NumberFormatUtils.getInt(franchiseList.size()));
                                }
                                shopBean.addSubItem(item);
                                item.setItemType(1);
                            }
                            cacheShopMap.put(item.getShopId(),item);
                        }
                    }
                    cacheBrandMap.put(shopBean.getShopId(),shopBean);
                }
            }
            List<ShopInfo> cacheList = GsonUtil.parseJsonWithGson(TextUtils.valueOfNoNull(PrefUtils.getString(MyApplication.getContext(),"shoplist", "")),ShopInfo.class);
            if(cacheList!=null&&!cacheList.isEmpty()) {
                for (ShopInfo shopBean : cacheList) {
                    cacheShopMap.put(shopBean.getShopId(), shopBean);
                }
            }
        }
        return cacheShopMap;
    }

    /**
     * Replaces the map object itself, so a later clear in refreshUserInfo also empties the
     * caller's map. An empty map set here makes the next getter rebuild from preferences.
     */
    public static void setCacheShopMap(Map<String, ShopInfo> cacheShopMap) {
        UserInfoManager.cacheShopMap = cacheShopMap;
    }

    public static void setCacheBrandMap(Map<String, ShopInfo> cacheBrandMap) {
        UserInfoManager.cacheBrandMap = cacheBrandMap;
    }

    /**
     * Clears both caches first, so a null entity leaves them empty and the next getter rebuilds
     * from preferences. Unlike the preference rebuild, the status filter applies to brands rather
     * than their shops, and no sub-items are added. Null ids are stored under "". Any exception,
     * such as a missing shop list, ends the refresh with the maps partly filled.
     */
    public void refreshUserInfo(PrimaryInfoEntity primaryInfoEntity){
        cacheBrandMap.clear();
        cacheShopMap.clear();
        if(primaryInfoEntity!=null){
            try{
                currentUserInfo = primaryInfoEntity.getUser();
                PrimaryInfoEntity.ShopListBean shopsBean = primaryInfoEntity.getShopList();
                List<ShopInfo> noBrandList = shopsBean.getNoBrand();
                if (noBrandList != null && !noBrandList.isEmpty()) {
                    for (ShopInfo shopBean : noBrandList) {
                        cacheShopMap.put(TextUtils.valueOfNoNull(shopBean.getShopId()), shopBean);
                    }
                }

                List<ShopInfo> brandList = shopsBean.getBrand();
                // If no brand passes the status check, the brand map stays empty, so the next
                // cache getter rebuilds from preferences on top of the shop map filled here.
                if(brandList!=null&&!brandList.isEmpty()){
                    for (ShopInfo shopBean:brandList){
                        // A brand whose status is not "0" is left out of both maps, together with
                        // all of its shops.
                        if(!"0".equals(TextUtils.valueOfNoNull(shopBean.getStatus()))){
                            continue;
                        }
                        shopBean.setItemType(0);
                        cacheBrandMap.put(TextUtils.valueOfNoNull(shopBean.getShopId()),shopBean);
                        List<ShopInfo> directList = shopBean.getDirect();
                        if(directList!=null&&!directList.isEmpty()) {
                            for (int i = 0; i < directList.size(); i++) {
                                ShopInfo item = directList.get(i);
                                // The first shop of each list carries the title flag and the list
                                // size, which counts every shop in that list.
                                if (i == 0) {
                                    item.setShowTitle(true);
                                    item.setShopNumber(NumberFormatUtils.getInt(directList.size()));
                                }
                                cacheShopMap.put(TextUtils.valueOfNoNull(item.getShopId()),item);
                            }
                        }
                        List<ShopInfo> franchiseList = shopBean.getFranchise();
                        if(franchiseList!=null&&!franchiseList.isEmpty()) {
                            for (int i = 0; i < franchiseList.size(); i++) {
                                ShopInfo item = franchiseList.get(i);
                                if (i == 0) {
                                    item.setShowTitle(true);
                                    item.setShopNumber(NumberFormatUtils.getInt(franchiseList.size()));
                                }
                                cacheShopMap.put(TextUtils.valueOfNoNull(item.getShopId()),item);
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
