/*
 * Declares the HTTP endpoints that Retrofit turns into RxJava Observables. Each method maps to one
 * GET or POST, and the request runs only when the returned Observable is subscribed. Every method
 * carries a static header named urlname whose value (shouwang, baichuan, zishi or pgyer) groups
 * the endpoints. GET methods pass a @QueryMap as query parameters, while POST methods pair
 * @FormUrlEncoded with @FieldMap to send a form body. All responses except checkApp's are wrapped
 * in BaseResponse; checkApp returns UpdateInfo directly and uses a leading-slash path, which
 * Retrofit resolves from the host root rather than the base URL's path.
 */
package net.britevel.app.mvp.model.api.service;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.britevel.app.mvp.model.entity.BaseResponse;
import net.britevel.app.mvp.model.entity.BatchDetailEntity;
import net.britevel.app.mvp.model.entity.BrandTurnoverStatEntity;
import net.britevel.app.mvp.model.entity.FastPayInfo;
import net.britevel.app.mvp.model.entity.MaterialDetailEntity;
import net.britevel.app.mvp.model.entity.MaterialLogEntity;
import net.britevel.app.mvp.model.entity.MenuInfoEntity;
import net.britevel.app.mvp.model.entity.PayTypeEntity;
import net.britevel.app.mvp.model.entity.PhysicalCardBean;
import net.britevel.app.mvp.model.entity.PhysicalCardDetail;
import net.britevel.app.mvp.model.entity.PhysicalCardRecordList;
import net.britevel.app.mvp.model.entity.PhysicalCardType;
import net.britevel.app.mvp.model.entity.PrimaryInfoEntity;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.model.entity.StockStatEntity;
import net.britevel.app.mvp.model.entity.TakeoutEntity;
import net.britevel.app.mvp.model.entity.TakeoutShopIdsEntity;
import net.britevel.app.mvp.model.entity.TurnoverStatEntity;
import net.britevel.app.mvp.model.entity.UnitRelationEntity;
import net.britevel.app.mvp.model.entity.UserRole;
import net.britevel.app.mvp.model.entity.UserStaff;
import net.britevel.app.mvp.model.entity.WaimaiOrder;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.model.entity.WarehouseEntity;
import net.britevel.app.mvp.model.entity.WeightGoodsConfig;
import net.britevel.app.v0.update.UpdateInfo;
import net.britevel.app.v13.employeelist.entity.Staff;
import net.britevel.app.v8.discount.entity.DiscountEntity;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;
import net.britevel.app.v9.turnover.entity.TurnOverItem;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 不同项目的共有接口,建议放这里
 */

public interface CommonService {

    /**
     * This overload sends the GET with no query string; the one below hits the same path with
     * caller-chosen query parameters. Java allows both because their parameter lists differ.
     */
    @Headers({"urlname:shouwang"})
    @GET("shop/Entry/getAllArea")
    Observable<BaseResponse<List<ShopArea>>> getAllArea();

    /**
     * 选择店铺
     *
     * @return
     */
    @Headers({"urlname:shouwang"})
    @GET("shop/Entry/getAllArea")
    Observable<BaseResponse<List<ShopArea>>> getAllArea(@QueryMap Map<String, String> params);

    /**
     * Each map entry becomes one URL-encoded query parameter, so a map {a=1, b=2} yields ?a=1&b=2
     * on this path. The response's data is typed as a list of TurnOverItem.
     */
    @Headers({"urlname:baichuan"})
    @GET("api/Turnover/getTurnoverStat")
    Observable<BaseResponse<List<TurnOverItem>>> getTurnoverStat(@QueryMap Map<String, String> params);

    /**
     * Uses the same TurnOverItem list type as getTurnoverStat, so one rendering path can serve
     * both results. Paths in this interface mix lowercase api and capitalised Api, and Retrofit
     * sends each exactly as written.
     */
    @Headers({"urlname:baichuan"})
    @GET("api/Turnover/getEquityStat")
    Observable<BaseResponse<List<TurnOverItem>>> getEquityStat(@QueryMap Map<String, String> params);

