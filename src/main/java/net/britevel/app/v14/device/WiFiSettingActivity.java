/*
 * Shows and edits one Wi-Fi band of a router: its name, password, encryption and channel. The
 * fields are filled from the launching Intent's "title" and "wifi" extras, and the finish button
 * posts the edited values to "router/setWifi". The title ("2.4G" or "5G") picks both the channel
 * list loaded for the picker and the JSON key ("24" or "5") that wraps the settings. The channel
 * is kept twice: as display text and as the view's tag. Only the tag is sent. A reply code of 0
 * closes the screen.
 */
package net.britevel.app.v14.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.date.ArrayDataDemo;
import net.britevel.app.date.OptionsWindowHelper;
import net.britevel.app.date.widget.CharacterPickerWindow;
import net.britevel.app.entiy.WiFiData;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：Wi-Fi设置
 */
public class WiFiSettingActivity extends BaseActivity {

    private TitleView routerTitleview;
    private ImageView image_eye;
    private EditText routerEnterWifiName;
    private EditText routerEnterWifiPasd;
    private RelativeLayout routerWayOfEncryption;
    private RelativeLayout routerWirelessChannel;
    private TextView routerWayOfEncryptionTv;
    private TextView routerWirelessChannelTv;
    private RelativeLayout image_eye_but;
    private ArrayList<String> encryptions = new ArrayList<>();
    private ArrayList<String> wirelesses = new ArrayList<>();
    /**
     * Band label from the Intent; the finish button and the channel picker both branch on it, and
     * only "2.4G" and "5G" are acted on.
     */
    private String title;
    /**
     * Settings passed in by the caller; when absent, the inputs keep their layout defaults.
     */
    private WiFiData mWiFiData;
    /**
     * Flips on every tap of the eye button and decides which input type the next tap applies.
     */
    private boolean isShowPassword = false;
    private TextView router_passwod_text;

    /**
     * 加密方式文字转换为代码数字，未知方式返回"-1"
     */
    public String encryptionReturn(String encry) {
        // Unmatched values fall through to "-1"; for example "psk2+ccmp" gives "1" and "wep" gives
        // "-1". A null argument makes the string switch throw NullPointerException.
        String encryption = "-1";
        switch (encry) {
            case "auto":
                encryption = "0";
                break;
            case "psk2+ccmp":
                encryption = "1";
                break;
            case "psk-mixed+ccmp":
                encryption = "2";
                break;
        }
        return encryption;
    }

