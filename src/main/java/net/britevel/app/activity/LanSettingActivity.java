/*
 * Form for a router's LAN settings: start IP, end IP and lease time. It takes a WiFiData from the
 * "wifi" extra, shows its gateway in both IP header labels and fills in the lease field. The title
 * bar's finish action posts the three field values, along with the shop id and the saved router
 * id, to router/setLan. Success closes the screen; any other result shows the returned message.
 */
package net.britevel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URLEncoder;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.entiy.WiFiData;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.widget.TitleView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

/**
 * LAN设置
 */
public class LanSettingActivity extends BaseActivity  implements View.OnClickListener {

    private WiFiData mWiFiData;//WiFi信息
    private TextView routerOpenip;//开始Ip 头部
    private EditText routerOpenipEt;//开始Ip
    private TextView routerCloseip;//结束IP 头部
    private EditText routerCloseipEt;//结束IP
    private EditText routerLeaseEt;//路由租赁
    private TextView routerLease;//租赁
    private TitleView lanTitleview;//标题栏

    public void initView() {
        lanTitleview =(TitleView) findViewById(R.id.lan_titleview);
        routerOpenip =(TextView) findViewById(R.id.router_openip);
        routerOpenipEt =(EditText) findViewById(R.id.router_openip_et);
        routerCloseip =(TextView) findViewById(R.id.router_closeip);
        routerCloseipEt =(EditText) findViewById(R.id.router_closeip_et);
        routerLeaseEt =(EditText) findViewById(R.id.router_lease_et);
        routerLease =(TextView) findViewById(R.id.router_lease);
        //加载标题栏
        lanTitleview.setTitleText(getString(R.string.router_lan_setting));
        // Both title bar actions go to onClick in this class.
        lanTitleview.setLeftImageOnclick(this);
        lanTitleview.setRightTextOnclick(this);
        lanTitleview.setRightTextNoImage(getString(R.string.router_finish));
        //数据绑定
        Intent intent = getIntent();
        if (intent != null) {
            mWiFiData = (WiFiData) intent.getSerializableExtra("wifi");
            if (mWiFiData != null) {
                // Only the two header labels get the gateway and only the lease field is filled
                // in; the start and end IP fields start empty.
                routerOpenip.setText(mWiFiData.getGateway());
                routerCloseip.setText(mWiFiData.getGateway());
                routerLeaseEt.setText("" + mWiFiData.getLeaseTime());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches by view id: the left id closes the screen, the right-text id submits, and any
        // other id does nothing.
        if (id == R.id.view_rl_left) {//返回
            finish();
        } else if (id == R.id.view_textview_right) {//确定
            postData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lan_setting);
        initView();
    }

    /**
     * 提交数据
     */
    private void postData() {
        // The one-argument URLEncoder.encode uses the platform's default charset. Each value is
        // encoded before being put into its key=value parameter.
        String beginIp = URLEncoder.encode(routerOpenipEt.getText().toString());
        String endtIp = URLEncoder.encode(routerCloseipEt.getText().toString());
        String lease = URLEncoder.encode(routerLeaseEt.getText().toString());
        // The router id comes from the "router_id" preference. Code 0 closes the screen; any other
        // code shows the server's res text as a toast.
        CommonUtil.makeThreadPostForSmart(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String tag) {

            }
            @Override
            public void updateUI(int code, String res) {
                if (code == 0) {
                    finish();
                }else{
                    ToastEx.show(res);
                }
            }
        }, true, this, false, "router/setLan",
                "shopId=" + UserInfoManager.getInstance().getShopId(),
                "routerId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "router_id")),
                "beginIp=" + beginIp,
                "endIp=" + endtIp,
                "lease=" + lease);

    }
}