    /**
     * Unlike the two list calls above, data here is typed as a single TurnoverStatEntity object
     * rather than a list.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getNewTurnoverStat")
    Observable<BaseResponse<TurnoverStatEntity>> getNewTurnoverStat(@QueryMap Map<String, String> params);

    /**
     * Platform-level turnover comes back in the same TurnOverItem list shape as the store-level
     * calls above.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getPlatformTurnoverStat")
    Observable<BaseResponse<List<TurnOverItem>>> getPlatformTurnoverStat(@QueryMap Map<String, String> params);

    /**
     * Shop ids travel as ordinary query entries in params, and the result is one
     * TakeoutShopIdsEntity per list element.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getTakeoutStatByShopIds")
    Observable<BaseResponse<List<TakeoutShopIdsEntity>>> getTakeoutStatByShopIds(@QueryMap Map<String, String> params);

    /**
     * The result type comes from the v9 turnover package rather than the shared entity package,
     * unlike most results here.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getBrandStatByShopIds")
    Observable<BaseResponse<List<BrandShopNewEntity>>> getBrandStatByShopIds(@QueryMap Map<String, String> params);

    /**
     * Same list-of-TurnOverItem shape as getPlatformTurnoverStat, but on the takeout-platform
     * path.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getTakeoutPlatformTurnoverStat")
    Observable<BaseResponse<List<TurnOverItem>>> getTakeoutPlatformTurnoverStat(@QueryMap Map<String, String> params);

    /**
     * The parameter is declared as Map, so any Map implementation works despite the name hashMap.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getTakeoutTurnoverStat")
    Observable<BaseResponse<TakeoutEntity>> getTakeoutTurnoverStat(@QueryMap Map<String, String> hashMap);

    /**
     * Returns one BrandTurnoverStatEntity object rather than per-shop rows.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getBrandTurnoverStat")
    Observable<BaseResponse<BrandTurnoverStatEntity>> getBrandTurnoverStat(@QueryMap Map<String, String> hashMap);

    /**
     * The summary call decodes into PayTypeEntity, while its detail counterpart below decodes into
     * TakeoutEntity.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getNewPayStatistic")
    Observable<BaseResponse<PayTypeEntity>> getNewPayStatistic(@QueryMap Map<String, String> params);

    /**
     * Shares the TakeoutEntity result type with getTakeoutTurnoverStat, getBrandPlatTurnStat and
     * getBrandTakeoutData, so those four calls decode the same shape.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getNewPayStatisticDetail")
    Observable<BaseResponse<TakeoutEntity>> getNewPayStatisticDetail(@QueryMap Map<String, String> params);

    /**
     * Returns one aggregate object; the ByShopIds variant below returns per-shop rows instead.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getBrandPlatTurnStat")
    Observable<BaseResponse<TakeoutEntity>> getBrandPlatTurnStat(@QueryMap Map<String, String> params);

    /**
     * Uses the same TakeoutShopIdsEntity row type as getTakeoutStatByShopIds, so per-shop lists
     * from both calls share a shape.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getBrandPlatTurnStatByShopIds")
    Observable<BaseResponse<List<TakeoutShopIdsEntity>>> getBrandPlatTurnStatByShopIds(@QueryMap Map<String, String> params);

    /**
     * DiscountEntity comes from the v8 discount package, so its structure is defined outside the
     * shared entity package.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getNewDiscountData")
    Observable<BaseResponse<DiscountEntity>> getNewDiscountData(@QueryMap Map<String, String> params);

    /**
     * This is the fourth TakeoutEntity-returning call in the turnover group.
     */
    @Headers({"urlname:baichuan"})
    @GET("Api/Turnover/getBrandTakeoutData")
    Observable<BaseResponse<TakeoutEntity>> getBrandTakeoutData(@QueryMap Map<String, String> params);

    @Headers("urlname:shouwang")
    @GET("shop/chooseshop/getBusinessMenu")
    Observable<BaseResponse<List<MenuInfoEntity>>> getBusinessMenu();

