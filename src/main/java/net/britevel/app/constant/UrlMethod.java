/*
 * Relative API method paths grouped by area: turnover and category statistics, shop and job
 * selection, VIP data, staff logs, orders, app version, router and device control, push and
 * reports, login, and brand-wide statistics. Paths differ in prefix, letter case and leading
 * slash, so each value should be kept exactly as written.
 */
package net.britevel.app.constant;

/**
 * API 接口URLMethod常量
 */
public interface UrlMethod {

    /**
     * 获取分类金额列表
     */
    String CATEGORY_STATISTICS = "Api/Turnover/getCateList";

    /**
     * 获取所有店铺接口
     */
    String ACCESSLIST = "Api/ChooseShop/accesslist";
    /**
     * 获取品牌下所有店铺接口
     */
    String BRAND_ACCESS_LIST = "Api/Chooseshop/getBrandNaviList";

    /**
     * The job list, followed by reading and writing a job's permissions.
     */
    String JOB_LIST = "Api/chooseshop/getJobList";

    String JOB_PERISSIONS = "Api/chooseshop/permissions";

    String JOB_SETPERISSIONS = "Api/chooseshop/setPermissions";

    /**
     * 获取首页显示
     */
    String HOME_STATISTICS = "Api/Turnover/getNewHomeData";

    /**
     * 获取品牌首页显示
     */
    String GET_NEW_BRAND_STAT = "Api/Turnover/getNewBrandHomeData";


    /**
     * 获取分类商品列表
     */
    String CATEGORY_STATISTICS_DETAIL = "Api/Turnover/getCateStatDetail";

    /**
     * 获取分类商品列表详情
     */
    String CATEGORY_STATISTICS_DETAIL_DETAIL = "Api/Turnover/getCateDetail";


    /**
     * 获取商品列表
     */
    String GOODS_STATISTICS = "Api/Turnover/getGoodsStatistic";

    /**
     * 获得店铺员工商品销量列表
     */
    String GET_STAFF_GOODS_SALES_VOLUME = "Api/Turnover/getStaffGoodsSalesVolume";

    /**
     * 获得店铺员工套餐销量列表
     */
    String GET_STAFF_PACKAGE_SALES_VOLUME = "Api/Turnover/getStaffPackageSalesVolume";


    /**
     * 获取商品详情列表
     */
    String GOODS_STATISTICS_DETAIL = "Api/Turnover/getGoodsDetail";


    /**
     * 获取Vip统计列表
     */
    String VIPLEVEL_STATISTICS = "Api/vip/getCumulative";
    /**
     * Each shop-level VIP path here has a brand-level counterpart with Brand in its name.
     */
    String BRAND_VIPLEVEL_STATISTICS = "Api/vip/getBrandCumulative";

    String VIPACTIVE_STATISTICS = "Api/vip/getVipActive";
    String BRAND_VIPACTIVE_STATISTICS = "Api/vip/getBrandVipActive";

    String VIPLEVEL_STATISTICS_LEVEL = "Api/Vip/getStatisticsByLevel";

    /**
     * 获取店铺会员等级
     */
    String VIPLEVEL_STATISTICS_DETAIL = "Api/Vip/getShopMemberLevel";

    /**
     * Unlike its neighbours, this path begins with a slash.
     */
    String GET_POND_BY_TYPE = "/Api/Vip/getPondByType";
    String BRAND_MEMBER_ALLDATA = "Api/Vip/getBrandMember";
    String GET_POND_DETAIL = "Api/Vip/getPondDetail";

    /**
     * STAFF_LIST and STAFFLOG_LIST hold the same path; they are separate constants, so editing one
     * leaves the other unchanged.
     */
    String STAFF_LIST = "Api/StaffLog/getList";

    String STAFFLOG_LIST = "Api/StaffLog/getList";
    String STAFFLOG_LISTDETAIL = "Api/Stafflog/getListDetail";

    String WASTEORDER_STATISTICS = "Api/wasteorder/getList";


    /**
     * Order lookup by id lives under Orderstatistics rather than Api.
     */
    String ORDER_DETAIL = "Orderstatistics/getByOid";


    String PERSON_STATISTICS = "Api/Turnover/getPersonStatistic";

    String PERSON_STATISTICS_DETAIL = "Api/Turnover/getPersonDetail";


    String TABLE_STATISTICS = "Api/Turnover/getAreaStatistic";


    String TABLES_STATISTICS = "Api/Turnover/getTableStatistic";
    String TABLES_STATISTICS_DETAIL = "Api/Turnover/getTableDetail";


    String PAY_STATISTICS = "Api/Turnover/getPayStatistic";

    String PAY_STATISTICS_DETAIL = "Api/Turnover/getAreaDetail";

    /**
     * Order list under Api/order, apart from the Orderstatistics paths.
     */
    String ORDER_GETLIST = "Api/order/getList";


    String RETURN_STATISTICS = "Api/Turnover/getReturnList";
    String GET_RETURNDETAIL = "Api/Turnover/getReturnDetail";

