/*
 * Shows the router's blacklisted devices and lets the user remove some of them from the blacklist.
 * onCreate builds the views and then starts a GET of "router/getBlackList"; resolveData refills
 * the shared static device list from the reply, and updateUI switches between the list and the
 * no-data view. The edit button moves mode from 0 to 1, which sets every device's show flag; a
 * second press collects the selected devices and posts their MACs to "device/setBlackList" with
 * type=1. After a successful post the list is cleared and fetched again, and the screen leaves
 * edit mode.
 */
package net.britevel.app.v14.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.v14.device.adapter.BlackListAdapter;
import net.britevel.app.v14.device.entity.Device;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device list and title view are static, so they are shared by every instance of this screen.
 * The list outlives it; the title view is released when the screen that set it is destroyed.
 * synchronizer relies on that.
 */
public class BlackListActivity extends BaseActivity implements View.OnClickListener {

    private static TitleView blacklistTitleview;
    private RecyclerView blacklistList;
    private LinearLayout backlistEdit;
    private TextView blacklistText;
    private LinearLayout includeNodata;
    private BlackListAdapter mBlackListAdapter;
    protected String routerId = "";
    private int mode = 0;//0显示当前模式  1选择模式
    private static ArrayList<Device> mBlackDeviceList = new ArrayList<>();


    /**
     * Static, so it can only reach the title view held in the static field; it must run while a
     * screen has set that field. It sets every device's show flag and counts selected ones, e.g.
     * three devices with one selected give a title with "1" and the invert-selection label, while
     * zero selected gives the select-all label.
     */
    public static void synchronizer(Context context) {
        int selectCount = 0;
        for (Device device : mBlackDeviceList) {
            device.setShow(true);
            if (device.isSelect()) {
                selectCount++;
            }
        }
        blacklistTitleview.setTitleText(context.getString(R.string.router_device_has_been_selected, "" + selectCount));
        if (selectCount == 0) {
            blacklistTitleview.setRightTextNoImage(context.getString(R.string.job_selectall));
        } else {
            blacklistTitleview.setRightTextNoImage(context.getString(R.string.router_invert_selection));
        }
    }

