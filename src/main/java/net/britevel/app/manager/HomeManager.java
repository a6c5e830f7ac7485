/*
 * Parses a home-screen statistics JSON payload into one shared static Home object that readers
 * fetch through getMhome. setHome copies turnover figures, then the optional member, return,
 * discount and order sections. Money values go through CommonUtil.DecimalFormat, while counts are
 * stored as strings. After parsing it derives a total order count from the four per-status counts.
 * The object is updated in place, so a field missing from a later payload keeps its earlier value.
 */
package net.britevel.app.manager;

import net.britevel.app.entiy.Home;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.LogEx;
import net.britevel.app.utils.NumberFormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeManager {
    /**
     * The single Home instance shared by every caller; setHome mutates it rather than replacing
     * it, so references obtained earlier from getMhome see each update.
     */
    private static Home mhome = new Home();

    public static Home getMhome(){
        return mhome;
    }

    /**
     * The "turnovelData" object is mandatory: getJSONObject throws JSONException when it is
     * missing, the outer catch logs it, and nothing else is parsed. Every other section is
     * optional and only touched when its key exists.
     */
    public static void setHome(JSONObject jsonObject){
        if(mhome ==null){
            mhome = new Home();
        }
        try {
            JSONObject datajson = jsonObject.getJSONObject("turnovelData");

            // Each has() guard means an absent key leaves the previous value on mhome instead of
            // clearing it. A payload without "consume" keeps the consume from the last call.
            if (datajson.has("recordAmount")) {
                mhome.setRecordAmount(datajson.getString("recordAmount"));
            }
            if (datajson.has("consume")) {
                // getDouble throws JSONException if the value can't be read as a number. That
                // aborts the rest of the method, leaving fields set before this point updated and
                // later ones untouched.
                mhome.setConsume(CommonUtil.DecimalFormat(datajson.getDouble("consume")));
            }
            if (datajson.has("consumeOA")) {
                mhome.setConsumeOA(CommonUtil.DecimalFormat(datajson.getDouble("consumeOA")));
            }
            if (datajson.has("person")) {
                mhome.setPerson(datajson.getString("person"));
            }
            if (datajson.has("consumePA")) {
                mhome.setConsumePA(CommonUtil.DecimalFormat(datajson.getDouble("consumePA")));
            }
            if (datajson.has("proprotion")) {
                mhome.setProprotion(datajson.getString("proprotion"));
            }
            // The member, return and discount sections are each optional and parsed independently,
            // so any subset of them may be present.
            if(jsonObject.has("vipData")){
                JSONObject vipdataobj = jsonObject.getJSONObject("vipData");
                if(vipdataobj.has("consume")){
                    mhome.setVipDataconsume(CommonUtil.DecimalFormat(vipdataobj.getDouble("consume")));
                }
                if(vipdataobj.has("recharge")){
                    mhome.setVipDatarecharge(CommonUtil.DecimalFormat(vipdataobj.getDouble("recharge")));
                }
                if(vipdataobj.has("personNum")){
                    mhome.setVipDatapersonNum(vipdataobj.getString("personNum"));
                }
            }
            if(jsonObject.has("returnData")){
                JSONObject returnDataobj = jsonObject.getJSONObject("returnData");
                if(returnDataobj.has("num")){
                    mhome.setReturnDatanum(returnDataobj.getString("num"));
                }
                if(returnDataobj.has("price")){
                    mhome.setReturnDataprice(CommonUtil.DecimalFormat(returnDataobj.getDouble("price")));
                }
            }
            // Every discount category has the same shape, a "num" count kept as a string and a
            // "price" amount passed through DecimalFormat. They are written to separate num/price
            // field pairs per category.
            if(jsonObject.has("discountData")){
                JSONObject discountDataobj = jsonObject.getJSONObject("discountData");
                if(discountDataobj.has("orderDiscount")){
                    JSONObject orderDiscountobjobj = discountDataobj.getJSONObject("orderDiscount");
                    if(orderDiscountobjobj.has("num")){
                        mhome.setOrderDiscount_num(orderDiscountobjobj.getString("num"));
                    }
                    if(orderDiscountobjobj.has("price")){
                        mhome.setOrderDiscount_price(CommonUtil.DecimalFormat(orderDiscountobjobj.getDouble("price")));
                    }
                }
                if(discountDataobj.has("orderDiscountForce")){
                    JSONObject orderDiscountForceobjobj = discountDataobj.optJSONObject("orderDiscountForce");
                    if(orderDiscountForceobjobj.has("num")){
                        mhome.setOrderDiscountForce_num(orderDiscountForceobjobj.getString("num"));
                    }
                    if(orderDiscountForceobjobj.has("price")){
                        mhome.setOrderDiscountForce_price(CommonUtil.DecimalFormat(orderDiscountForceobjobj.getDouble("price")));
                    }
                }
                if(discountDataobj.has("goodsDiscount")){
                    JSONObject goodsDiscountobjobj = discountDataobj.getJSONObject("goodsDiscount");
                    if(goodsDiscountobjobj.has("num")){
                        mhome.setGoodsDiscount_num(goodsDiscountobjobj.getString("num"));
                    }
                    if(goodsDiscountobjobj.has("price")){
                        mhome.setGoodsDiscount_price(CommonUtil.DecimalFormat(goodsDiscountobjobj.getDouble("price")));
                    }
                }
                if(discountDataobj.has("orderReduction")){
                    JSONObject orderReductionobjobj = discountDataobj.getJSONObject("orderReduction");
                    if(orderReductionobjobj.has("num")){
                        mhome.setOrderReduction_num(orderReductionobjobj.getString("num"));
                    }
                    if(orderReductionobjobj.has("price")){
                        mhome.setOrderReduction_price(CommonUtil.DecimalFormat(orderReductionobjobj.getDouble("price")));
                    }
                }
                if(discountDataobj.has("giveGoods")){
                    JSONObject giveGoodsobj = discountDataobj.getJSONObject("giveGoods");
                    if(giveGoodsobj.has("num")){
                        mhome.setGiveGoods_num(giveGoodsobj.getString("num"));
                    }
                    if(giveGoodsobj.has("price")){
                        mhome.setGiveGoods_price(CommonUtil.DecimalFormat(giveGoodsobj.getDouble("price")));
                    }
                }
                if(discountDataobj.has("coupon")){
                    JSONObject couponobj = discountDataobj.getJSONObject("coupon");
                    if(couponobj.has("num")){
                        mhome.setCoupon_num(couponobj.getString("num"));
                    }
                    if(couponobj.has("price")){
                        mhome.setCoupon_price(CommonUtil.DecimalFormat(couponobj.getDouble("price")));
                    }
                }
                if(discountDataobj.has("pointDeduction")){
                    JSONObject pointDeductionobj = discountDataobj.getJSONObject("pointDeduction");
                    if(pointDeductionobj.has("num")){
                        mhome.setPointDeduction_num(pointDeductionobj.getString("num"));
                    }
                    if(pointDeductionobj.has("price")){
                        mhome.setPointDeduction_price(CommonUtil.DecimalFormat(pointDeductionobj.getDouble("price")));
                    }
                }
                if(discountDataobj.has("vipReduction")){
                    JSONObject vipReductionobj = discountDataobj.getJSONObject("vipReduction");
                    if(vipReductionobj.has("num")){
                        mhome.setVipReduction_num(vipReductionobj.getString("num"));
                    }
                    if(vipReductionobj.has("price")){
                        mhome.setVipReduction_price(CommonUtil.DecimalFormat(vipReductionobj.getDouble("price")));
                    }
                }
                if(discountDataobj.has("vipDiscount")){
                    JSONObject vipDiscountobj = discountDataobj.getJSONObject("vipDiscount");
                    if(vipDiscountobj.has("num")){
                        mhome.setVipDiscount_num(vipDiscountobj.getString("num"));
                    }
                    if(vipDiscountobj.has("price")){
                        mhome.setVipDiscount_price(CommonUtil.DecimalFormat(vipDiscountobj.getDouble("price")));
                    }
                }
            }

            // The order statistics come in four status groups, yespay, nopay, waste and bill.
            // Their orderNum strings feed the total computed below.
            if(jsonObject.has("orderData")){
                JSONObject orderDataobj = jsonObject.getJSONObject("orderData");
                if(orderDataobj.has("yespay")){
                    JSONObject yespayobj = orderDataobj.getJSONObject("yespay");
                    if(yespayobj.has("orderNum")){
                        mhome.setYesorderNum(yespayobj.getString("orderNum"));
                    }
                    if(yespayobj.has("originalPrice")){
                        mhome.setYesoriginalPrice(CommonUtil.DecimalFormat(yespayobj.getDouble("originalPrice")));
                    }
                    if(yespayobj.has("consume")){
                        mhome.setYesconsume(CommonUtil.DecimalFormat(yespayobj.getDouble("consume")));
                    }
                    if(yespayobj.has("discountIndex")){
                        mhome.setYesdiscountIndex(yespayobj.getString("discountIndex"));
                    }
                    if(yespayobj.has("vipOrderNum")){
                        mhome.setYesvipOrderNum(yespayobj.getString("vipOrderNum"));
                    }
                }
                if(orderDataobj.has("nopay")){
                    JSONObject nopayobj = orderDataobj.getJSONObject("nopay");
                    if(nopayobj.has("orderNum")){
                        mhome.setNoOrderNum(nopayobj.getString("orderNum"));
                    }
                    if(nopayobj.has("originalPrice")){
                        // Unlike the getDouble calls above, optDouble does not throw on a
                        // non-numeric value. It returns NaN, which is then handed to
                        // DecimalFormat.
                        mhome.setNoOrderPrice(CommonUtil.DecimalFormat(nopayobj.optDouble("originalPrice")));
                    }
                }
                if(orderDataobj.has("waste")){
                    JSONObject wasteobj = orderDataobj.getJSONObject("waste");
                    if(wasteobj.has("orderNum")){
                        mhome.setWasteOrderNum(wasteobj.getString("orderNum"));
                    }
                    if(wasteobj.has("originalPrice")){
                        mhome.setWasteOrderPrice(CommonUtil.DecimalFormat(wasteobj.optDouble("originalPrice")));
                    }
                }
                if(orderDataobj.has("bill")){
                    JSONObject billobj = orderDataobj.getJSONObject("bill");
                    if(billobj.has("orderNum")){
                        mhome.setBillOrderNum(billobj.getString("orderNum"));
                    }
                    if(billobj.has("originalPrice")){
                        mhome.setBillOrderPrice(CommonUtil.DecimalFormat(billobj.optDouble("originalPrice")));
                    }
                }
            }
            // The total is computed in its own try, so a failure while summing is only logged and
            // does not undo the fields already parsed. It runs even when orderData was absent,
            // summing whatever counts remain from earlier calls.
            try {
                // Each count is converted with obj2int, with 0 passed as the fallback. For
                // example, yes "12", no "3", waste "1" and bill "0" give "16".
                int orderNumInt = NumberFormatUtils.obj2int(mhome.getYesorderNum(),0) + NumberFormatUtils.obj2int(mhome.getNoOrderNum(),0) + NumberFormatUtils.obj2int(mhome.getWasteOrderNum(),0)+
                        NumberFormatUtils.obj2int(mhome.getBillOrderNum(),0);
                mhome.setOrderNum(orderNumInt+"");
            }catch (Exception e){
                e.printStackTrace();
                LogEx.d("首页数据解析出错: -> ",e.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogEx.d("首页数据解析出错: -> ",e.toString());
        }

    }

}
