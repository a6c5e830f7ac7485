/*
 * Shared string keys for stored settings and screen arguments, server name tags with their base
 * addresses, and page numbers. Key values mix naming styles, so reuse these constants rather than
 * retyping the strings.
 */
package net.britevel.app.constant;

/**
 * 应用内常量
 */
public interface AppConstant {

    /**
     * Each tag is URL_NAME, a colon and a server name; the four tags line up with the four base
     * addresses below.
     */
    String BAI_CHUAN = "urlname:baichuan";
    String ZI_SHI = "urlname:zishi";
    String SHOU_WANG = "urlname:shouwang";
    String PGYER = "urlname:pgyer";

    String PGYER_URL = "https://www.pgyer.com/apiv2/app/";
    String BAI_CHUAN_URL = "https://bc.shopdata.example/";
    String ZI_SHI_URL = "https://m.shopdata.example/api/";
    String SHOU_WANG_URL = "https://b.shopdata.example/shop/";

    /**
     * Numeric page codes, unlike the string keys around them.
     */
    int PAGE_QUICK_PAY = 6;
    int PAGE_ZIYING_WAIMAI = 2;

    //保存手机号码和密码的key
    public static final String SAVE_PHONE = "phone";
    public static final String SAVE_PWD = "pwd";
    public static final String SAVE_SHOP_ID = "shopid";

    public static final String SERVER_TIME = "server_time";

    /**
     * 店铺id
     */
    String SHOP_ID = "shopId";
    String SHOP_ALL = "SHOP_ALL";

    String URL_NAME = "urlname";

    /**
     * 获取token
     */
    String ACCESS_TOKEN = "accessToken";


    String KEY_USER_INFO = "userInfo";
    String KEY_LOGIN_INFO = "loginInfo";
    String KEY_ACCESS_INFO = "accessInfo";


    String KEY_BRAND_SHOP = "brand_shop";

    /**
     * 用户选择店铺时间范围
     */
    String BEGIN_TIME_STAMP = "begin_time_stamp";
    String END_TIME_STAMP = "endTimestamp";

    String BATCH_ID = "bacthId";

    String TIME_TYPE = "timeType";
    /**
     * 是否刷新
     */
    String IS_REFRESH = "isRefresh";


    String MATERIEL_ID = "materielId";
    String MATERIEL_NAME = "materielName";
    String MATERIEL_BARCODE = "materielBarcode";

    String STAR_TIME = "starTime";
    String END_TIME = "endTime";
    String SHOP_INFO_KEY = "shop_info_key";
    String KEY_SHOP_OPEN_TIME = "open_time";

    String WAREHOUSE_ID = "warehouseId";

    String KEY_SD = "sdkey";

    /**
     * Router base address, kept apart from the four tagged servers above.
     */
    String ROUTER_BASE_URL = "http://smart.router.example/api/";

    String ALARM_Number_KEY = "ALARM_Number_KEY";

    String ALARM_Request_Time_KEY = "Alarm_Request_Time_Key";

    String KEY_USER_TYPE = "userType";

    String PAGE_TYPE = "page_type";

    String BRAND_ID_KEY = "brand_id";
    String BRAND_TITLE = "brand_title";
    String ROUTER_ID_KEY = "router_id";

    String BRAND_SHOP_LIST = "brand_shop_list";

    String STATISTICS_TYPE = "statisticsType";

    String DATE_TYPE_KEY = "date_type";
}