    private void initData() {
        // The request carries the shop id and the "router_id" preference, not the routerId field.
        // includeNodata is assigned at the end of initView, so this must run after initView.
        CommonUtil.makeThreadGetForSmart(new HttpCallBack() {
            @Override
            public void back(JSONObject obj, String msg) {
                // A null reply leaves the shared list as it was.
                if (obj != null) {
                    resolveData(obj);
                }
            }

            @Override
            public void updateUI(int code, String msg) {
                // Any nonzero code leaves the views and adapter untouched.
                if (code == 0) {
                    if (mBlackDeviceList == null || mBlackDeviceList.isEmpty()) {
                        includeNodata.setVisibility(View.VISIBLE);
                        blacklistList.setVisibility(View.GONE);
                    } else {
                        includeNodata.setVisibility(View.GONE);
                        blacklistList.setVisibility(View.VISIBLE);
                    }
                    mBlackListAdapter.notifyDataSetChanged();
                }
            }

        }, true, this, false, "router/getBlackList", "shopId=" + UserInfoManager.getInstance().getShopId(), "routerId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "router_id")));
    }

    /**
     * The adapter is built on the static list itself, so resolveData's clear and add calls are
     * what it displays once notified.
     */
    public void initView() {
        blacklistTitleview = findViewById(R.id.blacklist_titleview);
        blacklistList = findViewById(R.id.blacklist_list);
        backlistEdit = findViewById(R.id.backlist_edit);
        blacklistText = findViewById(R.id.blacklist_text);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        blacklistList.setLayoutManager(linearLayoutManager);
        mBlackListAdapter = new BlackListAdapter(this, mBlackDeviceList);
        blacklistList.setAdapter(mBlackListAdapter);
        //绑定事件
        blacklistTitleview.setTitleText(getString(R.string.router_blacklist));
        blacklistTitleview.setRightTextOnclick(this);
        blacklistTitleview.setLeftImageOnclick(this);
        backlistEdit.setOnClickListener(this);
        includeNodata = findViewById(R.id.include_nodata);
    }


    @Override
    public void onClick(View v) {
        // The right text view of the title acts as select-all or invert depending on the current
        // selection.
        switch (v.getId()) {
            case R.id.backlist_edit:
                // Mode 0 to 1: the label becomes delete in red, and synchronizer marks every row
                // shown and updates the title count.
                if (mode == 0) {
                    blacklistText.setText(getString(R.string.router_delete));
                    blacklistText.setTextColor(getResources().getColor(R.color.color_EA3B44));
                    mode = 1;
                    synchronizer(this);
                    mBlackListAdapter.notifyDataSetChanged();
                } else if (mode == 1) {
                    // In mode 1 the selected devices are gathered; when none is selected nothing
                    // is sent and the screen stays in mode 1.
                    List<Device> list = new ArrayList<>();
                    for (Device device : mBlackDeviceList) {
                        if (device.isSelect()) {
                            list.add(device);
                        }
                    }
                    if (!list.isEmpty()) {
                        submitCancleBlackList(list);//取消黑名单
                    }
                }
                break;
            case R.id.view_rl_left:
                // In mode 1 the back arrow cancels edit mode instead of closing the screen. The
                // select flags are kept, so a later edit shows the earlier selection again.
                if (mode == 0)
                    onBackPressed();
                else {
                    blacklistText.setText(getString(R.string.router_edit));
                    blacklistText.setTextColor(getResources().getColor(R.color.color_FFB118));
                    mode = 0;
                    blacklistTitleview.setTitleText(getString(R.string.router_blacklist));
                    blacklistTitleview.setRightText(null);
                    for (Device device : mBlackDeviceList) {
                        device.setShow(false);
                    }
                    mBlackListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.view_textview_right:
                // Flips every device's select flag and counts only those now selected, e.g. three
                // devices with one selected end with two selected and a count of 2.
                int selectCount = 0;
                for (Device device : mBlackDeviceList) {
                    if (device.isSelect()) {
                        device.setSelect(false);
                    } else {
                        device.setSelect(true);
                        selectCount++;
                    }
                }
                mBlackListAdapter.notifyDataSetChanged();
                blacklistTitleview.setTitleText(getString(R.string.router_device_has_been_selected, "" + selectCount));
                if (selectCount == 0) {
                    blacklistTitleview.setRightTextNoImage(getString(R.string.job_selectall));
                } else {
                    blacklistTitleview.setRightTextNoImage(getString(R.string.router_invert_selection));
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        Intent intent = getIntent();
        if (intent != null)
            routerId = TextUtils.valueOfNoNull(intent.getStringExtra("Router"));

        initView();
        initData();

    }

    @Override
    protected void onDestroy() {
        // Another instance may have set the shared field since this one did; the context check
        // keeps that instance's title view.
        if (blacklistTitleview != null && blacklistTitleview.getContext() == this) {
            blacklistTitleview = null;
        }
        super.onDestroy();
    }

    public void resolveData(JSONObject obj) {
        // The list is cleared before parsing. If an entry lacks one of the four keys, getString
        // throws, the loop stops, and the list keeps only the entries before it.
        mBlackDeviceList.clear();
        try {
            JSONArray blacklistArray = obj.getJSONArray("blackList");
            for (int s = 0; s < blacklistArray.length(); s++) {
                JSONObject blackObj = blacklistArray.getJSONObject(s);
                Device black = new Device();
                black.setBelong(blackObj.getString("belong"));
                black.setMac(blackObj.getString("mac"));
                black.setName(blackObj.getString("name"));
                black.setType(blackObj.getString("type"));
                // Each fetched device starts unselected and with show false, matching mode 0.
                black.setSelect(false);
                black.setShow(false);
                mBlackDeviceList.add(black);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 将所选设备移出黑名单
     */
    private void submitCancleBlackList(List<Device> macList) {
        // The MACs are joined with commas and no trailing comma, e.g. devices "a" and "b" give
        // "a,b".
        String devices = "";
        if (macList != null && !macList.isEmpty()) {
            for (int i = 0; i < macList.size(); i++) {
                devices += TextUtils.valueOfNoNull(macList.get(i).getMac());
                if (i != macList.size() - 1)
                    devices += ",";
            }
            // back ignores the reply body; only the code passed to updateUI decides what happens
            // next.
            CommonUtil.makeThreadPostForSmart(new HttpCallBack() {
                @Override
                public void back(JSONObject obj, String msg) {
                }

                @Override
                public void updateUI(int code, String msg) {
                    if (code == 0) {
                        // The list is cleared and a new fetch starts before the screen resets. The
                        // reset below therefore does not wait for the fresh data.
                        mBlackDeviceList.clear();
                        initData();
                        // In mode 0 a successful post closes the screen; otherwise edit mode is
                        // left with the same steps as the back arrow's cancel branch.
                        if (mode == 0) {
                            onBackPressed();
                        } else {
                            blacklistText.setText(getString(R.string.router_edit));
                            blacklistText.setTextColor(getResources().getColor(R.color.color_FFB118));
                            mode = 0;
                            blacklistTitleview.setTitleText(getString(R.string.router_blacklist));
                            blacklistTitleview.setRightText(null);
                            for (Device device : mBlackDeviceList) {
                                device.setShow(false);
                            }
                            mBlackListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // On failure the mode and selections are left as they were, so the user
                        // can press delete again.
                        ToastEx.show("修改失败，请稍后重试！");
                    }
                }

            }, true, this, false, "device/setBlackList",
                    "shopId=" + UserInfoManager.getInstance().getShopId(), "routerId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "router_id")), "mac=" + TextUtils.valueOfNoNull(devices), "type=" + 1);
        }
    }
}
