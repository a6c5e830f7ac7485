/*
 * Robolectric tests that drive the app's returned-dish, staff statistics, staff fast payment,
 * staff list, inventory and job permission screens, each against a server that AppRun starts in
 * setUp and stops in tearDown. A test signs in, opens a screen from the home page or the menu,
 * waits for the server's data to be laid out, checks the texts shown, then taps rows to reach
 * deeper screens and checks those in turn. Lifecycle callbacks registered in setUp record every
 * activity created during the test and the one most recently resumed. tearDown uses the first to
 * take each screen's fragments off the default EventBus, and await uses the second to describe the
 * screen on a time-out. The helpers column, page and assertShows read the laid-out views, and the
 * expected names, counts and amounts are the ones the server sends.
 */
package net.britevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.britevel.app.activity.JobDetailActivity;
import net.britevel.app.activity.JobInfoActivity;
import net.britevel.app.activity.JobListActivity;
import net.britevel.app.mvp.ui.activity.BatchDetailActivity;
import net.britevel.app.mvp.ui.activity.EmployeeFastPaymentActivity;
import net.britevel.app.mvp.ui.activity.EmployeeFastPaymentDetailActivity;
import net.britevel.app.mvp.ui.activity.InventoryDetailActivity;
import net.britevel.app.mvp.ui.activity.InventoryStatisticsActivity;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.mvp.ui.activity.StaffListActivity;
import net.britevel.app.v13.employeelist.EmployeeDetailActivity;
import net.britevel.app.v13.employeelist.EmployeeStsActivity;
import net.britevel.app.v6.returnfood.ReturnDetailActivity;
import net.britevel.app.v6.returnfood.ReturnGoodsActivity;
import net.britevel.app.v6.returnfood.ReturnListActivity;
import net.britevel.app.v7.order.OrderDetailActivity;
import net.britevel.app.utils.Utils;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.TitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/** Jobs 29-33 and 39: returned dishes, staff statistics, staff fast payment, staff list, inventory, job permissions. */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the lists lay out all their rows
@Config(qualifiers = "h2000dp")
public class StaffInventoryJobsTest {

