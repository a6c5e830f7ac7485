/*
 * Main screen with three bottom tabs over a pager. initData registers the app with WXAPIFactory,
 * shows the current shop in the title, picks the first page by whether the user is a brand
 * account, builds the adapter and calls setup before setViewPager, so the custom tab views and
 * click listener exist when the tabs are created. The tab click listener recolours the labels and
 * switches the title and search image by page title. onNewIntent can jump to the third tab.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.tts.client.TtsMode;
import com.jelly.thor.baiduyuyinhecheng.YuYinHeChengUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.britevel.app.DevConfig;
import net.britevel.app.R;
import net.britevel.app.di.component.DaggerMainComponent;
import net.britevel.app.di.module.MainModule;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.MainContract;
import net.britevel.app.mvp.presenter.MainPresenter;
import net.britevel.app.mvp.ui.widget.CustViewPager;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.v3.home.BrandHomeFragment;
import net.britevel.app.v3.home.HomeFragment;
import net.britevel.app.v3.menu.NavigationFragment;
import net.britevel.app.v3.mine.MineFragment;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.menu_info_title)
    public TitleView menuInfoTitle;
    @BindView(R.id.viewPager)
    public CustViewPager viewPager;
    /**
     * Built in initData; the tab click listener reads its size and titles, so it must be set
     * before any tab is clicked.
     */
    FragmentPagerItems pages;
    FragmentPagerItemAdapter adapter;
    @BindView(R.id.tabLayout)
    public SmartTabLayout tabLayout;
    /**
     * May stay null when no current shop is stored; both places that read it check for null first.
     */
    ShopInfo shopInfo;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    /**
     * The registration result is only logged, so a failed registration does not stop the screen
     * from loading.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将应用的appId注册到微信
        boolean b =api.registerApp(APP_ID);
        Log.e(TAG, "regToWx: 注册微信结果：" + b );
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        regToWx();
        menuInfoTitle.setLeftImage(R.drawable.img_changeshop);
        // Tapping the left change-shop image runs the normal back handling.
        menuInfoTitle.setLeftImageOnclick(view -> {
            onBackPressed();
        });
        menuInfoTitle.getRight2().setVisibility(View.GONE);
        shopInfo = UserInfoManager.getInstance().getCurrentShopInfo(this);
        if (shopInfo != null) {
            menuInfoTitle.setTitleText(shopInfo.getName());
        }
        // Brand accounts get BrandHomeFragment first and a search image that opens SearchActivity;
        // all other accounts get HomeFragment and have that image hidden.
        if (UserInfoManager.checkIsBrand(this)) {
            pages = FragmentPagerItems.with(this)
                    .add("home", BrandHomeFragment.class)
                    .add("navigation", NavigationFragment.class)
                    .add("mine", MineFragment.class)
                    .create();
            menuInfoTitle.setRightImage2View(R.drawable.ic_search_big);
            menuInfoTitle.setRightImage2Onclick(view -> {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            });
        } else {
            menuInfoTitle.getViewImageview2Right().setVisibility(View.GONE);
            // Only the titles home and mine are compared later, so the second page's title has no
            // effect on behaviour in this class.
            pages = FragmentPagerItems.with(this)
                    .add("home", HomeFragment.class)
                    .add("naivgation", NavigationFragment.class)
                    .add("mine", MineFragment.class)
                    .create();
        }
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // The limit equals the page count, three here, so all pages stay alive and keep their
        // state when switching tabs.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        // setup must run before setViewPager, because SmartTabLayout creates the tab views when
        // the pager is attached and the custom tab provider has to be set by then.
        setup(tabLayout);
        tabLayout.setViewPager(viewPager);

        // Speech synthesis is initialized here with the credentials held in DevConfig, each time
        // initData runs.
        YuYinHeChengUtil.getInstance().init(this, DevConfig.appId,
                DevConfig.apiKey, DevConfig.secretKey, TtsMode.MIX, "F");
    }

    public void setup(SmartTabLayout tabLayout) {
        // On every tap all labels are recoloured, the tapped one to the highlight colour and the
        // others to grey, so only one tab shows as selected.
        tabLayout.setOnTabClickListener(position -> {
            for (int i = 0; i < pages.size(); i++) {
                TextView tab_text = tabLayout.getTabAt(i).findViewById(R.id.tab_text);
                if (i == position) {
                    tab_text.setTextColor(getResources().getColor(R.color.color_1B88EE));
                } else {
                    tab_text.setTextColor(getResources().getColor(R.color.color_999999));
                }
            }
            // Example: tapping position 2 gives the title mine, so the header shows the mine
            // string; tapping 0 or 1 restores the shop name if one exists.
            if ("mine".equals(pages.get(position).getTitle())) {
                menuInfoTitle.setTitleText(getString(R.string.menu_mine));
            } else {
                if (shopInfo != null) {
                    menuInfoTitle.setTitleText(shopInfo.getName());
                }
            }
            // On home the search image is made visible again only for brand accounts; for other
            // accounts it stays hidden even though its drawable is set.
            if ("home".equals(pages.get(position).getTitle())) {
                if (UserInfoManager.checkIsBrand(this)) {
                    menuInfoTitle.getViewImageview2Right().setVisibility(View.VISIBLE);
                }
                menuInfoTitle.setRightImage2View(R.drawable.ic_search_big);
            } else {
                menuInfoTitle.getViewImageview2Right().setVisibility(View.GONE);
            }

        });
        tabLayout.setCustomTabView((viewGroup, i, pagerAdapter) -> {
            View itemView = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_main_menu, viewGroup, false);
            ImageView icon = itemView.findViewById(R.id.icon);
            TextView title = itemView.findViewById(R.id.tab_text);
            // Tab views are built by position, so this switch must match the order pages were
            // added; a fourth page would throw here.
            switch (i) {
                case 0:
                    icon.setImageDrawable(getResources().getDrawable(R.drawable.menu_home_selector));
                    title.setText(getString(R.string.menu_home));
                    break;
                case 1:
                    icon.setImageDrawable(getResources().getDrawable(R.drawable.menu_navigation_selector));
                    title.setText(getString(R.string.menu_workbench));

                    break;
                case 2:
                    icon.setImageDrawable(getResources().getDrawable(R.drawable.menu_mine_selector));
                    title.setText(getString(R.string.menu_mine));
                    break;
                default:
                    throw new IllegalStateException("Invalid position: " + i);
            }

            return itemView;
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to 0 and does nothing; a value of 1 clicks the third tab, which
        // also runs the tab click listener, so colours and title follow.
        int msg = intent.getIntExtra("msg", 0);
        if (msg == 1) {
            tabLayout.getTabAt(2).performClick();
        }
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

}