    public void initView() {
        routerTitleview = findViewById(R.id.router_titleview);
        routerEnterWifiName = findViewById(R.id.router_enter_wifi_name);
        routerEnterWifiPasd = findViewById(R.id.router_enter_wifi_pasd);
        routerWayOfEncryption = findViewById(R.id.router_way_of_encryption);
        routerWirelessChannel = findViewById(R.id.router_wireless_channel);
        routerWayOfEncryptionTv = findViewById(R.id.router_way_of_encryption_tv);
        routerWirelessChannelTv = findViewById(R.id.router_wireless_channel_tv);
        router_passwod_text = findViewById(R.id.router_passwod_text);
        image_eye = findViewById(R.id.image_eye);
        image_eye_but = findViewById(R.id.image_eye_but);
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            mWiFiData = (WiFiData) intent.getSerializableExtra("wifi");
            routerTitleview.setTitleText(title + " WiFi设置");
            if (mWiFiData != null) {
                routerEnterWifiName.setText(mWiFiData.getSsid());
                routerEnterWifiPasd.setText(mWiFiData.getPassword());
                routerWayOfEncryptionTv.setText(mWiFiData.getEncryption());
                // The same channel string goes into both text and tag so that an unchanged channel
                // is sent back exactly as it was received.
                String s = TextUtils.valueOfNoNull(mWiFiData.getChannel());
                routerWirelessChannelTv.setText(s);
                routerWirelessChannelTv.setTag(s);
                // The eye button and the password label are hidden only when the stored password
                // equals the empty string. In every other case they are made visible.
                if ("".equals(mWiFiData.getPassword())) {
                    image_eye_but.setVisibility(View.GONE);
                    router_passwod_text.setVisibility(View.GONE);
                } else {
                    image_eye_but.setVisibility(View.VISIBLE);
                    router_passwod_text.setVisibility(View.VISIBLE);
                }
            }
        }
        routerTitleview.setRightTextNoImage(getString(R.string.router_finish));
        routerTitleview.setRightTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other title sends nothing and leaves the screen open.
                if (title != null && title.equals("2.4G")) {
                    updataStatus("24");
                } else if (title != null && title.equals("5G")) {
                    updataStatus("5");
                }
            }
        });
        routerTitleview.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        image_eye_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag is set, the password becomes readable and the flag is cleared;
                // otherwise the input is masked and the flag is set.
                if (isShowPassword) {
                    image_eye.setImageResource(R.drawable.eye_open_gray);
                    if (routerEnterWifiPasd != null) {
                        routerEnterWifiPasd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    isShowPassword = false;
                } else {
                    image_eye.setImageResource(R.drawable.eye_close_gray);
                    if (routerEnterWifiPasd != null) {
                        routerEnterWifiPasd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    isShowPassword = true;
                }
            }
        });
        routerWayOfEncryption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayDataDemo.setEncryption();
                CharacterPickerWindow pickerWindow = OptionsWindowHelper.builder(WiFiSettingActivity.this, new OptionsWindowHelper.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(String options1, String option2, String options3) {
                        // Only the first picker column is used; updataStatus later sends this
                        // displayed text as the encryption.
                        routerWayOfEncryptionTv.setText(options1);
                    }
                });
                pickerWindow.setTitleText(getString(R.string.router_select_encryption));
                pickerWindow.setIsShowDay(false);
                pickerWindow.setIsShowMonth(false);
                // 显示窗体
                if (pickerWindow != null) {
                    pickerWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
                }
            }
        });
        routerWirelessChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the 2.4G or 5G channel set before the picker is built; for any other title
                // neither call runs.
                if (title != null && title.equals("2.4G")) {
                    ArrayDataDemo.setWireless(24);
                } else if (title != null && title.equals("5G")) {
                    ArrayDataDemo.setWireless(5);
                }
                CharacterPickerWindow pickerWindow = OptionsWindowHelper.builder(WiFiSettingActivity.this, new OptionsWindowHelper.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(String options1, String option2, String options3) {
                        routerWirelessChannelTv.setText(options1);
                        // The picker's "自动" entry is stored in the tag as "auto" while the text
                        // keeps the label; any other choice, such as "6", goes into both
                        // unchanged.
                        routerWirelessChannelTv.setTag("自动".equals(options1) ? "auto" : options1);

                    }
                });
                pickerWindow.setTitleText(getString(R.string.router_select_wireless_letter));
                pickerWindow.setIsShowDay(false);
                pickerWindow.setIsShowMonth(false);
                // 显示窗体
                if (pickerWindow != null) {
                    pickerWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
                }

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.activity_wi_fi_setting);
        initView();

    }

    /**
     * 启动线程修改Wi-Fi信息
     */
    private void updataStatus(String status) {
        // Builds {status: {ssid, password, encryption?, channel?}}. For the 2.4G band with name
        // "My Shop", password "abc" and channel 6, this gives
        // {"24":{"ssid":"My+Shop","password":"abc","channel":"6"}}. A JSONException is only
        // printed, and nothing is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            // URLEncoder.encode(String) uses the platform default charset and turns spaces into
            // "+", so "My Shop" becomes "My+Shop".
            jsonObject.put("ssid", URLEncoder.encode(routerEnterWifiName.getText().toString()));
            jsonObject.put("password", URLEncoder.encode(routerEnterWifiPasd.getText().toString()));
            // Encryption is left out when nothing is displayed, so the request carries no
            // encryption key in that case.
            if (!"".equals(routerWayOfEncryptionTv.getText().toString())) {
                jsonObject.put("encryption", URLEncoder.encode(routerWayOfEncryptionTv.getText().toString()));
            }
            // The channel comes from the tag rather than the text, so "auto" is sent for the
            // automatic choice. A blank or whitespace-only tag leaves the key out.
            String s = TextUtils.valueOfNoNull(routerWirelessChannelTv.getTag());
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(s)) {
                jsonObject.put("channel", s);
            }
            JSONObject object = new JSONObject();
            object.put(status, jsonObject);
            CommonUtil.makeThreadPostForSmart(new HttpCallBack() {
                @Override
                public void updateUI(int code, String msg) {
                    // Only code 0 closes the screen; any other code keeps it open with the user's
                    // input intact.
                    if (code == 0) {
                        finish();
                    }
                }

                @Override
                public void back(JSONObject jsonObject, String name) {

                }
            }, true, this, false, "router/setWifi", "shopId=" + UserInfoManager.getInstance().getShopId(), "routerId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "router_id")), "wifi=" + object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