    String GET_PREFERESTART_ANAL = "Api/Turnover/getPreferentialStat";

    String GET_PACKAGEDETAIL = "Api/Turnover/getPackageDetail";

    String GOODS_PACKAGESTATISTICS = "Api/Turnover/getPackageStatistic";

    String GET_RETURNLOG = "Api/Turnover/getReturnLog";

    /**
     * Staff list under the shop prefix, distinct from the StaffLog paths above.
     */
    String GET_STAFF_LIST = "shop/getStaffList";

    /**
     * 检查 app 版本 api接口
     */
    String GET_VERSION = "version/apk";
    /**
     * Router reads: info, Wi-Fi, alarm, reboot plan, intranet and blacklist; status, shop
     * configuration and polling sit one level deeper under router/router.
     */
    String GET_ROUTERINFO = "router/getRouterInfo";

    String ROUTER_GETWIFI = "router/getWifi";
    String ROUTER_GETALARM = "router/getAlarmSetting";
    String ROUTER_GETREBOOT = "router/getRebootPlan";
    String ROUTER_GETINTRANET = "router/getIntranet";
    String ROUTER_BLACKLIST = "router/getBlackList";
    String ROUTER_STATUS = "router/router/getRouterStatus";
    String ROUTER_SHOPFIG = "router/router/getShopConfiguration";

    String ROUTER_POLLING = "router/router/routerPolling";


    String CHANGE_DEVICETYPE = "device/changeDeviceType";

    String GET_DEVICELIST = "router/getDeviceList";

    /**
     * Router and device writes, matching most of the reads above.
     */
    String SET_ROUTER_PASSWORD = "router/setPassword";
    String ROUTER_SETWIFI = "router/setWifi";
    String ROUTER_SETALARM = "router/setAlarmConfig";
    String SET_BLACKLIST = "device/setBlackList";
    String ROUTER_REBOOT = "router/reboot";
    String ROUTER_SETLAN = "router/setLan";
    String ROUTER_SETREBOOTPLAN = "router/setRebootPlan";

    /**
     * Push device registration and removal, and report collection queries.
     */
    String DEREGISTER_SHOP_DEVICE = "Api/Push/deregisterShopDevice";

    String PUSH_GET_REPORTLIST = "Api/Report/getReportList";

    String PUSH_REGISTRATION_DEVICE = "Api/Push/registrationDevice";

    String PUSH_GETCOLLECTION_LIST = "Api/Report/getcollectionList";

    String PUSH_CONTENT_BY_COLLECTION_ID = "/Api/report/getContentByCollectionId";

    String PUSH_REGISTER_SHOP_DEVICE = "api/push/registerShopDevice";

    String PUSH_DEREGISTER = "Api/Push/deregister";

    String TURNOVER_GETLIST = "Api/Turnover/getTurnoverStat";

    /**
     * Conditions and the order list by condition, both under Orderstatistics.
     */
    String GET_CONDITION = "Orderstatistics/getCondition";

    String GET_ORDERLIST_BY_CONDITION = "Orderstatistics/getOrderListByCondition";


    /**
     * Alarm device count and the alarm device list, under the device prefix.
     */
    String GET_ALARMDEVICE_COUNT = "device/getAlarmCount";

    String GET_ALARMDEVICE = "device/getAlarmDevice";


    /**
     * Login paths to send a code, log in and reset a forgotten password; all begin with a slash.
     */
    String LOGIN_SEND_MESSAGE="/Entrance/sendCode";

    String LOGIN_lOGIN="/entry/login";

    String LOGIN_UPDATE_PASSWORD="/Entrance/doForgot";

    String PUSH_SET_COLLECTION_STATUS="Api/Report/setCollectionStatus";

    /**
     * Brand-level pay, turnover and preferential statistics; only the pay path begins with a
     * slash.
     */
    String GET_BRAND_PAY_STAT = "/Api/Turnover/getBrandPayStat";

    String GET_BRAND_STAT="Api/Turnover/getBrandStat";

    String GET_BRAND_TURNOVER_STAT="Api/Turnover/getBrandTurnoverStat";

    String GET_BRAND_PREFERENTIAL_STAT="Api/Turnover/getBrandPreferentialStat";

    String GET_BRAND_PREFERENTIAL_STATBY_SHOPIDS="Api/Turnover/getBrandPreferentialStatByShopIds";
    String GET_SHOP_LIST_STAT_SHOPIDS="Api/Turnover/getBrandStatByShopIds";

    String GET_PREFERENTIAL_ANAL="Api/Turnover/getPreferentialAnal";


    String MEMBER_ALLDATA = "Api/Vip/getMember";

    /**
     * Quick-pay and equity statistics use a lowercase api prefix.
     */
    String GET_BRAND_QUICK_PAY_STAT =  "api/turnover/getBrandQuickPayStat";

    String GET_EQUITY_STAT =  "api/Turnover/getEquityStat";

    String GET_QUICK_PAY_STAT =  "api/turnover/getQuickPayStat";
}
