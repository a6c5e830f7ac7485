package net.britevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import net.britevel.app.activity.CategoryDetailActivity;
import net.britevel.app.activity.DiningDetailActivity;
import net.britevel.app.activity.GoodDetailActivity;
import net.britevel.app.activity.GoodsActivity;
import net.britevel.app.activity.RegionDetailActivity;
import net.britevel.app.activity.StatisticsActivity;
import net.britevel.app.activity.TableNoDetailActivity;
import net.britevel.app.activity.TableStatisticsActivity;
import net.britevel.app.activity.WasteDetailActivity;
import net.britevel.app.activity.WasteorderActivity;
import net.britevel.app.constant.StringConstant;
import net.britevel.app.entiy.remote.CategoryItemEntity;
import net.britevel.app.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 34-38, the older report screens of the workbench (legacy HTTP stack): area / person / payment statistics,
 * table statistics, goods and package sales, category sales detail, waste orders. Store 川味小馆(人民广场店), today.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyReportJobsTest {

    private static final String STORE = "川味小馆(人民广场店)";

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void areaStatisticsShowTheStoresAreasByOrdersOrAmountAndOpenAnAreasDetail() {
        StatisticsActivity areas = AppRun.openMenu(AppRun.signIn(STORE), "区域统计", StatisticsActivity.class);
        // 大厅 has 16 of the 29 orders: 55.2 %
        see(areas, "区域统计", "大厅", "16", "55.2", "包间", "9", "31.0", "露台", "4", "13.8");

        AppRun.tap(areas.getWindow().getDecorView(), "实收金额");
        see(areas, "1,155.00", "55.0", "630.00", "30.0", "315.00", "15.0");

        AppRun.tap(areas.getWindow().getDecorView(), "大厅");
        RegionDetailActivity detail = AppRun.next(RegionDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("areaId"));
        see(detail, "大厅", "55.00", "16", "29", "1178.10", "73.63", "40.62");
    }

    @Test
    public void personStatisticsGoByPartySizePaymentsShowNoDetailAndABrandSeesItsPayments() {
        MainActivity main = AppRun.signIn(STORE);
        StatisticsActivity persons = AppRun.openMenu(main, "人员统计", StatisticsActivity.class);
        see(persons, "人数统计", "2人桌", "9", "34.6", "4人桌", "8", "30.8", "8人桌", "4", "15.4");
        AppRun.tap(persons.getWindow().getDecorView(), "2人桌");
        DiningDetailActivity party = AppRun.next(DiningDetailActivity.class);
        see(party, "749.70", "11", "39.46");
        party.finish();
        persons.finish();

        // payments: amount and share of the total, all five ways; a row opens nothing
        StatisticsActivity payments = AppRun.openMenu(main, "支付统计", StatisticsActivity.class);
        see(payments, "支付方式统计", "微信支付", "1,428.00", "42.0", "支付宝", "918.00", "27.0", "银联刷卡", "272.00", "8.0");
        AppRun.tap(payments.getWindow().getDecorView(), "微信支付");
        AppRun.waitFor("the tap to be handled", () -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a brand gets the payments of all its shops, whichever statistics it opens
        StatisticsActivity brand = AppRun.openMenu(AppRun.signInBrand("川味小馆"), "区域统计", StatisticsActivity.class);
        see(brand, "微信支付", "3,427.20", "支付宝", "2,203.20", "银联刷卡", "652.80");
        assertFalse(AppRun.texts(brand).contains("大厅"));
    }

    @Test
    public void tableStatisticsShowTheTablesMostOrdersFirstAndOpenATablesDetail() {
        TableStatisticsActivity tables = AppRun.openMenu(AppRun.signIn(STORE), "桌台统计", TableStatisticsActivity.class);
        see(tables, "39.00", "2,816.00", "2.10", "563.20");
        assertEquals(Arrays.asList("包间1", "A01", "A02", "A03", "B01"), column(tables, R.id.table_recyclerview, R.id.item_turn_tv));
        assertEquals(Arrays.asList("13", "9", "7", "6", "4"), column(tables, R.id.table_recyclerview, R.id.item_turn_money));

        row(tables, R.id.table_recyclerview, "A01").findViewById(R.id.item_turnover_bar).performClick();
        TableNoDetailActivity detail = AppRun.next(TableNoDetailActivity.class);
        see(detail, "A01", "9", "15", "640.00", "71.11", "42.67");
    }

    @Test
    public void tablesShowAmountsAndTheSortTurnsTheOrder() {
        TableStatisticsActivity tables = AppRun.openMenu(AppRun.signIn(STORE), "桌台统计", TableStatisticsActivity.class);
        see(tables, "包间1");
        // amounts are shown in the order of the order counts until the list is sorted again
        AppRun.tap(tables.getWindow().getDecorView(), "消费金额");
        assertEquals(Arrays.asList("896.00", "640.00", "512.00", "448.00", "320.00"), column(tables, R.id.table_recyclerview, R.id.item_turn_money));
        AppRun.tap(tables.getWindow().getDecorView(), "排序");
        assertEquals(Arrays.asList("B01", "A03", "A02", "A01", "包间1"), column(tables, R.id.table_recyclerview, R.id.item_turn_tv));
        assertEquals(Arrays.asList("320.00", "448.00", "512.00", "640.00", "896.00"), column(tables, R.id.table_recyclerview, R.id.item_turn_money));
        // back to most first, now by amount
        AppRun.tap(tables.getWindow().getDecorView(), "排序");
        assertEquals(Arrays.asList("包间1", "A01", "A02", "A03", "B01"), column(tables, R.id.table_recyclerview, R.id.item_turn_tv));
    }

    @Test
    public void goodsSalesShowTheTotalsAndTheGoodsAndAGoodsSalesPerStaff() {
        GoodsActivity goods = AppRun.openMenu(AppRun.signIn(STORE), "商品销售", GoodsActivity.class);
        // totals, then the first page, most sold first; 回锅肉 took 729.60 of 2,977.30: 24.5 %
        see(goods, "菜品", "3,134.00", "156.70", "2,977.30", "回锅肉", "16", "729.60", "24.5");
        AppRun.tap(goods.getWindow().getDecorView(), "回锅肉");
        GoodDetailActivity detail = AppRun.next(GoodDetailActivity.class);
        see(detail, "回锅肉", "16", "729.60", "768.00");

        detail.findViewById(R.id.rl_good_staff).performClick();
        see(detail, "小王", "7", "小李", "5", "小张", "4");
    }

    @Test
    public void goodsSortPageAndSearchThroughTheServer() {
        GoodsActivity goods = AppRun.openMenu(AppRun.signIn(STORE), "商品销售", GoodsActivity.class);
        see(goods, "回锅肉");
        RecyclerView list = goods.findViewById(R.id.good_recycleview);
        assertEquals(Arrays.asList("回锅肉", "宫保鸡丁", "夫妻肺片", "麻婆豆腐", "酸辣粉"), names(list));

        // scrolling to the end loads the second page behind the first
        scrollToEnd(list);
        AppRun.waitFor("the second page", () -> names(list).size() == 7);
        assertEquals(Arrays.asList("回锅肉", "宫保鸡丁", "夫妻肺片", "麻婆豆腐", "酸辣粉", "水煮鱼", "红糖糍粑"), names(list));

        goods.findViewById(R.id.img_middle).performClick();
        View sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.tap(sort, "金额从高到低");
        AppRun.waitFor("the goods by amount", () -> names(list).size() == 5 && names(list).get(0).equals("回锅肉"));
        assertEquals(Arrays.asList("回锅肉", "水煮鱼", "宫保鸡丁", "夫妻肺片", "麻婆豆腐"), names(list));

        goods.findViewById(R.id.img_right).performClick();
        ((EditText) goods.findViewById(R.id.goods_edt)).setText("鱼");
        AppRun.waitFor("the search result", () -> names(list).equals(Arrays.asList("水煮鱼")));
        // a name that no dish has: no rows, the no-data view
        ((EditText) goods.findViewById(R.id.goods_edt)).setText("牛");
        AppRun.waitFor("no dish", () -> names(list).isEmpty());
        assertTrue(goods.findViewById(R.id.include_nodata).isShown());
    }

    @Test
    public void goodsOfAChosenRangeAreThoseSoldInItAndARangeWithoutSalesShowsNoData() {
        GoodsActivity goods = AppRun.openMenu(AppRun.signIn(STORE), "商品销售", GoodsActivity.class);
        see(goods, "回锅肉");
        RecyclerView list = goods.findViewById(R.id.good_recycleview);

        // this day a year ago to the same day: nothing was sold
        chooseDay(goods, 1);
        AppRun.waitFor("no sales", () -> names(list).isEmpty());
        see(goods, "0.00");
        // outside the search the list's no-data view is good_nosearch
        assertTrue(goods.findViewById(R.id.good_nosearch).isShown());

        // today to today: the day's sales (the button drops a second tap within a second)
        long later = System.currentTimeMillis() + 1000;
        AppRun.waitFor("a second", () -> System.currentTimeMillis() > later);
        chooseDay(goods, 0);
        see(goods, "3,134.00", "2,977.30", "回锅肉", "729.60");
        assertFalse(goods.findViewById(R.id.good_nosearch).isShown());
    }

    @Test
    public void categoryDetailShowsTheCategorysSalesAndTheOtherCategories() {
        // Nothing in the app opens this screen (its category list screen is not in the code), so it is opened
        // with the extras it reads, after the store is chosen.
        MainActivity main = AppRun.signIn(STORE);
        CategoryItemEntity hot = new CategoryItemEntity();
        hot.setId("51");
        hot.setName("热菜");
        Intent intent = new Intent(main, CategoryDetailActivity.class);
        intent.putExtra(StringConstant.SELECT_CATEGORY, hot);
        intent.putExtra("type", 1);
        CategoryDetailActivity detail = AppRun.launch(CategoryDetailActivity.class, intent);
        see(detail, "热菜", "1183.20", "1122.00");

        AppRun.tap(detail.getWindow().getDecorView(), "明细");
        // its own goods as rows, each other category with the sums over its goods
        see(detail, "水煮鱼", "宫保鸡丁", "凉菜", "小吃", "304.00");
    }

    @Test
    public void wasteOrdersListTheStoresVoidedOrdersAndOpenOne() {
        WasteorderActivity waste = AppRun.openMenu(AppRun.signIn(STORE), "废单统计", WasteorderActivity.class);
        see(waste, "废单", "W2026121701", "小王", "88.00元");
        AppRun.tap(waste.getWindow().getDecorView(), "W2026121701");
        WasteDetailActivity detail = AppRun.next(WasteDetailActivity.class);
        see(detail, "小王", "W2026121701", "A01", "2", "客人离店", "88.00");
    }

    @Test
    public void wasteOrdersFollowThePeriodAndTheSearchFiltersThemByOrderOrWaiter() {
        WasteorderActivity waste = AppRun.openMenu(AppRun.signIn(STORE), "废单统计", WasteorderActivity.class);
        see(waste, "W2026121701");
        AppRun.tap(waste.getWindow().getDecorView(), "本月");
        see(waste, "W2026120201", "W2026120502", "W2026120903", "W2026121204");

        waste.findViewById(R.id.view_rl_Image2_right).performClick();
        EditText search = waste.findViewById(R.id.waste_edt);
        search.setText("小李");
        AppRun.waitFor("the waiter's orders", () -> ids(waste).equals(Arrays.asList("W2026120502")));
        search.setText("1204");
        AppRun.waitFor("the order", () -> ids(waste).equals(Arrays.asList("W2026121204")));
    }

    /** Waits until the screen shows all the texts. */
    private static void see(Activity screen, String... texts) {
        try {
            AppRun.waitFor(Arrays.toString(texts), () -> AppRun.texts(screen).containsAll(Arrays.asList(texts)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen shows " + AppRun.texts(screen));
        }
    }

    /** Chooses on the date picker the range of one day, this day the given number of years ago. */
    private static void chooseDay(GoodsActivity goods, int yearsAgo) {
        View screen = goods.getWindow().getDecorView();
        goods.findViewById(R.id.but_custom).performClick();
        // the year wheel stands first beside the day wheel
        android.widget.NumberPicker year = (android.widget.NumberPicker) ((android.view.ViewGroup) goods.findViewById(R.id.day).getParent()).getChildAt(0);
        year.setValue(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - yearsAgo);
        AppRun.tap(screen, "下一步");
        AppRun.tap(screen, "确定");
    }

    /** The shown row of the list that holds the text. */
    private static View row(Activity screen, int list, String text) {
        RecyclerView rows = screen.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.find(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(text + " is not shown in " + AppRun.texts(rows));
    }

    /** The text of one view of each shown row, top down. */
    private static List<String> column(Activity screen, int list, int cell) {
        AppRun.waitFor("the list", () -> true);
        RecyclerView rows = screen.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View view = rows.getChildAt(i).findViewById(cell);
            if (view != null) {
                out.add(AppRun.texts(view).isEmpty() ? "" : AppRun.texts(view).get(0));
            }
        }
        return out;
    }

    /** The goods names the list holds, as its rows show them. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                list.scrollToPosition(i);
                AppRun.waitFor("row " + i, () -> true);
                holder = list.findViewHolderForAdapterPosition(i);
            }
            View name = holder == null ? null : holder.itemView.findViewById(R.id.item_turn_tv);
            if (name != null) {
                out.add(AppRun.texts(name).get(0));
            }
        }
        return out;
    }

    /** Scrolls the list from its top down to its last row, as a finger would. */
    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(0);
        AppRun.waitFor("the top", () -> true);
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight());
            AppRun.waitFor("the scroll", () -> true);
        }
    }

    /** The order numbers the waste list shows. */
    private static List<String> ids(Activity screen) {
        List<String> out = new ArrayList<>();
        for (String text : AppRun.texts(screen.findViewById(R.id.wasteorder_recycler))) {
            if (text.startsWith("W20")) {
                out.add(text);
            }
        }
        return out;
    }
}
