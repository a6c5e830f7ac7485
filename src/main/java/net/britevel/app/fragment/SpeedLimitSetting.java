/*
 * Manages a speed-limit switch that exists only on screen and a scheduled reboot plan (an on/off
 * status plus an hour:minute time) that is synced with the server. On resume it sends a GET to
 * router/getRebootPlan, stores status, hour and minute, and redraws. Toggling the reboot switch or
 * picking a time posts the status with the current time to router/setRebootPlan, and the status is
 * committed only after that post succeeds. hour and minute are shared between the time picker, the
 * redraw and both requests.
 */
package net.britevel.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.britevel.app.R;
import net.britevel.app.date.ArrayDataDemo;
import net.britevel.app.date.OptionsWindowHelper;
import net.britevel.app.date.widget.CharacterPickerWindow;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪电侠 限速 设置 Fragment
 */
public class SpeedLimitSetting extends BaseFragment implements View.OnClickListener {
    private ImageView routerSpeedSwitch;
    private RelativeLayout routerSetting;
    private ImageView routerRestartSwitch;
    private RelativeLayout routerSettime;
    private TextView routerRestartTime;
    /**
     * Local only: it is never loaded or sent, and it starts at 0 whenever the fragment is created.
     */
    private int isrouterSpeedSwitch = 0;

    /**
     * Changes only in resolveData or in the success callback of updataStatus, never directly on a
     * tap.
     */
    private int isrouterRestartSwitch = 0;

    /**
     * Empty until loaded or picked; with both empty, refreshUi shows just ":".
     */
    private String hour = "";
    private String minute = "";

    private void initData() {
        CommonUtil.makeThreadGetForSmart(new HttpCallBack() {
            @Override
            public void updateUI(int connection_status, String mErrorMessage) {
                if (connection_status == 0) {
                    refreshUi();
                }
            }

            @Override
            public void back(JSONObject jsonObject, String actionUrl) {
                if (jsonObject != null) {
                    resolveData(jsonObject);
                }
            }
        }, true, getActivity(), false
                , "router/getRebootPlan", "shopId=" + UserInfoManager.getInstance().getShopId()
                , "routerId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(),"router_id")));
    }

    public void initView(View view) {
        routerSpeedSwitch = (ImageView) view.findViewById(R.id.router_speed_switch);
        routerSetting = (RelativeLayout) view.findViewById(R.id.router_setting);
        routerRestartSwitch = (ImageView) view.findViewById(R.id.router_restart_switch);
        routerSettime = (RelativeLayout) view.findViewById(R.id.router_settime);
        routerRestartTime = (TextView) view.findViewById(R.id.router_restart_time);
        routerSpeedSwitch.setOnClickListener(this);
        routerRestartSwitch.setOnClickListener(this);
        routerSettime.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.router_speed_switch:
                // The speed switch flips its image and field immediately, with no request.
                if (isrouterSpeedSwitch == 0) {
                    routerSpeedSwitch.setImageResource(R.drawable.router_open);
                    isrouterSpeedSwitch = 1;
                } else {
                    routerSpeedSwitch.setImageResource(R.drawable.router_close);
                    isrouterSpeedSwitch = 0;
                }
                break;
            case R.id.router_restart_switch:
                // Posts the flipped status together with the current hour and minute, so the
                // scheduled time is kept.
                if (isrouterRestartSwitch == 0) {
                    updataStatus(1);
                } else {
                    updataStatus(0);
                }
                break;
            case R.id.router_settime:
                ArrayDataDemo.setHourMinutes();
                CharacterPickerWindow builderPicker = OptionsWindowHelper.builder(getActivity(), new OptionsWindowHelper.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(String hour, String minute, String second) {
                        SpeedLimitSetting.this.hour = hour;
                        SpeedLimitSetting.this.minute = minute;
                        routerRestartTime.setText(SpeedLimitSetting.this.hour + ":" + SpeedLimitSetting.this.minute);
                        // Resends the current status unchanged, so only the time changes on the
                        // server.
                        updataStatus(isrouterRestartSwitch);
                    }
                });
                builderPicker.setTitleText(getString(R.string.router_select_restarttime));
                builderPicker.setIsShowDay(false);
                if (builderPicker != null) {
                    builderPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speed_limit_settings, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Unlike the alarm screen, any non-zero status shows open here. Only the reboot switch and the
     * time are redrawn; the speed switch image is left as it is.
     */
    private void refreshUi() {
        if (isrouterRestartSwitch == 0) {
            routerRestartSwitch.setImageResource(R.drawable.router_close);
        } else {
            routerRestartSwitch.setImageResource(R.drawable.router_open);
        }
        routerRestartTime.setText(hour + ":" + minute);
    }

    /**
     * Reads the nested routerPlan object, taking hour and minute as strings. If status is missing
     * or not a number, hour and minute have already been updated while the status keeps its old
     * value.
     */
    private void resolveData(JSONObject jsonObject) {
        try {
            JSONObject object = jsonObject.getJSONObject("routerPlan");
            hour = object.getString("hour");
            minute = object.getString("minute");
            isrouterRestartSwitch = object.getInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends status, hour, and the minute under the key "min". Unlike getRebootPlan, this request
     * carries only the shop id and no router id.
     */
    private void updataStatus(final int status) {
        CommonUtil.makeThreadPostForSmart(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String actionUrl) {

            }

            @Override
            public void updateUI(int connection_status, String mErrorMessage) {
                // On success, commits the status and redraws, which also rewrites the time text
                // from hour and minute.
                if (connection_status == 0) {
                    isrouterRestartSwitch = status;
                    refreshUi();
                }
            }
        }, true, getActivity(), false, "router/setRebootPlan", "shopId=" + UserInfoManager.getInstance().getShopId()
                , "status=" + status, "hour=" + hour, "min=" + minute);

    }
}
