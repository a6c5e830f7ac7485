/*
 * Maps workbench menu ids to the screens they open and shows one group's items in a list. A static
 * table, built once in the class initialiser through put and putFlutter, holds one MenuItem per
 * id. convert draws each PermissionsChild's name and falls back to that table, and a tap hands the
 * child's id to open. open is static, so code outside the adapter can also start a screen by id.
 * It either passes a Flutterdata built from stored preferences to BaseFlutterActivity, or starts a
 * plain Intent with the item's single extra.
 */
package net.britevel.app.v3.menu;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.R;
import net.britevel.app.activity.GoodsActivity;
import net.britevel.app.activity.JobListActivity;
import net.britevel.app.activity.StatisticsActivity;
import net.britevel.app.activity.TableCodeManagerActivity;
import net.britevel.app.activity.TableStatisticsActivity;
import net.britevel.app.activity.WasteorderActivity;
import net.britevel.app.mvp.ui.activity.BrandSelfSellingActivity;
import net.britevel.app.mvp.ui.activity.EmployeeFastPaymentActivity;
import net.britevel.app.mvp.ui.activity.InventoryStatisticsActivity;
import net.britevel.app.mvp.ui.activity.PayChannelActivity;
import net.britevel.app.mvp.ui.activity.PhysicalCardActivity;
import net.britevel.app.mvp.ui.activity.StaffListActivity;
import net.britevel.app.mvp.ui.activity.StoreBusinessActivity;
import net.britevel.app.mvp.ui.activity.SummaryOrderActivity;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.v10.membergrow.VipGrowthActivity;
import net.britevel.app.v11.memberrank.VipLevelActivity;
import net.britevel.app.v12.deposit.MemberDepositActivity;
import net.britevel.app.v13.employeelist.EmployeeStsActivity;
import net.britevel.app.v14.device.DeviceHomeActivity;
import net.britevel.app.v14.device.RouterSettingActivity;
import net.britevel.app.v15.quickpay.BrandQuickPayActivity;
import net.britevel.app.v4.memberlist.BrandMemberListActivity;
import net.britevel.app.v6.returnfood.ReturnGoodsActivity;
import net.britevel.app.v8.discount.BrandDiscountActivity;
import net.britevel.arms.utils.PrefUtils;
import net.telleria.flutter.BaseFlutterActivity;
import net.telleria.flutter.Flutterdata;

/**
 * 工作台菜单项: the items of one menu group, four to a row. Tapping an item opens the screen its
 * id stands for in {@link #MENU}.
 */
public class NavigationiItemAdapter extends BaseQuickAdapter<PermissionsChild, BaseViewHolder> {

    /**
     * One workbench item: its menu id, its title, the screen it opens and at most one extra for
     * that screen. A Flutter item carries its route instead of an extra.
     */
    public static final class MenuItem {
        /**
         * Also the key of MENU: put and putFlutter store each item under the same id they pass in
         * here.
         */
        public final int id;
        public final String title;
        /**
         * For Flutter items this is BaseFlutterActivity, but open never reads it on that path; it
         * goes by flutterRoute.
         */
        public final Class<?> target;
        /**
         * Null means the Intent gets no extra; the table never sets a key without a value.
         */
        public final String extraKey;
        public final Object extraValue;
        /**
         * Set only by putFlutter; open tests it first, so a route takes precedence over target and
         * extras.
         */
        public final String flutterRoute;

        MenuItem(int id, String title, Class<?> target, String extraKey, Object extraValue, String flutterRoute) {
            this.id = id;
            this.title = title;
            this.target = target;
            this.extraKey = extraKey;
            this.extraValue = extraValue;
            this.flutterRoute = flutterRoute;
        }
    }

    /**
     * 菜单 id -> 菜单项. The menu tree from shop/chooseshop/getBusinessMenu names its items by
     * these ids; 5013, 5021, 5023 and 5031 are the ids the home page checks as well.
     */
    public static final Map<Integer, MenuItem> MENU;