    @Headers("urlname:zishi")
    @POST("api/Scanpayconfig/getAllCodeList")
    @FormUrlEncoded
    Observable<BaseResponse<List<Staff>>> getAllCodeList(@FieldMap Map<String, String> map);

    /**
     * Sent to the zishi group, yet it decodes into the same WaimaiOrderEntity type as
     * getOrderDetail on the baichuan group.
     */
    @Headers("urlname:zishi")
    @GET("api/order/getOrderByTimeType")
    Observable<BaseResponse<WaimaiOrderEntity>> getOrderByTimeType(@QueryMap Map<String, String> params);

    /**
     * The detail call shares WaimaiOrderEntity with getOrderByTimeType, so one mapping can handle
     * both.
     */
    @Headers("urlname:baichuan")
    @GET("api/takeout/getOrderDetail")
    Observable<BaseResponse<WaimaiOrderEntity>> getOrderDetail(@QueryMap Map<String, String> params);

    /**
     * The data is typed as one WaimaiOrder object rather than a List.
     */
    @Headers("urlname:baichuan")
    @GET("api/takeout/getOrderList")
    Observable<BaseResponse<WaimaiOrder>> getTakeOutOrderList(@QueryMap Map<String, String> params);

    @Headers("urlname:shouwang")
    @POST("shop/entry/login")
    @FormUrlEncoded
    Observable<BaseResponse<PrimaryInfoEntity>> getLoginInfo(@FieldMap Map<String, String> map);

    /**
     * 查询快速收银是否开通
     *
     * @param map
     * @return
     */
    @Headers("urlname:zishi")
    @POST("api/Reportstatistics/getScanPayOrderByCodes")
    @FormUrlEncoded
    Observable<BaseResponse<FastPayInfo>> getScanPayOrderByCodes(@FieldMap Map<String, String> map);

    /**
     * 判断是否获取订单
     *
     * @return
     */
    @Headers("urlname:zishi")
    @GET("api/Reportstatistics/getScanPayData")
    Observable<BaseResponse<Boolean>> getScanPayData(@QueryMap Map<String, String> map);

    /**
     * 启动快速收银订单数据
     *
     * @return
     */
    @Headers("urlname:zishi")
    @POST("api/Reportstatistics/scanPayQuery")
    @FormUrlEncoded
    Observable<BaseResponse<String>> startScanPayQuery(@FieldMap Map<String, String> map);

    /**
     * 定时查询任务状态
     *
     * @return
     */
    @Headers("urlname:zishi")
    @GET("api/Reportstatistics/getTaskStatus")
    Observable<BaseResponse<Boolean>> queryGetTaskStatus(@QueryMap Map<String, String> map);

    //获取物理卡类别列表
    @Headers({"urlname:zishi"})
    @GET("api/Cardtype/getList")
    Observable<BaseResponse<List<PhysicalCardType>>> getPhysicalCardTypeList();

    //获取物理卡列表
    @Headers({"urlname:zishi"})
    @GET("Api/MemberCard/getCardList")
    Observable<BaseResponse<PhysicalCardBean>> getPhysicalCardList(@QueryMap Map<String, String> map);

    //通过卡号获取物理卡信息
    @Headers({"urlname:zishi"})
    @POST("api/Membercard/getCradByCardId")
    @FormUrlEncoded
    Observable<BaseResponse<PhysicalCardDetail>> getCardByCardNumber(@FieldMap Map<String, String> map);

    //通过卡获取消费明细列表
    @Headers({"urlname:zishi"})
    @GET("api/MemberConsume/getCardConsumeList")
    Observable<BaseResponse<PhysicalCardRecordList>> getCardConsumeList(@QueryMap Map<String, String> map);

    //获取卡消费记录
    @Headers({"urlname:zishi"})
    @GET("api/MemberConsume/getCardRecordList")
    Observable<BaseResponse<PhysicalCardRecordList>> getCardRecordList(@QueryMap Map<String, String> map);

