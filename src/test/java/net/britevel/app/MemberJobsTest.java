/*
 * Robolectric tests that sign in as a store or a brand against a server started before each test,
 * open the member screens from the home page or the menu, and act as a user would by tapping
 * texts, clicking views and typing into search fields. Each check waits for texts to appear on the
 * screen or in one of its lists, and some also check that texts are absent. The figures are the
 * server's sample data, and several comments derive the shown percentages from them. The helper
 * shows waits for a set of texts, and if they never appear it fails with everything the screen did
 * show.
 */
package net.britevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.mvp.ui.activity.PhysicalCardActivity;
import net.britevel.app.mvp.ui.activity.PhysicalCardDetailActivity;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.mvp.ui.widget.SearchEditView;
import net.britevel.app.v10.membergrow.VipGrowthActivity;
import net.britevel.app.v11.memberrank.VipDetailActivity;
import net.britevel.app.v11.memberrank.VipLevelActivity;
import net.britevel.app.v12.deposit.MemberDepositActivity;
import net.britevel.app.v12.deposit.MemberDepositDetailActivity;
import net.britevel.app.v4.memberlist.BrandMemberListActivity;
import net.britevel.app.v4.memberlist.MemberListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Jobs 24-28: member growth, member levels, stored value and points, the member list, physical member cards. */
// a tall screen, so the lists show all their sample rows at once
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    /**
     * Store signed in by most tests; it is also the first shop row in the brand member list.
     */
    private static final String STORE = "川味小馆(人民广场店)";

    /**
     * The server is started here and stopped in tearDown, so each test gets its own run of it; a
     * failure to start is thrown and fails the test.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.stopServer();
    }

    @Test
    public void memberGrowthOpensFromTheHomePageWithTheStoresTotalsOfToday() {
        MainActivity main = AppRun.signIn(STORE);
        View more = main.findViewById(R.id.txv_vip_more);
        // The link is clicked only once waitFor sees more::isShown return true, since clicking
        // before the home page shows it would not open the growth screen.
        AppRun.waitFor("the home page's member link", more::isShown);
        more.performClick();
        // AppRun.next returns the activity that the click started, as the given type.
        VipGrowthActivity growth = AppRun.next(VipGrowthActivity.class);
        // the store's records of today (Api/vip/getVipActive, shop 101, type 1)
        shows(growth, "1,040.00", "897.60", "6", "今日充值金额");
    }

    @Test
    public void memberGrowthOfABrandAsksTheBrandAndFollowsThePeriodAndTheMetric() {
        VipGrowthActivity growth = AppRun.openMenu(AppRun.signInBrand("川味小馆"), "会员统计", VipGrowthActivity.class);
        // the brand's records (Api/vip/getBrandVipActive, brand 1), not the store's
        shows(growth, "2,496.00", "2,154.24", "15");
        // The tap is limited to the turnover_choose view, so only that period selector's 本月 is
        // hit.
        AppRun.tap(growth.findViewById(R.id.turnover_choose), "本月");
        shows(growth, "41,184.00", "35,544.96", "243", "本月充值金额");
        // The vip_add view switches the metric from recharge amounts to new members.
        growth.findViewById(R.id.vip_add).performClick();
        // the new members of each day, under the metric's own title
        shows(growth, "本月新增会员", "33", "57", "人");
    }

    @Test
    public void memberLevelsShowCountsThenAmountsAndOpenALevel() {
        VipLevelActivity levels = AppRun.openMenu(AppRun.signIn(STORE), "会员等级", VipLevelActivity.class);
        // 720 of the store's 1200 members are 普通会员: 60 %
        shows(levels, "普通会员", "720", "60.0", "金卡会员", "120", "10.0");
        levels.findViewById(R.id.vip_money).performClick();
        // their 103,200.00 of 215,000.00 charged: 48 %
        shows(levels, "103,200.00", "48.0");
        // The tap is limited to the level list, so the row's level name is hit and not the same
        // text in another part of the screen.
        AppRun.tap(levels.findViewById(R.id.viplevel_recyclerview), "普通会员");
        VipDetailActivity detail = AppRun.next(VipDetailActivity.class);
        // the level (Api/Vip/getShopMemberLevel) and its figures (Api/Vip/getStatisticsByLevel)
        shows(detail, "银卡会员", "3162.00", "4680.00", "31");
    }

    @Test
    public void storedValueAndPointsPoolsShowTheirTotalsAndOpenTheDetail() {
        // The shown share is the part spent: 223,400.00 / 352,000.00 = 0.63466, which rounds to
        // 63.47%.
        MemberDepositActivity pool = AppRun.openMenu(AppRun.signIn(STORE), "储值积分", MemberDepositActivity.class);
        // recharged 330,200.00 plus 21,800.00 given: 352,000.00 in all
        // 223,400.00 of it spent: 128,600 still held
        shows(pool, "330,200.00", "21,800.00", "充值总额352,000.00", "128,600", "223,400.00", "63.47%");
        // Points use the same layout: 144,000 spent of 412,000 given is 0.34951, shown as 34.95%.
        AppRun.tap(pool.getWindow().getDecorView(), "积分");
        // 412,000 points given, 144,000 spent: 268,000 still held
        shows(pool, "沉淀积分(分)", "268,000", "累计积分412,000.00", "144,000", "34.95%");
        // The test goes back to the stored value tab before tapping the detail link, so the detail
        // screen follows stored value and not points.
        AppRun.tap(pool.getWindow().getDecorView(), "储值");
        AppRun.tap(pool.getWindow().getDecorView(), "查看储值明细");
        MemberDepositDetailActivity detail = AppRun.next(MemberDepositDetailActivity.class);
        shows(detail, "消费金额(元)", "12,915.00", "3,780.00");
        // today's by the hour: each row its day and hour
        AppRun.tap(detail.findViewById(R.id.turnover_choose), "今日");
        shows(detail, "1,836.00", "11:00-11:59", "19:00-19:59");
        // The list's texts come in view order, so the first three are the first row's hour range,
        // its amount and its day.
        List<String> rows = AppRun.texts(detail.findViewById(R.id.vip_recyclerview));
        assertEquals(Arrays.asList("11:00-11:59", "252.00", "2026-12-17"), rows.subList(0, 3));
    }

    @Test
    public void memberListGoesFromTheBrandsShopsToAShopsMembers() {
        // The member list is opened from a store sign-in, yet it lists every shop of the brand.
        // 1,200 at 41.67 % and 960 at 33.33 % both give a total of 2,880, so the shop at 25.00 %
        // holds 720.
        BrandMemberListActivity brand = AppRun.openMenu(AppRun.signIn(STORE), "会员列表", BrandMemberListActivity.class);
        // the brand's members by shop, with each shop's share in percent
        shows(brand, "川味小馆(人民广场店)", "41.67", "1,200", "川味小馆(徐家汇店)", "33.33", "960", "川味小馆(杭州西湖店)", "25.00");
        AppRun.tap(brand.findViewById(R.id.rv_shops), "川味小馆(人民广场店)");
        MemberListActivity members = AppRun.next(MemberListActivity.class);
        shows(members, "张伟", "金卡会员", "李娜", "王芳", "刘洋", "13812340004");
    }

    @Test
    public void memberSearchNarrowsTheListAndAnEmptySearchShowsNoOne() {
        BrandMemberListActivity brand = AppRun.openMenu(AppRun.signIn(STORE), "会员列表", BrandMemberListActivity.class);
        AppRun.tap(brand.findViewById(R.id.rv_shops), "川味小馆(人民广场店)");
        MemberListActivity members = AppRun.next(MemberListActivity.class);
        shows(members, "张伟", "李娜");
        ((TitleView) members.findViewById(R.id.title_member)).getToolbarRightImg().performClick();
        EditText search = members.findViewById(R.id.edt_member_name);
        // A full mobile number matches one member only, so 李娜 must disappear.
        search.setText("13812340001");
        shows(members, "张伟", "金卡会员");
        assertFalse(AppRun.texts(members).contains("李娜"));
        // part of a name, then a name no member has
        search.setText("李");
        shows(members, "李娜");
        assertFalse(AppRun.texts(members).contains("张伟"));
        search.setText("赵");
        // Here success is the no-data view and not a text, so the test waits on ll_nodata.isShown
        // instead of calling shows.
        AppRun.waitFor("no member", () -> members.findViewById(R.id.ll_nodata).isShown());
        assertFalse(AppRun.texts(members).contains("李娜"));
        // emptying the search asks for nothing and shows no one
        search.setText("");
        // The test waits for 张伟 to leave, because an empty search must not bring the full list
        // back.
        AppRun.waitFor("the list to empty", () -> !AppRun.texts(members).contains("张伟"));
        assertTrue(members.findViewById(R.id.ll_nodata).isShown());
    }

    @Test
    public void physicalCardsShowTheirNumbersAndACardItsRecordsAndDetails() {
        // The card numbers carry the shop number, 101 for this store.
        PhysicalCardActivity cards = AppRun.openMenu(AppRun.signIn(STORE), "实体卡", PhysicalCardActivity.class);
        // 卡号 <abbreviation>-<shop number>-<number in 8 digits>
        shows(cards, "卡号 储-101-00880001", "张伟", "使用中", "卡号 次-101-00880004", "未开始", "卡号 折-101-00880005", "已停用");
        AppRun.tap(cards.findViewById(R.id.rv_card), "卡号 储-101-00880001");
        PhysicalCardDetailActivity card = AppRun.next(PhysicalCardDetailActivity.class);
        // the card (api/Membercard/getCradByCardId) and its consumption records
        shows(card, "880001", "￥500.00", "C880001160", "店内消费", "卡支付", "C880001121", "店内充值", "现金", "588.00");
        card.findViewById(R.id.txv_more).performClick();
        // The card details open in a dialog, so its texts are read from the latest dialog's window
        // and not from the activity.
        AppRun.waitFor("the card's details", () -> ShadowDialog.getLatestDialog() != null);
        List<String> details = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(details.toString(), details.containsAll(Arrays.asList("卡号 880001", "张伟", "300分", "储值卡")));
        ShadowDialog.getLatestDialog().dismiss();
        // the status records tab asks api/Member/getRecordList and shows each change with its reason
        AppRun.tap(card.findViewById(R.id.tab_switch), "状态记录");
        shows(card, "原因", "余额调整", "操作前", "236");
    }

    @Test
    public void theCardFilterRefusesABadMobileAndNarrowsByStatusMobileAndNumber() {
        PhysicalCardActivity cards = AppRun.openMenu(AppRun.signIn(STORE), "实体卡", PhysicalCardActivity.class);
        shows(cards, "卡号 储-101-00880001");
        ((TitleView) cards.findViewById(R.id.tv_card_title)).getToobarRightText().performClick();
        SearchEditView mobile = cards.findViewById(R.id.tv_mobile);
        // Seven digits are too short for a mobile, so confirming raises the format toast, and the
        // filter panel ll_filter stays open.
        mobile.getEtSearchContent().setText("1381234");
        cards.findViewById(R.id.filter_confrim).performClick();
        assertEquals("手机号码格式不符合", ShadowToast.getTextOfLatestToast());
        assertTrue(cards.findViewById(R.id.ll_filter).isShown());

        // The bad mobile is cleared first, otherwise confirming the status filter would be refused
        // again.
        mobile.getEtSearchContent().setText("");
        AppRun.tap(cards.findViewById(R.id.rvStatus), "已停用");
        cards.findViewById(R.id.filter_confrim).performClick();
        shows(cards, "卡号 折-101-00880005", "刘洋");
        assertFalse(AppRun.texts(cards).contains("卡号 储-101-00880001"));

        // all statuses again, by a mobile, then by a card number that no card has
        ((TitleView) cards.findViewById(R.id.tv_card_title)).getToobarRightText().performClick();
        AppRun.tap(cards.findViewById(R.id.rvStatus), "全部");
        // The status is set back to 全部, so the mobile is the only thing that narrows the list.
        mobile.getEtSearchContent().setText("13812340002");
        cards.findViewById(R.id.filter_confrim).performClick();
        shows(cards, "卡号 储-101-00880002", "李娜");
        assertFalse(AppRun.texts(cards).contains("卡号 折-101-00880005"));
        ((TitleView) cards.findViewById(R.id.tv_card_title)).getToobarRightText().performClick();
        mobile.getEtSearchContent().setText("");
        ((SearchEditView) cards.findViewById(R.id.tv_card)).getEtSearchContent().setText("990001");
        cards.findViewById(R.id.filter_confrim).performClick();
        // The test waits until the earlier result leaves, so the check below reads the new, empty
        // list and not the old one.
        AppRun.waitFor("no card", () -> !AppRun.texts(cards).contains("卡号 储-101-00880002"));
        assertTrue(AppRun.texts(cards.findViewById(R.id.rv_card)).stream().noneMatch(text -> text.startsWith("卡号")));

        // a card type picked on its wheel narrows the list
        ((TitleView) cards.findViewById(R.id.tv_card_title)).getToobarRightText().performClick();
        ((SearchEditView) cards.findViewById(R.id.tv_card)).getEtSearchContent().setText("");
        cards.findViewById(R.id.tv_card_type).performClick();
        // A one-element array lets the lambda store the picker it finds, since a local that a
        // lambda captures must be effectively final.
        NumberPicker[] wheel = new NumberPicker[1];
        AppRun.waitFor("the card types", () -> (wheel[0] = DashboardJobsTest.wheel(cards.getWindow().getDecorView())) != null);
        // The picker's value is set to the index of 折扣卡 in its displayed values.
        wheel[0].setValue(Arrays.asList(wheel[0].getDisplayedValues()).indexOf("折扣卡"));
        // 确定 is looked up in the picker's grandparent, so the confirm button of the type wheel is
        // tapped.
        AppRun.tap((View) wheel[0].getParent().getParent(), "确定");
        cards.findViewById(R.id.filter_confrim).performClick();
        shows(cards, "卡号 折-101-00880003", "卡号 折-101-00880005");
        assertFalse(AppRun.texts(cards).contains("卡号 储-101-00880001"));

        // 重置 drops the type and keeps the store's own shop
        ((TitleView) cards.findViewById(R.id.tv_card_title)).getToobarRightText().performClick();
        // filter_canel is the 重置 button; the test waits for 全部 to be shown as the status again
        // before confirming.
        cards.findViewById(R.id.filter_canel).performClick();
        AppRun.waitFor("the reset", () -> AppRun.texts(cards).contains("全部"));
        cards.findViewById(R.id.filter_confrim).performClick();
        shows(cards, "卡号 储-101-00880001");
        // The middle part of a card number is its shop, so no -201- card shows that the reset
        // filter kept this store's shop 101.
        assertTrue(AppRun.texts(cards).stream().noneMatch(text -> text.contains("-201-")));
    }

    /** Waits until the screen shows all the texts. */
    private static void shows(Activity screen, String... texts) {
        // The wanted texts are made into a list once and used both in the wait's message and in
        // its check.
        List<String> wanted = Arrays.asList(texts);
        try {
            AppRun.waitFor(wanted.toString(), () -> AppRun.texts(screen).containsAll(wanted));
        } catch (AssertionError e) {
            // The text of the timed-out wait is kept and the screen's current texts are added, so
            // the failure shows what was found in place of the wanted texts.
            throw new AssertionError(e.getMessage() + "; shown: " + AppRun.texts(screen));
        }
    }
}