    static {
        // LinkedHashMap keeps the insertion order below, so iterating MENU yields the groups as
        // listed. A repeated id would silently replace the earlier entry.
        Map<Integer, MenuItem> menu = new LinkedHashMap<>();
        // 菜品
        put(menu, 5011, "商品销售", GoodsActivity.class, "type", 0);
        put(menu, 5012, "套餐销售", GoodsActivity.class, "type", 1);
        put(menu, 5013, "退菜统计", ReturnGoodsActivity.class, null, null);
        put(menu, 5014, "废单统计", WasteorderActivity.class, null, null);
        put(menu, 5015, "桌台统计", TableStatisticsActivity.class, null, null);
        // 营业
        put(menu, 5021, "营业统计", StoreBusinessActivity.class, null, null);
        put(menu, 5022, "收款通道", PayChannelActivity.class, null, null);
        put(menu, 5023, "订单统计", SummaryOrderActivity.class, null, null);
        // Ids 5024 to 5026 all open StatisticsActivity and differ only in the int extra type;
        // open(context, 5025) starts it with type = 1.
        put(menu, 5024, "区域统计", StatisticsActivity.class, "type", 0);
        put(menu, 5025, "人员统计", StatisticsActivity.class, "type", 1);
        put(menu, 5026, "支付统计", StatisticsActivity.class, "type", 2);
        // 会员
        put(menu, 5031, "会员统计", VipGrowthActivity.class, null, null);
        put(menu, 5032, "会员列表", BrandMemberListActivity.class, null, null);
        put(menu, 5033, "会员等级", VipLevelActivity.class, null, null);
        put(menu, 5034, "储值积分", MemberDepositActivity.class, null, null);
        put(menu, 5035, "实体卡", PhysicalCardActivity.class, null, null);
        // 品牌
        put(menu, 5041, "堂食统计", BrandSelfSellingActivity.class, "isSelf", 1);
        put(menu, 5042, "外卖统计", BrandSelfSellingActivity.class, "isSelf", 2);
        put(menu, 5043, "快捷支付", BrandSelfSellingActivity.class, "isSelf", 3);
        put(menu, 5044, "自营外卖", BrandSelfSellingActivity.class, "isSelf", 4);
        put(menu, 5045, "品牌优惠", BrandDiscountActivity.class, null, null);
        put(menu, 5046, "品牌快捷支付", BrandQuickPayActivity.class, null, null);
        // 员工
        put(menu, 5051, "员工统计", EmployeeStsActivity.class, null, null);
        put(menu, 5052, "员工快捷支付", EmployeeFastPaymentActivity.class, null, null);
        put(menu, 5053, "员工列表", StaffListActivity.class, null, null);
        put(menu, 5054, "职位权限", JobListActivity.class, null, null);
        // 库存
        put(menu, 5061, "入库统计", InventoryStatisticsActivity.class, "statisticsType", 0);
        put(menu, 5062, "耗损统计", InventoryStatisticsActivity.class, "statisticsType", 1);
        put(menu, 5063, "盘库统计", InventoryStatisticsActivity.class, "statisticsType", 2);
        put(menu, 5064, "调度统计", InventoryStatisticsActivity.class, "statisticsType", 3);
        // 设备与桌台码
        put(menu, 5071, "设备管理", DeviceHomeActivity.class, null, null);
        put(menu, 5072, "路由设置", RouterSettingActivity.class, null, null);
        put(menu, 5073, "桌台码", TableCodeManagerActivity.class, null, null);
        // 商户管理 (Flutter)
        putFlutter(menu, 5081, "设备列表", BaseFlutterActivity.ROUTE_ROUTE);
        putFlutter(menu, 5082, "权益卡", BaseFlutterActivity.QUANYI_CARD);
        putFlutter(menu, 5083, "品牌权益卡", BaseFlutterActivity.QUANYI_BRAND_CARD);
        putFlutter(menu, 5084, "餐桌分区打印", BaseFlutterActivity.PRINT_DESK_AREA);
        putFlutter(menu, 5085, "对账单打印", BaseFlutterActivity.PRINT_REC);
        putFlutter(menu, 5086, "口味打印", BaseFlutterActivity.PRINT_TASTE);
        putFlutter(menu, 5087, "打印机", BaseFlutterActivity.PRINT_ROUTE);
        putFlutter(menu, 5088, "触屏点餐", BaseFlutterActivity.PRINT_SMALLCODE);
        putFlutter(menu, 5089, "商品列表", BaseFlutterActivity.PRINT_SHOP_GOOD_LIST_PAGE);
        // Wrapped read-only, so a put on MENU throws UnsupportedOperationException and the table
        // can only be built here.
        MENU = Collections.unmodifiableMap(menu);
    }