    /**
     * 升级
     *
     * @return
     */
    @FormUrlEncoded
    @Headers({"urlname:pgyer"})
    @POST("/apiv2/app/check")
    Observable<UpdateInfo> checkApp(@FieldMap Map<String, String> params);

    /**
     * 获取扫码秤配置列表
     *
     * @param params
     * @return
     */
    @Headers({"urlname:shouwang"})
    @POST("shop/Weighgoods/getList")
    @FormUrlEncoded
    Observable<BaseResponse<List<WeightGoodsConfig>>> getWeightGoodsConfigList(@FieldMap Map<String, String> params);

    /**
     * 获取物料日志
     *
     * @param params
     * @return
     */
    @Headers({"urlname:baichuan"})
    @GET("api/invoicing/getMaterialLogList")
    Observable<BaseResponse<MaterialLogEntity>> getMaterialLogList(@QueryMap Map<String, String> params);

    /**
     * 获取原料详情
     *
     * @param params
     * @return
     */
    @Headers({"urlname:baichuan"})
    @GET("api/Material/getMaterialDetail")
    Observable<BaseResponse<MaterialDetailEntity>> getMaterialDetail(@QueryMap Map<String, String> params);

    /**
     * 批次明细
     *
     * @param params
     * @return
     */
    @Headers({"urlname:baichuan"})
    @GET("api/Invoicing/getLogBatchDetail")
    Observable<BaseResponse<BatchDetailEntity>> getLogBatchDetail(@QueryMap Map<String, String> params);

    /**
     * 获取库存统计
     *
     * @param params
     * @return
     */
    @GET("api/Materialstatistic/getStockStat")
    @Headers({"urlname:baichuan"})
    Observable<BaseResponse<StockStatEntity>> getStockStat(@QueryMap Map<String, String> params);

    /**
     * 库存盘点统计
     *
     * @param params
     * @return
     */
    @GET("api/Materialstatistic/getCheckInventoryStat")
    @Headers({"urlname:baichuan"})
    Observable<BaseResponse<StockStatEntity>> getCheckInventoryStat(@QueryMap Map<String, String> params);

    /**
     * 报损统计
     *
     * @param params
     * @return
     */
    @GET("api/Materialstatistic/getLossStat")
    @Headers({"urlname:baichuan"})
    Observable<BaseResponse<StockStatEntity>> getLossStat(@QueryMap Map<String, String> params);

    /**
     * 获取调拨统计
     *
     * @param params
     * @return
     */
    @GET("api/Materialstatistic/getTransferStat")
    @Headers({"urlname:baichuan"})
    Observable<BaseResponse<StockStatEntity>> getTransferStat(@QueryMap Map<String, String> params);

    /**
     * 获取仓库列表
     *
     * @param params
     * @return
     */
    @GET("api/warehouse/getWarehouseList")
    @Headers({"urlname:baichuan"})
    Observable<BaseResponse<List<WarehouseEntity>>> getWarehouseList(@QueryMap Map<String, String> params);

    /**
     * 获取原料单位关系
     *
     * @param params
     * @return
     */
    @GET("api/material/getUnitRelation")
    @Headers({"urlname:baichuan"})
    Observable<BaseResponse<List<UnitRelationEntity>>> getUnitRelation(@QueryMap Map<String, String> params);

    /**
     * Reuses PhysicalCardRecordList, like getCardConsumeList and getCardRecordList, but queries
     * the api/Member path instead of api/MemberConsume.
     */
    @Headers({"urlname:zishi"})
    @GET("api/Member/getRecordList")
    Observable<BaseResponse<PhysicalCardRecordList>> getMemberCardRecordList(@QueryMap Map<String, String> map);

    // 获取员工用户列表
    @Headers({"urlname:shouwang"})
    @GET("shop/User/getList")
    Observable<BaseResponse<List<UserStaff>>> getUserStaffList();

    // 获取员工角色列表
    @Headers({"urlname:shouwang"})
    @GET("shop/role/getUserRoleList")
    Observable<BaseResponse<List<UserRole>>> getUserRoleList();
}
