/*
 * Shows the router's LAN address range and lease time, loaded from router/getIntranet on every
 * resume, and opens LanSettingActivity to edit them. resolveData splits the begin and end
 * addresses into a shared prefix plus two last parts and keeps them in a WiFiData. refreshUi joins
 * them back together for display, and the settings row passes the same object to the activity as
 * the "wifi" extra.
 */
package net.britevel.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.britevel.app.R;
import net.britevel.app.activity.LanSettingActivity;
import net.britevel.app.entiy.WiFiData;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪电侠 内网 设置 Fragment
 */
public class LanSettingsFragment extends BaseFragment implements  View.OnClickListener {

    private TextView routerOpenip;
    private TextView routerCloseip;
    private TextView routerLease;

    /**
     * Null until the first resolveData call; while it is null, refreshUi draws nothing and onClick
     * sends no extra.
     */
    private WiFiData mWiFiData;

    private RelativeLayout routerSetting;

    /**
     * The back callback parses a non-null response, and updateUI on status 0 redraws from
     * mWiFiData.
     */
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
                if(jsonObject != null){
                    resolveData(jsonObject);
                }
            }
        }, true, getActivity(), false
                , "router/getIntranet", "shopId=" + UserInfoManager.getInstance().getShopId()
                , "routerId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(),"router_id")));
    }

    public void initView(View view) {
        routerOpenip = (TextView) view.findViewById(R.id.router_openip);
        routerCloseip = (TextView) view.findViewById(R.id.router_closeip);
        routerLease = (TextView) view.findViewById(R.id.router_lease);
        routerSetting = (RelativeLayout) view.findViewById(R.id.router_setting);
        routerSetting.setOnClickListener(this);
    }

    /**
     * Only routerSetting is registered with this listener, so the view id is not checked.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LanSettingActivity.class);
        if(mWiFiData != null){
            intent.putExtra("wifi", mWiFiData);
        }
        getActivity().startActivity(intent);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lan_settings, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void refreshUi() {
        if(mWiFiData != null){
            routerOpenip.setText( mWiFiData.getGateway() +  mWiFiData.getBegin());
            routerCloseip.setText( mWiFiData.getGateway() + mWiFiData.getEnd() );
            routerLease.setText( mWiFiData.getLeaseTime() + "分");
        }

    }

    /**
     * Replaces mWiFiData before parsing, so a JSONException part way through leaves a partly
     * filled object that onClick will still pass on. The prefix comes only from begin; end
     * contributes only its last part.
     */
    public void resolveData(JSONObject jsonObject) {
        try {
            mWiFiData = new WiFiData();
            mWiFiData.setLeaseTime(NumberFormatUtils.obj2long(jsonObject.getString("leaseTime"), 0L));
            String defaultGateway = jsonObject.getString("begin");
            String[] splitDefaultGateway = defaultGateway.split("\\.");
            // gateway prefix: every part of the begin address except the last one
            String gateway = "";
            for(int i = 0; i < splitDefaultGateway.length; i++){
                if(i != splitDefaultGateway.length - 1){
                    gateway = gateway + splitDefaultGateway[i] + ".";
                }
            }
            String end = jsonObject.getString("end");
            String[] splitEnd = end.split("\\.");
            mWiFiData.setEnd(Integer.parseInt(splitEnd[splitEnd.length - 1]));
            mWiFiData.setBegin(Integer.parseInt(splitDefaultGateway[splitDefaultGateway.length - 1]));
            mWiFiData.setGateway(gateway);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
