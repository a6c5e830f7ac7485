/*
 * Shows the details of one router, identified by the "RouterId" intent extra, in a set of text
 * fields inside a pull-to-refresh layout. onCreate binds the views and then requests
 * router/getRouterInfo; pulling down repeats the same request. back keeps the response's JSON text
 * in routerInfoData. updateUI parses that text with Gson into RouterInfoEntity and copies its
 * fields into the matching text views. Views must be bound before the first request, because the
 * callback writes to them.
 */
package net.britevel.app.v14.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v14.device.entity.RouterInfoEntity;
import net.britevel.app.widget.TitleView;

import org.json.JSONObject;

public class RouterInfoDetailActivity extends BaseActivity {

    private TitleView routerDetailTitle;
    private SwipeRefreshLayout srlRouterDetail;
    private TextView txvRouterName;             //路由器名字
    private TextView txvRouterModel;            //路由器型号
    private TextView txvSystemVersion;          //系统版本
    private TextView txvMacAddress;             //mac地址
    private TextView txvCpuContent;             //CPU型号
    private TextView txvCpuStatus;              //CPU状态
    private TextView txvRamInfo;                //内存内容
    private TextView txvRamStatus;              //内存已经使用多少
    private TextView txvUploadBandwidth;        //上传带宽
    private TextView txvDownloadBandwidth;        //下载带宽
    private TextView txvNetworkCompany;         //网络运营商
    private TextView txvConnectType;            //连接方式
    private TextView txvIpAddress;              //IP地址
    private TextView txvDnsInfo;                //DNS信息
    private TextView txvGatewayAddress;         //网关地址

