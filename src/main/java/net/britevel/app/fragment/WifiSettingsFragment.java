/*
 * Shows the 2.4G and 5G Wi-Fi bands of the router stored under the "router_id" preference, with
 * each band's SSID and an on/off switch icon. Each onResume sends a router/getWifi request. The
 * back callback parses the "5" and "24" objects into wifi5 and wifi24, and a result code of 0 then
 * redraws both rows from them. Tapping a switch posts router/setWifi asking for the opposite of
 * the state held in isopenFirst or isopenSecond, and only a reply with code 0 flips the icon and
 * flag. Tapping a band's row opens WiFiSettingActivity with that band's title and its last parsed
 * WiFiData.
 */
package net.britevel.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.britevel.app.R;
import net.britevel.app.entiy.WiFiData;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v14.device.WiFiSettingActivity;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiSettingsFragment extends BaseFragment {

   
    /**
     * Last parsed band data, null until a getWifi reply has been parsed. It is passed as the
     * "wifi" extra when the row is tapped, so a tap before the first load sends null.
     */
    private WiFiData wifi24;
    private WiFiData wifi5;
    private RelativeLayout routerSetting1,routerSetting2;
    private TextView routerWifiname1,routerWifiname2;
    private ImageView routerSwitch1,routerSwitch2;
    /**
     * These mirror the switch state, where 1 means the band is on and 0 means off. They decide
     * what a tap requests: 0 asks for 1, and any other value asks for 0.
     */
    private int isopenFirst = 0,isopenSecond = 0;

    private void initData()
    {
        // The query is sent as "key=value" strings: the shop id from UserInfoManager and the
        // router id from the "router_id" preference. back only parses the reply; the widgets are
        // redrawn in updateUI, and only when the code is 0.
        CommonUtil.makeThreadGetForSmart(new HttpCallBack() {
            @Override
            public void back(JSONObject object, String method) {
                if(object!=null)  //有数据
                {
                    resolveData(object);
                }
            }
            @Override
            public void updateUI(int code, String msg) {
                if(code == 0)
                {
                    refreshUi();
                }
            }
        }, true,getActivity(), false,"router/getWifi","shopId="+UserInfoManager.getInstance().getShopId(),"routerId="+ PrefUtils.getString(getActivity(),"router_id"));

    }

    public void initView(View view)
    {
        routerWifiname1 = (TextView)view.findViewById(R.id.router_wifiname1);
        routerSwitch1 = (ImageView)view.findViewById(R.id.router_switch1);
        routerSetting1 = (RelativeLayout)view.findViewById(R.id.router_setting1);
        routerWifiname2 = (TextView)view.findViewById(R.id.router_wifiname2);
        routerSwitch2 = (ImageView)view.findViewById(R.id.router_switch2);
        routerSetting2 = (RelativeLayout)view.findViewById(R.id.router_setting2);

        // The switch sends the toggled state but does not change its own icon here. updataStatus
        // changes the icon only after the request reports code 0.
        routerSwitch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isopenFirst == 0)
                {
                    updataStatus("24",1);
                }
                else
                {
                    updataStatus("24",0);

                }
            }
        });
        routerSwitch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isopenSecond == 0)
                {
                    updataStatus("5",1);
                }
                else
                {
                    updataStatus("5",0);
                }
            }
        });
        routerSetting1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent wifiSetting = new Intent();
                wifiSetting.setClass(getActivity(), WiFiSettingActivity.class);
                // The title names the band for the next screen; the other row sends "5G" together
                // with wifi5.
                wifiSetting.putExtra("title", "2.4G");
                wifiSetting.putExtra("wifi",wifi24);
                getActivity().startActivity(wifiSetting);
            }
        });
        routerSetting2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent wifiSetting = new Intent();
                wifiSetting.setClass(getActivity(), WiFiSettingActivity.class);
                wifiSetting.putExtra("title", "5G");
                wifiSetting.putExtra("wifi",wifi5);
                getActivity().startActivity(wifiSetting);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_wifi_settings, container, false);
        initView(rootView);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate re-reads both bands from the server every time
        // the fragment comes back to the front, for example after WiFiSettingActivity closes.
        initData();
    }

    private void refreshUi()
    {
        // A null band leaves its row and flag as they were. An empty SSID hides the name. Status
        // "1" shows the open icon and sets the flag to 1; any other string shows the closed icon
        // and sets 0.
        if(wifi24 != null)
        {
            if(!"".equals(wifi24.getSsid()))
            {
                routerWifiname1.setText(wifi24.getSsid());
                routerWifiname1.setVisibility(View.VISIBLE);
            }
            else
            {
                routerWifiname1.setVisibility(View.GONE);
            }
            if(wifi24.getStatus().equals("1"))
            {
                routerSwitch1.setImageResource(R.drawable.router_open);
                isopenFirst = 1;
            }
            else
            {
                routerSwitch1.setImageResource(R.drawable.router_close);
                isopenFirst = 0;
            }

        }
        if(wifi5 != null)
        {
            if(!"".equals(wifi5.getSsid()))
            {
                routerWifiname2.setText(wifi5.getSsid());
                routerWifiname2.setVisibility(View.VISIBLE);
            }
            else
            {
                routerWifiname2.setVisibility(View.GONE);
            }
            if(wifi5.getStatus().equals("1"))
            {
                routerSwitch2.setImageResource(R.drawable.router_open);
                isopenSecond = 1;
            }
            else
            {
                routerSwitch2.setImageResource(R.drawable.router_close);
                isopenSecond = 0;
            }

        }

    }

    /**
     * Expects keys "5" and "24", each with channel, encryption, status, password and ssid. 5G is
     * parsed first, so a JSONException in "24" keeps the new wifi5. If the "24" object or one of
     * its fields is missing, wifi24 keeps its old value.
     */
    public void resolveData(JSONObject object)  {

        try {
            JSONObject wifiObject5 = object.getJSONObject("5");
            WiFiData parsed5 = new WiFiData();
            parsed5.setChannel(wifiObject5.getString("channel"));
            parsed5.setEncryption(wifiObject5.getString("encryption"));
            parsed5.setStatus(wifiObject5.getString("status"));
            parsed5.setPassword(wifiObject5.getString("password"));
            parsed5.setSsid(wifiObject5.getString("ssid"));
            // wifi5 is assigned only after all five fields are read, so a missing 5G field leaves
            // both wifi5 and wifi24 unchanged.
            wifi5 = parsed5;

            JSONObject wifiObject24 = object.getJSONObject("24");
            WiFiData parsed24 = new WiFiData();
            parsed24.setChannel(wifiObject24.getString("channel"));
            parsed24.setEncryption(wifiObject24.getString("encryption"));
            parsed24.setStatus(wifiObject24.getString("status"));
            parsed24.setPassword(wifiObject24.getString("password"));
            parsed24.setSsid(wifiObject24.getString("ssid"));
            wifi24 = parsed24;
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * For example, device "24" with status 1 posts wifi={"24":{"status":"1"}}, with the status
     * sent as a string. device should be "24" or "5", because the success handler updates only
     * those two rows.
     */
    private void updataStatus(final String device , final  int status)
    {
        JSONObject wifiObject = null;
        JSONObject wifiRequest = null;

        try {
            wifiObject = new JSONObject();
            wifiObject.put("status",""+status);

            wifiRequest = new JSONObject();
            wifiRequest.put(device,wifiObject);

            CommonUtil.makeThreadPostForSmart(new HttpCallBack() {
                @Override
                public void updateUI(int code, String msg) {
                    // A non-zero code leaves the icon and flag untouched, so the switch keeps
                    // showing the state it had before the tap.
                    if(code == 0)
                    {
                        if(device.equals("24")) {
                            if (status == 0) {
                                routerSwitch1.setImageResource(R.drawable.router_close);
                                isopenFirst = 0;
                            } else {
                                routerSwitch1.setImageResource(R.drawable.router_open);
                                isopenFirst = 1;
                            }
                        }else if(device.equals("5"))
                        {
                            if (status == 0) {
                                routerSwitch2.setImageResource(R.drawable.router_close);
                                isopenSecond = 0;
                            } else {
                                routerSwitch2.setImageResource(R.drawable.router_open);
                                isopenSecond = 1;
                            }
                        }

                    }
                }
                // The reply body is not used here; only the code from updateUI affects the switch.
                @Override
                public void back(JSONObject object, String method) {

                }
            }, true,getActivity(),false,  "router/setWifi","shopId="+UserInfoManager.getInstance().getShopId(),"routerId="+ TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(),"router_id")),"wifi="+wifiRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