    /**
     * Static, so it keeps the last resumed screen of any test until a later resume replaces it;
     * await reads it to build its failure message.
     */
    private static Activity resumed;
    /**
     * JUnit makes a new instance for each test method, so this list holds only the activities
     * created during the current test.
     */
    private final List<Activity> started = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The server runs from here until tearDown stops it, bracketing every test, including the
        // sign-in each test starts with.
        AppRun.startServer();
        // Registered on the application itself, so activities that AppRun starts through taps are
        // recorded as well.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Callbacks() {
            @Override
            public void onActivityCreated(Activity activity, android.os.Bundle state) {
                // Every created screen is kept, not only the last one, because tearDown must reach
                // the fragments of screens lower in the stack too.
                started.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Overwritten on each resume, so after a tap it names the newest screen shown.
                resumed = activity;
            }
        });
    }

    @After
    public void tearDown() {
        // the screens are not destroyed here, so their pages leave the app-wide EventBus as on destroy,
        // or a later test's search would reach them
        for (Activity activity : started) {
            // Only a FragmentActivity has a support fragment manager; other activities have no
            // pages to unregister.
            if (activity instanceof android.support.v4.app.FragmentActivity) {
                for (Fragment page : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    org.simple.eventbus.EventBus.getDefault().unregister(page);
                }
            }
        }
        // Stopped after the unregistering, once no page is left listening for events from this
        // test.
        AppRun.stopServer();
    }

    @Test
    public void returnedDishesFromTheHomePageDownToWhoReturnedADish() {
        // Signing in with the store name yields the home screen that the later navigation starts
        // from.
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        ReturnGoodsActivity returns = (ReturnGoodsActivity) openFromHome(main);
        // store 101: 34 dishes returned, 13 of them for 上菜太慢 (38.2 %)
        await("the return reasons", () -> AppRun.texts(returns).contains("上菜太慢"));
        // Only laid-out rows are read, which is why the class asks for a tall screen.
        List<String> shown = AppRun.texts(returns.findViewById(R.id.statistics_recyclerview));
        // The first row reads as five texts: reason, count, share, unit and percent sign; 13 of 34
        // is 0.382, shown as 38.2.
        assertEquals(Arrays.asList("上菜太慢", "13", "38.2", "份", "%"), shown.subList(0, 5));

        // Tapping a reason row opens the list of dishes returned for that reason.
        AppRun.tap(returns.findViewById(R.id.statistics_recyclerview), "口味不符");
        ReturnListActivity list = AppRun.next(ReturnListActivity.class);
        await("the dishes of the reason", () -> AppRun.texts(list).contains("回锅肉"));
        // The reason's total is the sum of its dishes sent: 3 + 2 + 1 + 3 = 9.
        assertEquals("9", ((android.widget.TextView) list.findViewById(R.id.tv_return_number)).getText().toString());

        AppRun.tap(list.findViewById(R.id.rv_return_list), "回锅肉");
        ReturnDetailActivity detail = AppRun.next(ReturnDetailActivity.class);
        // who returned it and how many each: 2 of the 3 by 小王, 1 by 小李
        View people = detail.findViewById(R.id.rv_return_people);
        await("who returned it", () -> AppRun.texts(people).contains("小李"));
        // column reads rows in layout order, so this checks the people are sorted by count, 2
        // before 1.
        assertEquals(Arrays.asList("2", "1"), column(people, R.id.tv_people_number));
        assertEquals(Arrays.asList("小王", "小李"), column(people, R.id.tv_people_name));
        assertShows(detail, "144.00");
    }

    @Test
    public void returnSharesFollowTheChosenMeasureAndDishesSortByCount() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        ReturnGoodsActivity returns = (ReturnGoodsActivity) openFromHome(main);
        await("the return reasons", () -> AppRun.texts(returns).contains("上菜太慢"));
        // by amount: 386.00 of 1004.00 yuan is 38.4 %
        returns.findViewById(R.id.ll_order_money).performClick();
        await("the amounts", () -> AppRun.texts(returns.findViewById(R.id.statistics_recyclerview)).contains("38.4"));
        assertEquals(Arrays.asList("上菜太慢", "386.00", "38.4", "元", "%"),
                AppRun.texts(returns.findViewById(R.id.statistics_recyclerview)).subList(0, 5));

        // 口味不符 is sent as 水煮鱼 3, 宫保鸡丁 2, 麻婆豆腐 1, 回锅肉 3: shown by count, ties in their order
        AppRun.tap(returns.findViewById(R.id.statistics_recyclerview), "口味不符");
        ReturnListActivity list = AppRun.next(ReturnListActivity.class);
        await("the dishes of the reason", () -> AppRun.texts(list).contains("回锅肉"));
        // Sorting by count keeps the sent order among ties, so 回锅肉, sent fourth with 3, rises to
        // second behind 水煮鱼 and ahead of 宫保鸡丁 with 2.
        assertEquals(Arrays.asList("水煮鱼", "3", "份", "回锅肉", "3", "份", "宫保鸡丁", "2", "份", "麻婆豆腐", "1", "份"),
                AppRun.texts(list.findViewById(R.id.rv_return_list)));
    }

    @Test
    public void employeeStatisticsGroupsStaffByJobAndOpensTheirDocuments() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        EmployeeStsActivity staff = AppRun.openMenu(main, "员工统计", EmployeeStsActivity.class);
        View rows = staff.findViewById(R.id.employee_recycle_sts);
        await("the staff of store 101", () -> AppRun.texts(rows).contains("老陈"));
        // all staff, by order count from high to low
        assertEquals(Arrays.asList("小王", "小李", "小张", "老陈"), column(rows, R.id.tv_employee_name));
        assertShows(rows, "5,200.00");

        // Tapping a job in the upper list narrows the staff rows to that job.
        AppRun.tap(staff.findViewById(R.id.employee_recycle), "服务员");
        // The rows are replaced in the same list, so the test waits for a non-waiter to vanish
        // rather than for new text to appear.
        await("the waiters", () -> !AppRun.texts(rows).contains("老陈"));
        assertEquals(Arrays.asList("小王", "小李"), column(rows, R.id.tv_employee_name));

        AppRun.tap(rows, "小王");
        EmployeeDetailActivity detail = AppRun.next(EmployeeDetailActivity.class);
        View documents = detail.findViewById(R.id.rv_order_detail);
        // The first page of the staff member's opened orders has loaded once this order number is
        // shown.
        await("小王's opened orders", () -> AppRun.texts(documents).contains("D20261216003"));
        // the total of all four opened orders, the first page shows three
        assertShows(detail, "240.00");

        // The 废单 tab reloads the same list, so the same view is awaited again, now for a void
        // reason.
        AppRun.tap(detail.findViewById(R.id.rv_employee_menu), "废单");
        await("小王's voided orders", () -> AppRun.texts(documents).contains("客人离店"));

        // Tapping an order number opens that order's detail screen.
        AppRun.tap(documents, "D20261216003");
        OrderDetailActivity order = AppRun.next(OrderDetailActivity.class);
        await("the order", () -> AppRun.texts(order).contains("¥99.00"));
    }

    @Test
    public void employeeStatisticsStepToTheStaffOfAnotherMonth() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        EmployeeStsActivity staff = AppRun.openMenu(main, "员工统计", EmployeeStsActivity.class);
        View rows = staff.findViewById(R.id.employee_recycle_sts);
        await("this month's staff", () -> AppRun.texts(rows).contains("小张"));

        // ◀: last month's staff, among them 小赵 who worked then
        staff.findViewById(R.id.iv_left).performClick();
        await("last month's staff", () -> AppRun.texts(rows).contains("小赵"));
        assertEquals(Arrays.asList("小王", "小李", "小赵", "老陈"), column(rows, R.id.tv_employee_name));
        assertShows(rows, "4,680.00");

        // ◀ again: a month without records shows no one
        staff.findViewById(R.id.iv_left).performClick();
        await("no staff", () -> staff.findViewById(R.id.include_nodata).isShown());
        assertTrue(column(rows, R.id.tv_employee_name).isEmpty());

        // ▶ ▶: back to this month
        staff.findViewById(R.id.iv_right).performClick();
        await("last month's staff again", () -> AppRun.texts(rows).contains("小赵"));
        staff.findViewById(R.id.iv_right).performClick();
        await("this month's staff again", () -> AppRun.texts(rows).contains("小张"));
        assertFalse(AppRun.texts(rows).contains("小赵"));
    }

    /**
     * The shorter screen overrides the class's tall one, so the first page overflows the list and
     * scrolling can reach its end.
     */
    @Test
    @Config(qualifiers = "h470dp")
    public void employeeDocumentsLoadTheNextPageAtTheEndOfTheList() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        EmployeeStsActivity staff = AppRun.openMenu(main, "员工统计", EmployeeStsActivity.class);
        View rows = staff.findViewById(R.id.employee_recycle_sts);
        await("the staff of store 101", () -> AppRun.texts(rows).contains("小王"));
        AppRun.tap(rows, "小王");
        EmployeeDetailActivity detail = AppRun.next(EmployeeDetailActivity.class);
        RecyclerView documents = detail.findViewById(R.id.rv_order_detail);
        await("the first page", () -> AppRun.texts(documents).contains("D20261216003"));
        // The last document belongs to the second page, so it must not be shown before scrolling.
        assertFalse(AppRun.texts(documents).contains("D20261213006"));

        // at the end of the list the second (last) page is asked for and added below the first
        documents.scrollBy(0, 5000);
        // Four documents plus one extra row, the footer that later reads 已加载全部, make five adapter
        // items once the second page is added.
        await("the second page", () -> documents.getAdapter().getItemCount() == 4 + 1);
        // A second scroll brings the newly added rows and the footer into the laid-out children
        // that AppRun.texts reads.
        documents.scrollBy(0, 5000);
        await("the end of the list", () -> AppRun.texts(documents).containsAll(Arrays.asList("D20261213006", "已加载全部")));
    }

    @Test
    public void employeeStatisticsSortByTheChosenMeasureAndSearchByName() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        EmployeeStsActivity staff = AppRun.openMenu(main, "员工统计", EmployeeStsActivity.class);
        View rows = staff.findViewById(R.id.employee_recycle_sts);
        await("the staff of store 101", () -> AppRun.texts(rows).contains("老陈"));
        TitleView title = staff.findViewById(R.id.employee_titleview);

        // The title's right text opens the sort dialog, which ShadowDialog then exposes as the
        // latest dialog.
        title.getViewTextviewRight().performClick();
        android.widget.ListView sorts = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        assertEquals("按金额从低到高", sorts.getAdapter().getItem(2));
        // Position 2 is the choice asserted just above, amount from low to high.
        sorts.performItemClick(null, 2, 2);
        await("the new order", () -> column(rows, R.id.tv_employee_name).get(0).equals("老陈"));
        // Ascending amount puts the staff exactly in reverse of the order-count ranking checked in
        // the earlier test.
        assertEquals(Arrays.asList("老陈", "小张", "小李", "小王"), column(rows, R.id.tv_employee_name));
        // the order holds within a job too
        AppRun.tap(staff.findViewById(R.id.employee_recycle), "服务员");
        await("the waiters", () -> column(rows, R.id.tv_employee_name).size() == 2);
        // Choosing a job keeps the chosen sort, so the two waiters also appear by ascending
        // amount.
        assertEquals(Arrays.asList("小李", "小王"), column(rows, R.id.tv_employee_name));

        // the search looks through all staff
        title.getRight2().performClick();
        ((android.widget.EditText) staff.findViewById(R.id.et_employee_name)).setText("老");
        // The wait demands an exact one-row list, so a partial filter that left other names would
        // time out.
        await("the match", () -> column(rows, R.id.tv_employee_name).equals(Arrays.asList("老陈")));
    }

    @Test
    public void theFilterNarrowsTheStockByWarehouseAndNameAndNoWarehouseIsRefused() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        InventoryStatisticsActivity stock = AppRun.openMenu(main, "入库统计", InventoryStatisticsActivity.class);
        await("the stock-in of store 101", () -> AppRun.texts(stock).contains("鲈鱼"));
        // a material with no default unit shows its amounts in its minimum unit
        assertShows(stock, "香菜", "3斤");
        net.britevel.app.mvp.ui.widget.TitleView title = stock.findViewById(R.id.titleView);

        // The title's right text opens the filter panel, and each filter below reopens it before
        // confirming.
        title.getToobarRightText().performClick();
        stock.findViewById(R.id.filter_confrim).performClick();
        // Confirming with no warehouse picked keeps the list and shows the 请选择仓库 refusal instead.
        await("the refusal", () -> AppRun.texts(stock).contains("请选择仓库"));

        // only the cold store (62)
        title.getToobarRightText().performClick();
        AppRun.tap(stock.findViewById(R.id.rv_warehouse), "冷库");
        stock.findViewById(R.id.filter_confrim).performClick();
        // A material that is not in the cold store disappearing marks the reload.
        await("the cold store's stock", () -> !AppRun.texts(stock).contains("鲈鱼"));
        assertShows(stock, "鸡腿肉", "菜籽油");

        // a name the materials hold in part, then one that none holds
        title.getToobarRightText().performClick();
        ((net.britevel.app.mvp.ui.widget.SearchEditView) stock.findViewById(R.id.search_materiel_name)).getEtSearchContent().setText("鸡");
        // The name filter matches part of a material's name, so 鸡 keeps 鸡腿肉 and drops 菜籽油.
        stock.findViewById(R.id.filter_confrim).performClick();
        await("the material of the name", () -> !AppRun.texts(stock).contains("菜籽油"));
        assertShows(stock, "鸡腿肉");
        title.getToobarRightText().performClick();
        ((net.britevel.app.mvp.ui.widget.SearchEditView) stock.findViewById(R.id.search_materiel_name)).getEtSearchContent().setText("牛肉");
        stock.findViewById(R.id.filter_confrim).performClick();
        // No material holds 牛肉, so the list empties and the tab's no-data view shows in its place.
        await("no material", () -> !AppRun.texts(stock).contains("鸡腿肉"));
        // the tab shows its no-data view
        assertTrue(page(stock, 0).findViewById(R.id.ll_empty).isShown());
        // 重置 drops the name: back on the tab after another, the materials show again
        title.getToobarRightText().performClick();
        // 重置 clears the name; the pager is then moved away and back so that tab 0 loads again
        // without it.
        stock.findViewById(R.id.filter_canel).performClick();
        ((android.support.v4.view.ViewPager) stock.findViewById(R.id.view_pager)).setCurrentItem(1);
        ((android.support.v4.view.ViewPager) stock.findViewById(R.id.view_pager)).setCurrentItem(0);
        await("the materials again", () -> AppRun.texts(page(stock, 0)).contains("鲈鱼"));
    }

    @Test
    public void stockTakeTabsShowTheirOwnRecords() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        InventoryStatisticsActivity stock = AppRun.openMenu(main, "盘库统计", InventoryStatisticsActivity.class);
        // The first tab lists every stock-take, surplus or not, so all three materials appear
        // together.
        await("all the stock-takes", () -> AppRun.texts(stock).containsAll(Arrays.asList("鲈鱼", "鸡腿肉", "柠檬")));

        // 盘盈: only the materials found in surplus
        AppRun.tap(stock.findViewById(R.id.tab_smart), "盘盈");
        // The 盘盈 tab is pager page 1, so its own fragment view is read rather than the whole
        // screen.
        await("the surplus", () -> AppRun.texts(page(stock, 1)).contains("鸡腿肉"));
        assertShows(page(stock, 1), "鸡腿肉", "大米");
        assertFalse(AppRun.texts(page(stock, 1)).contains("鲈鱼"));
        assertFalse(AppRun.texts(page(stock, 1)).contains("柠檬"));
    }

    @Test
    public void employeeFastPaymentTotalsEachStaffCodeAfterTheServerTask() throws Exception {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        EmployeeFastPaymentActivity pay = AppRun.openMenu(main, "员工快捷支付", EmployeeFastPaymentActivity.class);
        View rows = pay.findViewById(R.id.rv_brand_turnover);
        // today's totals arrive one code after another; the store's own code comes first
        await("every code's totals", () -> AppRun.texts(rows).contains("支付次数：2次"));
        List<String> shown = AppRun.texts(rows);
        // The store's code row is checked through its first three texts, which also fixes that it
        // comes first.
        assertEquals(Arrays.asList("川味小馆(人民广场店)", "门店码", "支付次数：5次"), shown.subList(0, 3));
        assertShows(rows, "小王", "员工码", "支付次数：9次", "实收总额：270.000元");

        AppRun.tap(rows, "小李");
        EmployeeFastPaymentDetailActivity detail = AppRun.next(EmployeeFastPaymentDetailActivity.class);
        // The detail screen loads separately, so the wait is for the staff member's total amount.
        await("小李's totals", () -> AppRun.texts(detail).contains("121.60"));
        assertShows(detail, "1（张）");

        // yesterday: 6 payments by 小王; the week: 9 today and 6 on each earlier day of it
        DateChooseView period = pay.findViewById(R.id.datachooseview);
        // Each period button reloads the same rows, so each wait targets a count unique to that
        // period.
        period.getButYesterday().performClick();
        await("yesterday's totals", () -> AppRun.texts(rows).contains("支付次数：6次"));
        period.getButWeek().performClick();
        // Today and the week's first day are formatted and parsed in the same pattern, leaving
        // only whole days between them.
        SimpleDateFormat day = new SimpleDateFormat(Utils.DEFAULT_FORMAT_YYYYMMDD);
        // Dividing by a day in milliseconds and rounding absorbs a 23- or 25-hour day; from a
        // Monday to a Wednesday this is 2 + 1 = 3 days, today included.
        long days = Math.round((day.parse(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)).getTime()
                - day.parse(Utils.getFirstDayOfWeek()).getTime()) / 86400000.0) + 1;
        // Today counts 9 and each earlier day of the week 6, so 3 days give 9 + 6 × 2 = 21; a
        // non-positive span gives 0.
        String week = "支付次数：" + (days <= 0 ? 0 : 9 + 6 * (days - 1)) + "次";
        // The row of 小张 is awaited as well, so the check only passes once that code's row has
        // arrived alongside the week's count.
        await("the week's totals", () -> AppRun.texts(rows).contains(week) && AppRun.texts(rows).contains("小张"));
    }

    @Test
    public void staffListShowsTheStaffOfTheTappedRole() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        StaffListActivity list = AppRun.openMenu(main, "员工列表", StaffListActivity.class);
        View staff = list.findViewById(R.id.staff_recycle_staff);
        await("all staff", () -> AppRun.texts(staff).contains("老陈"));
        // The role list begins with 全部, the choice that shows all staff.
        assertShows(list.findViewById(R.id.staff_recycle_job), "全部", "店长", "服务员", "收银员");

        AppRun.tap(list.findViewById(R.id.staff_recycle_job), "收银员");
        // As in the statistics, rows are replaced in place, so the wait is for a non-cashier to
        // vanish.
        await("the cashiers", () -> !AppRun.texts(staff).contains("老陈"));
        assertShows(staff, "小张", "13900000003");
        assertFalse(AppRun.texts(staff).contains("小王"));
    }

    @Test
    public void stockInStatisticsListsTheMaterialsAndOpensTheirDetail() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        InventoryStatisticsActivity stock = AppRun.openMenu(main, "入库统计", InventoryStatisticsActivity.class);
        await("the stock-in of store 101", () -> AppRun.texts(stock).contains("鲈鱼"));
        assertShows(stock, "入库统计");

        // Tapping through the decor view reaches the row wherever it sits inside the pager's page.
        AppRun.tap(stock.getWindow().getDecorView(), "鲈鱼");
        InventoryDetailActivity detail = AppRun.next(InventoryDetailActivity.class);
        // the material's stock movements, in its own units
        await("the material's movements", () -> AppRun.texts(detail).contains("250.00元"));
        assertShows(detail, "鲈鱼", "老陈");

        // Tapping a movement's amount opens the batches behind that movement.
        AppRun.tap(detail.getWindow().getDecorView(), "250.00元");
        BatchDetailActivity batches = AppRun.next(BatchDetailActivity.class);
        await("the movement's batches", () -> AppRun.texts(batches).contains("B20261201701"));
        // the price per the unit the batch was delivered in
        assertShows(batches, "鲜达供应链", "12.50元/条");
    }

    @Test
    public void jobPermissionsTickedAndSavedShowOnReopening() {
        MainActivity main = AppRun.signIn("川味小馆(人民广场店)");
        JobListActivity jobs = AppRun.openMenu(main, "职位权限", JobListActivity.class);
        await("the jobs", () -> AppRun.texts(jobs).contains("服务员"));
        // The count before any change is made, with 5 of 42 permissions opened.
        assertShows(jobs, "已开权限(5/42)");
        // The job must not be opened until every job has its permission groups.
        awaitPermissionTree();

        AppRun.tap(jobs.findViewById(R.id.job_list), "服务员");
        JobInfoActivity info = AppRun.next(JobInfoActivity.class);
        await("the permission groups", () -> AppRun.texts(info).contains("营业(0/6)"));
        // Opening a group shows its permissions, and ticking one raises the group's count from 0/6
        // to 1/6.
        AppRun.tap(info.findViewById(R.id.jobinfo_recyclerview), "营业(0/6)");
        JobDetailActivity detail = AppRun.next(JobDetailActivity.class);
        await("the group's permissions", () -> AppRun.texts(detail).contains("营业统计"));
        AppRun.tap(detail.findViewById(R.id.job_detail_recycleview), "营业统计");
        await("the count", () -> AppRun.texts(detail).contains("已开权限(1/6)"));
        // Confirming the group closes its screen at once, with no request, so finishing is
        // asserted without waiting.
        detail.findViewById(R.id.jobdetail_qudeing).performClick();
        assertTrue(detail.isFinishing());

        // Confirming the job posts the permissions, and the screen finishes only after the reply,
        // hence the wait before the toast.
        info.findViewById(R.id.jobinfo_qudeing).performClick();
        await("the post", info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // reopened: the job and its group show the saved permissions
        JobListActivity again = AppRun.openMenu(main, "职位权限", JobListActivity.class);
        // The saved total is the earlier 5 plus the one just ticked.
        await("the saved count", () -> AppRun.texts(again).contains("已开权限(6/42)"));
        awaitPermissionTree();
        AppRun.tap(again.findViewById(R.id.job_list), "服务员");
        JobInfoActivity reopened = AppRun.next(JobInfoActivity.class);
        await("the saved groups", () -> AppRun.texts(reopened).contains("营业(1/6)"));
        // The groups left untouched keep their counts after saving.
        assertShows(reopened, "菜品(5/5)", "会员(0/5)");
    }

    /** Waits as AppRun.waitFor does; on a time-out tells what the last started screen shows. */
    private static void await(String what, java.util.function.BooleanSupplier condition) {
        // AppRun's failure message is kept and extended rather than replaced.
        try {
            AppRun.waitFor(what, condition);
        } catch (AssertionError e) {
            // The texts of the last resumed screen are appended, showing what was on screen when
            // the wait gave up.
            throw new AssertionError(e.getMessage() + "; " + resumed.getClass().getSimpleName() + " shows " + AppRun.texts(resumed));
        }
    }

    /** The job list reads the permission tree after the jobs; a job opened before it has no groups. */
    private static void awaitPermissionTree() {
        // allMatch is true for an empty job list, so this only waits on jobs already known.
        await("the permission tree", () -> net.britevel.app.manager.JobManager.getJobs().stream()
                .allMatch(job -> !job.getPermissionsInfos().isEmpty()));
    }

    /** Opens the home page's returns link. */
    private static Activity openFromHome(MainActivity main) {
        View more = main.findViewById(R.id.txv_return_more);
        // The link must be shown before the click; clicking a hidden link may not start the
        // returns screen.
        await("the home page's return link", more::isShown);
        more.performClick();
        // AppRun.next() returns the started screen untyped, so callers cast it.
        return AppRun.next();
    }

    /** The view of a tab's page of the inventory statistics. */
    private static View page(InventoryStatisticsActivity stock, int tab) {
        android.support.v4.view.ViewPager pages = stock.findViewById(R.id.view_pager);
        // A tab's page is the fragment the SmartTabLayout adapter holds at that index, and its
        // view is what the tests read.
        return ((com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter) pages.getAdapter()).getPage(tab).getView();
    }

    /** The texts of one view of each row of a list, in order. */
    private static List<String> column(View list, int id) {
        List<String> out = new java.util.ArrayList<>();
        RecyclerView rows = (RecyclerView) list;
        // Only laid-out children are visited, so rows scrolled off screen are left out.
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row must contain a TextView with the given id; its text is added in row order.
            out.add(((android.widget.TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static void assertShows(Object within, String... texts) {
        // An activity is read whole and any other object is read as a view, so a non-view argument
        // fails its cast.
        List<String> shown = within instanceof Activity ? AppRun.texts((Activity) within) : AppRun.texts((View) within);
        // containsAll ignores order and repeats; the message lists everything shown so a failure
        // shows what was there.
        assertTrue("shown: " + shown, shown.containsAll(Arrays.asList(texts)));
    }

    /** Lifecycle callbacks with nothing to do but what a test overrides. */
    private abstract static class Callbacks implements android.app.Application.ActivityLifecycleCallbacks {
        /**
         * Every callback defaults to an empty body, so setUp overrides only creation and resume.
         */
        public void onActivityCreated(Activity a, android.os.Bundle b) { }
        public void onActivityStarted(Activity a) { }
        public void onActivityResumed(Activity a) { }
        public void onActivityPaused(Activity a) { }
        public void onActivityStopped(Activity a) { }
        public void onActivitySaveInstanceState(Activity a, android.os.Bundle b) { }
        public void onActivityDestroyed(Activity a) { }
    }
}