    /**
     * Raw JSON of the latest non-null response; it outlives a single request, so when a refresh
     * returns no result, updateUI parses and shows the previous response again.
     */
    private String routerInfoData = "";
    /**
     * Router id sent with every request; it stays empty when the activity has no intent.
     */
    private String routerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_info_detail);
        Intent intent = getIntent();
        if (intent != null) {
            routerId = TextUtils.valueOfNoNull(intent.getStringExtra("RouterId"));
        }
        initView();
        // Called after initView because the request's callback stops the refresh spinner and fills
        // the text views.
        getRouterInfoDetail();
    }

    /**
     *   获取路由器详情信息
     */
    private void getRouterInfoDetail() {
        CommonUtil.makeThreadGetForSmart(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String apiName) {
                if (result != null) {
                    routerInfoData = TextUtils.valueOfNoNull(result.toString());
                }
            }

            @Override
            public void updateUI(int state, String msg) {
                // The spinner is stopped first and regardless of state, so a failed or empty
                // response still ends the pull-to-refresh animation.
                srlRouterDetail.setRefreshing(false);
                Gson gson = new Gson();
                // updateUI never checks state; it always parses routerInfoData, and when Gson
                // yields null the fields keep whatever they showed before.
                RouterInfoEntity routerInfoEntity = gson.fromJson(routerInfoData, RouterInfoEntity.class);
                if (routerInfoEntity == null) return;

                String alias = TextUtils.valueOfNoNull(routerInfoEntity.getAlias());
                txvRouterName.setText(alias);

                String hVer = TextUtils.valueOfNoNull(routerInfoEntity.getHver());
                txvRouterModel.setText(hVer);

                String sVer = TextUtils.valueOfNoNull(routerInfoEntity.getSver());
                txvSystemVersion.setText(sVer);

                String mac = TextUtils.valueOfNoNull(routerInfoEntity.getMac());
                txvMacAddress.setText(mac);

                String status = TextUtils.valueOfNoNull(routerInfoEntity.getStatus());

                String connectType = TextUtils.valueOfNoNull(routerInfoEntity.getConnectType());
                txvConnectType.setText(connectType);

                String wanIp =  TextUtils.valueOfNoNull(routerInfoEntity.getWanIp());
                txvIpAddress.setText(wanIp);

                String mask = TextUtils.valueOfNoNull(routerInfoEntity.getMask());

                String gateway =  TextUtils.valueOfNoNull(routerInfoEntity.getGateway());
                txvGatewayAddress.setText(gateway);

                String dns =  TextUtils.valueOfNoNull(routerInfoEntity.getDns());
                txvDnsInfo.setText(dns);

                String isp =  TextUtils.valueOfNoNull(routerInfoEntity.getISP());
                // A literal "nil" from the server for the ISP is shown as a blank field instead of
                // the word.
                if (isp.equals("nil")) {
                    txvNetworkCompany.setText(null);
                } else {
                    txvNetworkCompany.setText(isp);
                }

                String bandwidthUpload = TextUtils.valueOfNoNull(routerInfoEntity.getBandwidthUpload());
                // label_mbps is a format string filled with the raw bandwidth text, so a value
                // such as "100" is shown through that template; an empty value still goes through
                // the template.
                txvUploadBandwidth.setText(String.format(getString(R.string.label_mbps), bandwidthUpload));

                String bandwidthDown =  TextUtils.valueOfNoNull(routerInfoEntity.getBandwidthDownload());
                txvDownloadBandwidth.setText(String.format(getString(R.string.label_mbps), bandwidthDown));

                /**-------上传速度和下载速度 不显示---------------*/
               String speedUpload = TextUtils.valueOfNoNull(routerInfoEntity.getSpeedUpload());

               String speedDownload = TextUtils.valueOfNoNull(routerInfoEntity.getSpeedDownload());
                /**-------上传速度和下载速度 不显示---------------*/

                String memInfo = TextUtils.valueOfNoNull(routerInfoEntity.getMemInfo());
                // Memory and CPU descriptions are copied as plain text; only the usage fields
                // below get extra handling.
                txvRamInfo.setText(memInfo);

                String cpuUsage = TextUtils.valueOfNoNull(routerInfoEntity.getCpuUsage());
                // CPU usage is shown as received with no unit appended, unlike memory usage, which
                // gets the percent sign string.
                txvCpuStatus.setText( cpuUsage + "");

                String cpuInfo = TextUtils.valueOfNoNull(routerInfoEntity.getCpuInfo());
                txvCpuContent.setText(cpuInfo);

                String memUsage = TextUtils.valueOfNoNull(routerInfoEntity.getMemUsage());
                // For a memUsage of "42", the field shows "42" followed by the label_percent_sign
                // string.
                txvRamStatus.setText( memUsage + getString(R.string.label_percent_sign));
            }
        },  true, this, false, "router/getRouterInfo",
                "shopId=" + UserInfoManager.getInstance().getShopId(),
                "routerId=" + routerId);
    }

    private void initView() {
        routerDetailTitle = (TitleView) findViewById(R.id.router_detail_title);
        routerDetailTitle.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        routerDetailTitle.setTitleText(getString(R.string.label_text_view_details));
        srlRouterDetail = (SwipeRefreshLayout) findViewById(R.id.srl_router_detail);
        srlRouterDetail.setColorSchemeResources(R.color.color_1B88EE);
        // Pull-to-refresh reruns the full detail request, and the spinner is cleared again in
        // updateUI.
        srlRouterDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRouterInfoDetail();
            }
        });
        txvRouterName = (TextView) findViewById(R.id.txv_router_name);
        txvRouterModel = (TextView) findViewById(R.id.txv_router_model);
        txvSystemVersion = (TextView) findViewById(R.id.txv__system_version);
        txvMacAddress = (TextView) findViewById(R.id.txv_mac_address);
        txvCpuContent = (TextView)findViewById(R.id.txv_cpu_content);
        txvCpuStatus = (TextView)findViewById(R.id.txv_cpu_status);
        txvRamInfo = (TextView)findViewById(R.id.txv_ram_info);
        txvRamStatus = (TextView)findViewById(R.id.txv_ram_status);
        txvUploadBandwidth = (TextView)findViewById(R.id.txv_upload_bandwidth);
        txvDownloadBandwidth = (TextView)findViewById(R.id.txv_download_bandwidth);
        txvNetworkCompany = (TextView)findViewById(R.id.txv_network_company);
        txvConnectType = (TextView) findViewById(R.id.txv_connect_type);
        txvIpAddress = (TextView)findViewById(R.id.txv_ip_address);
        txvDnsInfo = (TextView)findViewById(R.id.txv_dns_info);
        txvGatewayAddress = (TextView) findViewById(R.id.txv_gateway_address);
    }
}
