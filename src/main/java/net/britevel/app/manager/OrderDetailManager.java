/*
 * Parses one order's detail JSON into a single shared static ListBean that the detail screen reads
 * through getListBeen. setList first empties the bean's pay, detail and discount lists, then
 * copies the scalar fields that are present. It then rebuilds the detail, discount and pay lists
 * from their arrays. Scalar fields missing from a payload keep their previous values, while the
 * three lists end up empty when their keys are absent.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.v7.order.entity.DisountListEntity;
import net.britevel.app.v7.order.entity.OrderModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailManager {
    /**
     * Created lazily by whichever of the two methods runs first, so getListBeen never returns
     * null.
     */
    private static OrderModel.DataBean.ListBean listBeen;

    public static OrderModel.DataBean.ListBean getListBeen(){
        if(listBeen ==null){
            listBeen= new OrderModel.DataBean.ListBean();
        }
        return listBeen;
    }

    /**
     * Reuses the shared bean instead of making a new one, so one order's data overwrites the
     * previous order's in place.
     */
    public static void setList(JSONObject jsonObject){
        if(listBeen==null){
            listBeen= new OrderModel.DataBean.ListBean();
        }

        // The old lists are cleared in place before being replaced. Any reference a caller still
        // holds to a previous pay, detail or discount list becomes empty.
        if(listBeen.getPay()!=null){
            listBeen.getPay().clear();
        }
        if(listBeen.getDetail()!=null){
            listBeen.getDetail().clear();
        }
        if(listBeen.getDisountList()!=null){
            listBeen.getDisountList().clear();
        }
        try {
            // Each scalar is set only when its key exists, read with optString so the value is
            // stored as a string whatever its JSON type.
            if(jsonObject.has("status")){
                listBeen.setStatus(jsonObject.optString("status"));
            }

            if(jsonObject.has("price")){
                listBeen.setPrice(jsonObject.optString("price"));
            }

            if(jsonObject.has("delReason")){
                listBeen.setDelReason(jsonObject.optString("delReason"));
            }
            if(jsonObject.has("oid")){
                listBeen.setOid(jsonObject.optString("oid"));
            }
            if(jsonObject.has("billUser")){
                listBeen.setBillUser(jsonObject.optString("billUser"));
            }
            if(jsonObject.has("areaName")){
                listBeen.setAreaName(jsonObject.optString("areaName"));
            }
            if(jsonObject.has("tableName")){
                listBeen.setTableName(jsonObject.optString("tableName"));
            }
            if(jsonObject.has("createTime")){
                listBeen.setCreateTime(jsonObject.optString("createTime"));
            }
            if(jsonObject.has("updateTime")){
                listBeen.setUpdateTime(jsonObject.optString("updateTime"));
            }
            if(jsonObject.has("change")){
                listBeen.setChange(jsonObject.optString("change"));
            }
            if(jsonObject.has("person")){
                listBeen.setPerson(jsonObject.optString("person"));
            }
            if(jsonObject.has("updateName")){
                listBeen.setUpdateName(jsonObject.optString("updateName"));
            }
            if(jsonObject.has("createName")){
                listBeen.setCreateName(jsonObject.optString("createName"));
            }
            if(jsonObject.has("isVip")){
                listBeen.setIsVip(jsonObject.optString("isVip"));
            }
            if(jsonObject.has("fid")){
                listBeen.setFid(jsonObject.optString("fid"));
            }
            if(jsonObject.has("type")){
                listBeen.setType(jsonObject.optString("type"));
            }
            if(jsonObject.has("originalPrice")){
                listBeen.setOriginalPrice(jsonObject.optString("originalPrice"));
            }
            if(jsonObject.has("serialNum")){
                listBeen.setSerialNum(jsonObject.optString("serialNum"));
            }

            // A fresh list is built and swapped in. The cleared old list is not refilled.
            if(jsonObject.has("detail")){
                JSONArray jsonArray = jsonObject.getJSONArray("detail");
                ArrayList<OrderModel.DataBean.ListBean.DetailBean> mdetails = new ArrayList<>();
                for(int i =0 ;i<jsonArray.length();i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    OrderModel.DataBean.ListBean.DetailBean detail = new OrderModel.DataBean.ListBean.DetailBean();
                    // These item fields use optString without a has() check, so a missing key
                    // becomes an empty string rather than keeping any default.
                    detail.setItemNum(jsonObject1.optString("itemNum"));
                    detail.setItemName(jsonObject1.optString("itemName"));
                    detail.setReturnNum(jsonObject1.optString("returnNum"));
                    detail.setType(jsonObject1.optString("type"));
                    detail.setFreeNum(jsonObject1.optString("freeNum"));
                    mdetails.add(detail);
                }
                listBeen.setDetail(mdetails);
            }

            // Sections run in order detail, discountList, pay. A JSONException here, for example
            // "discountList" not being an array, leaves that list and the pay list cleared.
            if(jsonObject.has("discountList")){
                JSONArray dicountListarr = jsonObject.getJSONArray("discountList");
               ArrayList<DisountListEntity> disounts = new ArrayList<DisountListEntity>();
               for (int i =0; i<dicountListarr.length();i++){
                   DisountListEntity disounnt = new DisountListEntity();
                   JSONObject jsonObject1 = dicountListarr.getJSONObject(i);
                   // Discount fields are guarded by has(), so an absent key leaves that entity
                   // field at the DisountListEntity default instead of an empty string.
                   if(jsonObject1.has("id")){
                      disounnt.setId(jsonObject1.optString("id"));
                   }
                   if(jsonObject1.has("shopId")){
                       disounnt.setShopId(jsonObject1.optString("shopId"));
                   }
                   if(jsonObject1.has("oid")){
                       disounnt.setOid(jsonObject1.optString("oid"));
                   }
                   if(jsonObject1.has("type")){
                       disounnt.setType(jsonObject1.optString("type"));
                   }
                   if(jsonObject1.has("name")){
                       disounnt.setName(jsonObject1.optString("name"));
                   }
                   if(jsonObject1.has("discount")){
                       disounnt.setDiscount(jsonObject1.optString("discount"));
                   }
                   if(jsonObject1.has("price")){
                       disounnt.setPrice(jsonObject1.optString("price"));
                   }
                   if(jsonObject1.has("isDiscount")){
                       disounnt.setIsDiscount(jsonObject1.optString("isDiscount"));
                   }
                   disounts.add(disounnt);
               }
                listBeen.setDisountList(disounts);
            }

            // Each payment line keeps its name, amount (payNum) and type as strings.
            if(jsonObject.has("pay")){
                JSONArray jsonArray = jsonObject.getJSONArray("pay");
                ArrayList<OrderModel.DataBean.ListBean.PayBean>paybeans = new ArrayList<>();
                for(int i =0;i<jsonArray.length();i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    OrderModel.DataBean.ListBean.PayBean payBean = new OrderModel.DataBean.ListBean.PayBean();
                    payBean.setName(jsonObject1.optString("name"));
                    payBean.setPayNum(jsonObject1.optString("payNum"));
                    payBean.setType(jsonObject1.optString("type"));
                    paybeans.add(payBean);
                }
                listBeen.setPay(paybeans);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
