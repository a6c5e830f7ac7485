/*
 * Shows a four-page settings screen for one router, with a ViewPager and a TabLayout kept in step
 * so that swiping and tapping tabs move together. onCreate reads the "Router" extra and passes the
 * same id to all four fragments before the pager adapter is set, so each page knows which router
 * it works on. A page change selects the tab at the same index, and a tab selection sets the
 * pager's current item. onStart posts setIndicator, which resizes the tab strip's children through
 * reflection.
 */
package net.britevel.app.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.fragment.AlarmSettingsFragment;
import net.britevel.app.fragment.LanSettingsFragment;
import net.britevel.app.fragment.SecuritySettingsFragment;
import net.britevel.app.fragment.WifiSettingsFragment;
import net.britevel.app.widget.TitleView;

public class RouteSettingManagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {


    private ViewPager viewPager;
    private TitleView routeManagerTitleview;
    private TabLayout tabLayout;

    /**
     * The four fragments are created once with the activity and reused. The adapter returns these
     * instances rather than new ones, so the setRouterId calls in onCreate reach the pages that
     * are shown.
     */
    private SecuritySettingsFragment mSecuritySettingsFragment = new SecuritySettingsFragment();
    private WifiSettingsFragment mWifiSettingsFragment = new WifiSettingsFragment();
    private LanSettingsFragment mLanSettingsFragment = new LanSettingsFragment();
    private AlarmSettingsFragment mAlarmSettingsFragment = new AlarmSettingsFragment();
    /**
     * Starts empty and is replaced by the "Router" extra when an intent exists; getStringExtra
     * gives null when that extra is absent.
     */
    private String routerId = "";

    private final static String TAG = "RouteSettingManager";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_setting_manager);

        Intent intent = getIntent();
        if(intent!=null)
        {
           routerId = intent.getStringExtra("Router");

            mSecuritySettingsFragment.setRouterId(routerId);
            mWifiSettingsFragment.setRouterId(routerId);
            mLanSettingsFragment.setRouterId(routerId);
            mAlarmSettingsFragment.setRouterId(routerId);
        }


        viewPager = (ViewPager) findViewById(R.id.vp_content);
        tabLayout = (TabLayout) findViewById(R.id.tl_title);
        routeManagerTitleview = (TitleView) findViewById(R.id.route_manager_titleview);

        routeManagerTitleview.setTitleText(getString(R.string.label_text_setting_manager));

        routeManagerTitleview.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteSettingManagerActivity.this.onBackPressed();
            }
        });

        viewPager.addOnPageChangeListener(this);
        tabLayout.addOnTabSelectedListener(this);

        // Keeps up to two pages on each side of the current one attached. With four pages, when
        // page 0 is showing, pages 1 and 2 stay alive and only page 3 may be torn down.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return mSecuritySettingsFragment;
                    case 1:
                        return mWifiSettingsFragment;
                    case 2:
                        return mLanSettingsFragment;
                    case 3:
                        return mAlarmSettingsFragment;
                }
                // A position outside 0 to 3 falls back to the security page; with a count of 4 the
                // pager only asks for 0 to 3.
                return mSecuritySettingsFragment;
            }

            @Override
            public int getCount() {
                // Must match the cases above and the number of tabs in the layout, because
                // onPageSelected looks up the tab at the same index.
                return 4;
            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // getTabAt gives null for an index with no tab, so the layout needs at least as many tabs
        // as there are pages. Selecting a tab that is already selected only fires onTabReselected,
        // which does nothing, so the two listeners do not bounce back and forth.
        tabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onStart() {
        super.onStart();

        // Posting defers the resize to a later pass of the UI thread's message queue, after the
        // pending layout work queued for the tab layout.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 20, 20);

            }
        });

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // setCurrentItem on the page already shown does not fire onPageSelected, which ends the
        // round trip that started with a swipe.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Log.d(TAG, "onTabUnselected: "+tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Reads the private tab strip field of TabLayout ("slidingTabIndicator" in support library 28)
     * by reflection. Every tab view is given equal width plus left and
     * right margins in dp, which narrows the indicator under each tab.
     */
    public void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // If no field has this name, the stack trace is printed and the tabs are left
            // unchanged.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        // Converts dp to pixels using the system display metrics. For example, 20 dp at density
        // 3.0 gives 60 px, and the int cast truncates any fraction.
        int leftDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int rightDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Clears the tab view's own padding so that only the margins set below narrow it.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip whatever its label
            // length. The margins then pull each tab in from both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftDp;
            params.rightMargin = rightDp;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

}