    /**
     * Builds a native-screen entry with a null flutterRoute, so open builds an Intent for target.
     */
    private static void put(Map<Integer, MenuItem> menu, int id, String title, Class<?> target, String extraKey, Object extraValue) {
        menu.put(id, new MenuItem(id, title, target, extraKey, extraValue, null));
    }

    /**
     * Builds an entry targeting BaseFlutterActivity with no extra; the route is the only thing
     * that sets these entries apart.
     */
    private static void putFlutter(Map<Integer, MenuItem> menu, int id, String title, String route) {
        menu.put(id, new MenuItem(id, title, BaseFlutterActivity.class, null, null, route));
    }

    public NavigationiItemAdapter(List<PermissionsChild> data) {
        // Each row inflates item_navigation_child; the given list becomes the adapter's data,
        // which is read back by position on a tap.
        super(R.layout.item_navigation_child, data);
        setOnItemClickListener((adapter, view, position) -> {
            PermissionsChild child = (PermissionsChild) adapter.getData().get(position);
            // open's boolean result is dropped, so tapping an id the table lacks does nothing
            // visible.
            open(view.getContext(), NumberFormatUtils.obj2int(child.getId(), 0));
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionsChild item) {
        String name = TextUtils.valueOfNoNull(item.getName());
        // Items the menu sends without a name show the title of the table.
        if (TextUtils.isEmptyOrOnlyWhiteSpace(name)) {
            // E.g. a child with id 5022 and title "  " shows 收款通道. A non-blank server title is
            // kept as it is, and an unknown id keeps the blank name.
            MenuItem menuItem = MENU.get(NumberFormatUtils.obj2int(item.getId(), 0));
            if (menuItem != null) {
                name = menuItem.title;
            }
        }
        helper.setText(R.id.item_navigation_child_name, name);
    }

    /**
     * Opens the screen of a menu id. Ids the table does not know open nothing.
     *
     * @return whether a screen was started
     */
    public static boolean open(Context context, int id) {
        // Any int not in the table, such as 0 or a negative, returns false here before anything is
        // built.
        MenuItem item = MENU.get(id);
        if (item == null) {
            return false;
        }
        // The Flutterdata arguments are positional: the route, then the stored accessToken, shopid
        // and sdkey, then device time in whole seconds (1234567 ms gives "1234"), then TimeUtil's
        // server time. Their order must match Flutterdata's constructor.
        if (item.flutterRoute != null) {
            // The Flutter side gets the route together with the session it signs its calls with.
            Flutterdata flutterdata = new Flutterdata(item.flutterRoute,
                    PrefUtils.getString(context, "accessToken"),
                    PrefUtils.getString(context, "shopid"),
                    PrefUtils.getString(context, "sdkey"),
                    String.valueOf(System.currentTimeMillis() / 1000),
                    String.valueOf(TimeUtil.getServerTime()));
            BaseFlutterActivity.startFlutter(context, flutterdata);
            return true;
        }
        // Precondition: no FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity; the
        // adapter passes the tapped row's context.
        Intent intent = new Intent(context, item.target);
        if (item.extraKey != null) {
            // Every extra in the table is an int literal boxed to Integer and takes this branch,
            // so the receiving screen must read it as an int, not a String. Any other value type
            // is sent in its String form.
            if (item.extraValue instanceof Integer) {
                intent.putExtra(item.extraKey, (Integer) item.extraValue);
            } else {
                intent.putExtra(item.extraKey, String.valueOf(item.extraValue));
            }
        }
        context.startActivity(intent);
        // true means only that a start was requested.
        return true;
    }
}
