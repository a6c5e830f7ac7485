/*
 * Shows four router alarm toggles and keeps them in step with the server. On each resume it sends
 * a GET to router/getAlarmSetting: the response callback stores the four integer flags, and the
 * status callback redraws the toggle images when the connection status is 0. A tap never edits a
 * field directly. It posts all four flags, with only the tapped one inverted, to
 * router/setAlarmConfig, and the fields and images change only after that post reports success.
 * Both requests name their target by the shop id and the router id stored in preferences.
 */
package net.britevel.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import net.britevel.app.R;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪电侠 报警 设置 Fragment
 */
public class AlarmSettingsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Image views used as toggles: each shows router_open when its matching flag is 1 and
     * router_close otherwise (see refreshUi).
     */
    private ImageView routerBusinessHoursExternalReminder;
    private ImageView routerNetworkAlert;
    private ImageView routerNetworkUnstableReminder;
    private ImageView routerPrinterBreakReminder;

    /**
     * 进出时段提醒的状态
     */
    private int isrouterBusinessHoursExternalReminder = 0;
    /**
     * 网络 离线提醒状态
     */
    private int isrouterNetworkAlert = 0;
    /**
     * 网络 不稳定 提醒状态
     */
    private int isrouterNetworkUnstableReminder = 0;
    /**
     * 打印机 故障提醒状态
     */
    private int isrouterPrinterBreakReminder = 0;



    /**
     * Loads the current alarm settings. The back callback hands a non-null response to
     * resolveData, and updateUI redraws from whatever the fields hold. Before any successful
     * parse, all four fields read 0 and every toggle shows closed.
     */
    private void initData() {
        CommonUtil.makeThreadGetForSmart(new HttpCallBack() {
            @Override
            public void updateUI(int connection_status, String mErrorMessage) {
                // Only status 0 redraws. Any other status leaves the images as they are, and the
                // error message is not used here.
                if (connection_status == 0) {
                    refreshUi();
                }
            }

            @Override
            public void back(JSONObject jsonObject, String actionUrl) {
                // A null response is skipped, so the fields keep their previous values.
                if(jsonObject != null){
                    resolveData(jsonObject);
                }
            }
        }, true, getActivity(), false
                , "router/getAlarmSetting", "shopId=" + UserInfoManager.getInstance().getShopId()
                , "routerId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(),"router_id")));
    }

    /**
     * Must run before any click or refreshUi, because both dereference these four views;
     * onCreateView calls it right after inflation. All four views share this fragment as their
     * listener, and onClick tells them apart by view id.
     */
    public void initView(View view) {
        routerBusinessHoursExternalReminder = (ImageView) view.findViewById(R.id.router_business_hours_external_reminder);
        routerNetworkAlert = (ImageView) view.findViewById(R.id.router_network_alert);
        routerNetworkUnstableReminder = (ImageView) view.findViewById(R.id.router_network_unstable_reminder);
        routerPrinterBreakReminder = (ImageView) view.findViewById(R.id.router_printer_break_reminder);
        routerBusinessHoursExternalReminder.setOnClickListener(this);
        routerNetworkAlert.setOnClickListener(this);
        routerNetworkUnstableReminder.setOnClickListener(this);
        routerPrinterBreakReminder.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case posts the current values of the other three flags, with only the tapped flag
        // flipped. For example, flags 1,0,0,1 and a tap on the network alert send 1,1,0,1. Any
        // value other than 0 counts as on here and is sent as 0.
        int id = view.getId();
        switch (id) {
            case R.id.router_business_hours_external_reminder:
                // No field changes here; the fields update only in the success callback of
                // updataStatus. Taps repeated before the response arrives therefore send the same
                // request again.
                if (isrouterBusinessHoursExternalReminder == 0) {

                    updataStatus(1,isrouterNetworkAlert,isrouterNetworkUnstableReminder,isrouterPrinterBreakReminder);
                } else {
                    updataStatus(0,isrouterNetworkAlert,isrouterNetworkUnstableReminder,isrouterPrinterBreakReminder);

                }
                break;
            case R.id.router_network_alert:
                if (isrouterNetworkAlert == 0) {

                    updataStatus(isrouterBusinessHoursExternalReminder,1,isrouterNetworkUnstableReminder,isrouterPrinterBreakReminder);
                } else {
                    updataStatus(isrouterBusinessHoursExternalReminder,0,isrouterNetworkUnstableReminder,isrouterPrinterBreakReminder);

                }
                break;
            case R.id.router_network_unstable_reminder:
                if (isrouterNetworkUnstableReminder == 0) {

                    updataStatus(isrouterBusinessHoursExternalReminder,isrouterNetworkAlert,1,isrouterPrinterBreakReminder);
                } else {
                    updataStatus(isrouterBusinessHoursExternalReminder,isrouterNetworkAlert,0,isrouterPrinterBreakReminder);
                }
                break;
            case R.id.router_printer_break_reminder:
                if (isrouterPrinterBreakReminder == 0) {

                    updataStatus(isrouterBusinessHoursExternalReminder,isrouterNetworkAlert,isrouterNetworkUnstableReminder,1);
                } else {
                    updataStatus(isrouterBusinessHoursExternalReminder,isrouterNetworkAlert,isrouterNetworkUnstableReminder,0);
                }
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment framework, not here.
        View view = inflater.inflate(R.layout.fragment_alarm_settings, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made while the fragment was paused or off
        // screen.
        initData();
    }

    /**
     * A flag counts as on only when it is exactly 1. Any other value, including unexpected ones
     * from the server, shows the closed image.
     */
    private void refreshUi() {
        if (isrouterBusinessHoursExternalReminder == 1) {
            routerBusinessHoursExternalReminder.setImageResource(R.drawable.router_open);
        } else {
            routerBusinessHoursExternalReminder.setImageResource(R.drawable.router_close);
        }
        if (isrouterNetworkAlert == 1) {
            routerNetworkAlert.setImageResource(R.drawable.router_open);
        } else {
            routerNetworkAlert.setImageResource(R.drawable.router_close);
        }
        if (isrouterNetworkUnstableReminder == 1) {
            routerNetworkUnstableReminder.setImageResource(R.drawable.router_open);
        } else {
            routerNetworkUnstableReminder.setImageResource(R.drawable.router_close);
        }
        if (isrouterPrinterBreakReminder == 1) {
            routerPrinterBreakReminder.setImageResource(R.drawable.router_open);
        } else {
            routerPrinterBreakReminder.setImageResource(R.drawable.router_close);
        }
    }

    /**
     * Reads openTime, routerOffline, routerInstability and printer in that order. getInt throws on
     * a missing or non-numeric key, so fields read before the failing key keep their new values
     * and the later ones keep their old values.
     */
    private void resolveData(JSONObject jsonObject) {
        try {
            /**
             * 进出时段提醒的状态
             */
            isrouterBusinessHoursExternalReminder = jsonObject.getInt("openTime");
            /**
             * 网络 离线提醒状态
             */
            isrouterNetworkAlert = jsonObject.getInt("routerOffline");
            /**
             * 网络 不稳定 提醒状态
             */
            isrouterNetworkUnstableReminder = jsonObject.getInt("routerInstability");
            /**
             * 打印机 故障提醒状态
             */
            isrouterPrinterBreakReminder = jsonObject.getInt("printer");
        } catch (JSONException e) {
            // The exception is only printed, so updateUI still redraws from whatever the fields
            // hold.
            e.printStackTrace();
        }
    }
    /**
     * Sends all four flags together, so the server always receives a complete configuration. The
     * parameters are final because the anonymous callback reads them after the request finishes.
     */
    private void updataStatus(final int openTime, final int routerOffline,final int routerInstability,final int printer) {
        CommonUtil.makeThreadPostForSmart(new HttpCallBack() {
            @Override
            public void back(JSONObject jsonObject, String actionUrl) {

            }

            @Override
            public void updateUI(int connection_status, String mErrorMessage) {
                // On success, commits the sent values to the fields and then redraws. On failure,
                // fields and images stay unchanged, so the toggle keeps showing its previous
                // state.
                if (connection_status == 0) {
                    isrouterBusinessHoursExternalReminder = openTime;
                    isrouterNetworkAlert = routerOffline;
                    isrouterNetworkUnstableReminder = routerInstability;
                    isrouterPrinterBreakReminder = printer;
                    refreshUi();
                }
            }
        }, true, getActivity(), false, "router/setAlarmConfig", "shopId=" + UserInfoManager.getInstance().getShopId()
                , "routerId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(),"router_id")), "openTime=" + openTime, "routerOffline=" + routerOffline, "routerInstability=" + routerInstability, "printer=" + printer);

    }
}
