/*
 * Opens a Flutter screen from Android and sets up its communication channels. The two static
 * helpers build an intent aimed at this activity with the same action and the same "route" extra.
 * startFlutter fills that extra with a Flutterdata object turned into JSON and starts the
 * activity. getFlutterIntent puts a plain route string there and returns the intent without
 * starting it. On creation the activity starts Flutter initialization and creates itself. It then
 * registers the generated plugins, the merchant method channel and a shared-preferences plugin
 * with its own plugin registry.
 */
package net.telleria.flutter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.app.FlutterActivity;
import io.flutter.facade.Flutter;
import io.flutter.plugins.GeneratedPluginRegistrant;

import net.britevel.app.utils.GsonUtil;
import net.telleria.flutter.channel.MerchantMethodChannel;
import net.telleria.flutter.channel.SharedPreferencesPlugin;

/**
 * flutter与android的互相传递的页面跳转
 */

public class BaseFlutterActivity extends FlutterActivity {


    public static final String FLUTTER_INTENT_EXTRA = "route";
    public static final String FLUTTER_INTENT_ACTION = Intent.ACTION_RUN;

    /**
     * Route names that callers can put in the route extra; none of them is read inside this class.
     */
    public static final String  ROUTE_ROUTE="device_list";

    public static final String  QUANYI_CARD="equitycard";//权益

    public static final String  QUANYI_BRAND_CARD="brandequitycard";//权益

    public static final String PRINT_DESK_AREA = "desk_area";//餐桌 打印机分区域打印

    public static final String PRINT_REC = "reconciliation";//对账单 打印接口

    public static final String PRINT_TASTE = "taste";

    public static final String PRINT_ROUTE = "printer_list";//打印机列表

    public static final String PRINT_SMALLCODE = "smallprogramcode";// 触屏点餐

    public static final String PRINT_SHOP_GOOD_LIST_PAGE = "shopgoodlistPage";

    /**
     * The JSON text replaces a plain route name in the same extra, so the Flutter side has to tell
     * the two forms apart.
     */
    public static void startFlutter(Context context, Flutterdata flutterdata){
        String stat = GsonUtil.parseToJson(flutterdata);

        Intent msgIntent = new Intent();
        msgIntent.setAction(FLUTTER_INTENT_ACTION);
        msgIntent.putExtra(FLUTTER_INTENT_EXTRA, stat);
        msgIntent.setClass(context, BaseFlutterActivity.class);
        context.startActivity(msgIntent);
    }

    /**
     * Reuses the caller's intent when one is given, so its other extras survive; a null intent is
     * replaced with a new one. The action, extra and target class are overwritten in either case.
     */
    public static Intent getFlutterIntent(Context context, Intent msgIntent, String route) {

        if (msgIntent == null) {
            msgIntent = new Intent();
        }
        msgIntent.setAction(FLUTTER_INTENT_ACTION);
        msgIntent.putExtra(FLUTTER_INTENT_EXTRA, route);
        msgIntent.setClass(context, BaseFlutterActivity.class);
        return msgIntent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Initialization is started on the application context and comes before super.onCreate
        // creates the activity.
        Flutter.startInitialization(this.getApplicationContext());

        super.onCreate(savedInstanceState);
        //注册flutter的插件
        GeneratedPluginRegistrant.registerWith(this);
        //注册MethodChannel与Flutter互传数据通道
        MerchantMethodChannel.registerWith(registrarFor(MerchantMethodChannel.METHOD_CHANNEL_NAME));
        // Registered after super.onCreate, because registrarFor is only called once the activity
        // has been created.
        SharedPreferencesPlugin.registerWith(registrarFor("plugins.flutter.io/shared_preferences"));
    }
}
