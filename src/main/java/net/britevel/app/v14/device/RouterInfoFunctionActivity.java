/*
 * Shows one router's live status and lets the user open its details, open its settings or reboot
 * it. onCreate reads the device entity from the intent, finds the views, then fetches router info;
 * pull-to-refresh repeats the same fetch. Each request callback first stores the raw JSON reply in
 * a field in back, and updateUI then parses that field with Gson and fills the views, so both
 * steps depend on that shared string. Opening settings and rebooting both go through
 * showPasswordDialog, whose int type picks the action that runs once the typed password's hash
 * matches the stored one.
 */
package net.britevel.app.v14.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import net.britevel.app.R;
import net.britevel.app.activity.RouteSettingManagerActivity;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.EncryptUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.v14.device.entity.DeviceInfoEntity;
import net.britevel.app.v14.device.entity.RouterInfoEntity;
import net.britevel.app.widget.TitleView;
import net.britevel.app.widget.dialog.PasswordRouterDialog;
import net.britevel.app.widget.dialog.RebootRouterDialog;
import net.britevel.app.widget.dialog.UpdateRouterDialog;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

/**
 *
 * Title:             智自营路由器功能界面
 *
 * Description:       路由器详情功能页面
 *
 */
public class RouterInfoFunctionActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "RouterInfoFunctionActiv";
    //头部控件
    private TitleView routerDetailTitle;
    private TextView txvUploadSpeed;
    private TextView txvDownloadSpeed;
    private SwipeRefreshLayout srlRouterDetail;

    //基本信息
    private TextView txvNetworkStatus;
    private TextView txvRouterModel;
    private TextView txvSystemVersion;
    private TextView txvIpAddress;
    private TextView txvLanAddress;
    private TextView txvNetworkCompany;
    private TextView txvUploadBandwidth;
    private TextView txvDownloadBandwidth;
    private LinearLayout llViewDetails;//查看详情
    private LinearLayout llSettingManeger;//设备管理
    private LinearLayout llRebootRouter;//重启路由器
    private LinearLayout llVersionUpgrade;//版本更新

    //Data数据
    private DeviceInfoEntity.DeviceEntity mInfoEntity;
    /**
     * Raw JSON of the latest router info reply, written in back and parsed in updateUI; it is an
     * empty string when the reply was null.
     */
    private String routerInfoData = "";
    /**
     * Raw JSON of the latest reboot reply, shared between back and updateUI in the same way as
     * routerInfoData.
     */
    private String rebootInfoData = "";

    //Dialog提示框
    private RebootRouterDialog rebootDialog;
    private UpdateRouterDialog updateDialog;

    /**
     * A new dialog is created on each showPasswordDialog call; this field holds the latest one so
     * its buttons can dismiss it.
     */
    private PasswordRouterDialog passwordRouterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router_info_function);
        Intent intent = getIntent();
        if (intent != null) {
            // If there is no intent or no such extra, mInfoEntity stays null and every request and
            // screen launch below falls back to a routerId of a single space.
            mInfoEntity = intent.getParcelableExtra(DeviceInfoDetailActivity.INTENT_DEVICE_INFO);
        }

        initView();
        // Called after initView because the callback writes into the views that initView finds.
        getRouterDetailInfo();
    }

    /**
     * 初始化控件
     */
    private void initView() {

        routerDetailTitle = (TitleView)findViewById(R.id.router_detail_title);
        routerDetailTitle.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        routerDetailTitle.setTitleText(getString(R.string.label_router_name));

        //顶部控件初始化
        srlRouterDetail = (SwipeRefreshLayout)findViewById(R.id.srl_router_detail);
        srlRouterDetail.setColorSchemeResources(R.color.color_1B88EE);
        srlRouterDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-runs the same request; updateUI turns the spinner off whether or not
                // data arrived.
                getRouterDetailInfo();
            }
        });

        txvUploadSpeed = (TextView)findViewById(R.id.txv_upload_speed);
        txvDownloadSpeed = (TextView)findViewById(R.id.txv_download_speed);
        txvNetworkStatus = (TextView)findViewById(R.id.txv__network_status);


        //基本信息初始化
        txvRouterModel = (TextView)findViewById(R.id.txv_router_model);
        txvSystemVersion = (TextView)findViewById(R.id.txv__system_version);
        txvIpAddress = (TextView)findViewById(R.id.txv_ip_address);
        txvLanAddress = (TextView)findViewById(R.id.txv_lan_address);
        txvNetworkCompany = (TextView)findViewById(R.id.txv_network_company);
        txvUploadBandwidth = (TextView)findViewById(R.id.txv_upload_bandwidth);
        txvDownloadBandwidth = (TextView)findViewById(R.id.txv_download_bandwidth);

        //进入下一界面控件初始化
        llViewDetails = (LinearLayout)findViewById(R.id.ll_view_details);
        llSettingManeger = (LinearLayout)findViewById(R.id.ll_setting_maneger);
        llRebootRouter = (LinearLayout)findViewById(R.id.ll_reboot_router);
        llVersionUpgrade = (LinearLayout)findViewById(R.id.ll_version_upgrade);

        llViewDetails.setOnClickListener(this);
        llSettingManeger.setOnClickListener(this);
        llRebootRouter.setOnClickListener(this);
        llVersionUpgrade.setOnClickListener(null);
    }

    /**
     * 点击事件监听
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ll_view_details:
                //查看详情
                Intent routerDetailIntent = new Intent(this,RouterInfoDetailActivity.class);
                // A single space, not an empty string, is sent when no entity was passed in.
                String routerId = mInfoEntity != null ? TextUtils.valueOfNoNull(mInfoEntity.getRouterId()) : " ";
                routerDetailIntent.putExtra("RouterId",routerId);
                startActivity(routerDetailIntent);
                break;
            case R.id.ll_setting_maneger:
                //设备管理
                showPasswordDialog(0);
                break;
            case R.id.ll_reboot_router:
                //重启路由器
                if (rebootDialog == null) {
                    RebootRouterDialog.Builder builder = new RebootRouterDialog.Builder(this);
                    builder.setLeftOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (rebootDialog != null) {
                                rebootDialog.dismiss();
                            }
                        }
                    });

                    builder.setRightOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (rebootDialog != null) {
                                rebootDialog.dismiss();
                            }
                            // The confirm button only asks for the password; the reboot request is
                            // sent from showPasswordDialog with type 1 after a match.
                            showPasswordDialog(1);
                        }
                    });

                    rebootDialog = builder.create();
                    // Touches outside do not close the dialog, so it can only be closed with its
                    // two buttons.
                    rebootDialog.setCanceledOnTouchOutside(false);
                }

                rebootDialog.show();
                break;
            case R.id.ll_version_upgrade:
                //版本更新
                if (updateDialog == null) {
                    UpdateRouterDialog.Builder builder = new UpdateRouterDialog.Builder(this);
                    builder.setLeftOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (updateDialog != null) {
                                updateDialog.dismiss();
                            }
                        }
                    });

                    builder.setRightOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (updateDialog != null) {
                                updateDialog.dismiss();
                            }
                            showPasswordDialog(2);
                        }
                    });

                    updateDialog = builder.create();
                    updateDialog.setCanceledOnTouchOutside(false);
                }

                updateDialog.show();
                break;

        }

    }

    /**
     * 获取路由器信息详情
     */
    private void getRouterDetailInfo() {

        // Query parameters are passed as "key=value" strings; back receives the JSON reply and
        // updateUI then reads what back stored.
        CommonUtil.makeThreadGetForSmart(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String msg) {

                // A null reply stores an empty string, and Gson returns null for empty input, so
                // updateUI then stops early.
                routerInfoData = result != null ? TextUtils.valueOfNoNull(result.toString()) : "";
            }

            @Override
            public void updateUI(int tag, String msg) {

                // The spinner is stopped before parsing so it also ends when there is no usable
                // data.
                srlRouterDetail.setRefreshing(false);
                RouterInfoEntity routerInfoEntity = new Gson().fromJson(routerInfoData,RouterInfoEntity.class);
                if (routerInfoEntity == null) {
                    // With no parsed entity the views keep whatever values they showed before.
                    return;
                }
                //路由名称
                String routerName = TextUtils.valueOfNoNull(routerInfoEntity.getAlias());
                routerDetailTitle.setTitleText(routerName);
                //路由器型号
                String hVer = TextUtils.valueOfNoNull(routerInfoEntity.getHver());
                txvRouterModel.setText(hVer);
                //获取系统版本
                String sVer = TextUtils.valueOfNoNull(routerInfoEntity.getSver());
                txvSystemVersion.setText(sVer);

                //MAC地址
                String mac = TextUtils.valueOfNoNull(routerInfoEntity.getMac());

                //获取连接状态
                String linkStatus = TextUtils.valueOfNoNull(routerInfoEntity.getStatus());
                // "1" maps to connected and "2" to disconnected; "3" and every other value,
                // including the empty string from a missing status, show the unstable-network
                // label and color.
                switch (linkStatus) {
                    case "1":
                        //连接正常
                        txvNetworkStatus.setText(R.string.label_connect_normal);
                        txvNetworkStatus.setTextColor(getResources().getColor(R.color.color_01B891));
                        break;
                    case "2":
                        //连接中断
                        txvNetworkStatus.setText(R.string.label_disconnected);
                        txvNetworkStatus.setTextColor(getResources().getColor(R.color.color_EA3B44));
                        break;
                    case "3":
                        //网络不稳定
                        txvNetworkStatus.setText(R.string.label_network_instability);
                        txvNetworkStatus.setTextColor(getResources().getColor(R.color.color_FFB118));
                        break;
                    default:
                        //网络不稳定
                        txvNetworkStatus.setText(R.string.label_network_instability);
                        txvNetworkStatus.setTextColor(getResources().getColor(R.color.color_FFB118));
                        break;
                }


                //网络连接类型
                String conType = TextUtils.valueOfNoNull(routerInfoEntity.getConnectType());

                //网络公网IP
                String wanIp = TextUtils.valueOfNoNull(routerInfoEntity.getWanIp());
                txvIpAddress.setText(wanIp);

                //网络子网掩码
                String mask = TextUtils.valueOfNoNull(routerInfoEntity.getMask());

                //网络网关
                String gateway = TextUtils.valueOfNoNull(routerInfoEntity.getGateway());
                txvLanAddress.setText(gateway);

                //网络DNS
                String dns = TextUtils.valueOfNoNull(routerInfoEntity.getDns());

                //网络运营商
                String isp = TextUtils.valueOfNoNull(routerInfoEntity.getISP());
                // An ISP value of "nil" is shown as an empty field rather than as that word.
                if (isp.equals("nil")) {
                    txvNetworkCompany.setText(null);
                } else {
                    txvNetworkCompany.setText(isp);
                }

                //上传速率
                String uploadBandWidth = TextUtils.valueOfNoNull(routerInfoEntity.getBandwidthUpload());
                // The bandwidth string is inserted into the label_mbps format, so an empty value
                // still shows the format's fixed text.
                txvUploadBandwidth.setText(String.format(getString(R.string.label_mbps),uploadBandWidth));

                //下载速率
                String downloadBandWidth = TextUtils.valueOfNoNull(routerInfoEntity.getBandwidthDownload());
                txvDownloadBandwidth.setText(String.format(getString(R.string.label_mbps),downloadBandWidth));

                //当前上传速度
                String nowUploadSpeed = TextUtils.valueOfNoNull(routerInfoEntity.getSpeedUpload());
                // Current speeds are shown exactly as received, with no unit added here.
                txvUploadSpeed.setText(nowUploadSpeed);

                //当前下载速度
                String nowDownloadSpeed = TextUtils.valueOfNoNull(routerInfoEntity.getSpeedDownload());
                txvDownloadSpeed.setText(nowDownloadSpeed);

                //内存占用
                String memUsage = TextUtils.valueOfNoNull(routerInfoEntity.getMemUsage());

                //CPU占用
                String cpuUsage = TextUtils.valueOfNoNull(routerInfoEntity.getCpuUsage());

                //磁盘占用
                String hdUsage = TextUtils.valueOfNoNull(routerInfoEntity.getHdUsage());
            }
        },true,this,false,"router/getRouterInfo",
        "shopId=" + UserInfoManager.getInstance().getShopId(),
        "routerId=" + (mInfoEntity != null ? TextUtils.valueOfNoNull(mInfoEntity.getRouterId()) : " "));
    }

    /**
     * 重启路由器
     */
    private void rebootRouter() {

        // Sends the reboot as a POST with the same shopId and routerId parameters as the info
        // request.
        CommonUtil.makeThreadPostForSmart(new HttpCallBack() {
            @Override
            public void back(JSONObject result, String msg) {
                // A null reply clears the field so a parse never reuses an earlier reboot reply.
                if (result == null) {
                    rebootInfoData = "";
                    return;
                }
                //获取路由重启信息数据
                rebootInfoData = TextUtils.valueOfNoNull(result.toString());
            }

            @Override
            public void updateUI(int tag, String msg) {
                //判断重启是否成功
                Result resultRes = new Gson().fromJson(rebootInfoData,Result.class);
                // Fails when the reply was empty or its "res" field is false or absent, since Gson
                // leaves a missing boolean as false; the msg handed to updateUI is then shown.
                if (resultRes == null || !resultRes.isRes()) {
                    //请求失败,弹出提示
                    ToastEx.show(msg);
                    return;
                }
                //弹出加载提示框
                showToastWithImg(getString(R.string.router_function_loading));

                return;
            }
        },true,this,false,"router/reboot",
        "shopId=" + UserInfoManager.getInstance().getShopId(),
        "routerId=" + (mInfoEntity != null ? TextUtils.valueOfNoNull(mInfoEntity.getRouterId()) : " "));
    }

    /**
     * Asks for the account password and then runs the action picked by type: 0 opens router
     * settings, 1 reboots, 2 calls updaterRouterVersion, and any other value does nothing.
     */
    private void showPasswordDialog(final int type) {

        final PasswordRouterDialog.Builder passwordBuilder = new PasswordRouterDialog.Builder(this);
        passwordBuilder.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordRouterDialog != null) {
                    passwordRouterDialog.dismiss();
                }
            }
        });

        passwordBuilder.setRightOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login keeps only the password's hash, salted with the phone, so the typed password is hashed alike.
                if (EncryptUtils.getPasswordHash(TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "phone")), passwordBuilder.getPswContent())
                        .equals(TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(),"pwd")))) {
                    //密码相等,通过！
                    if (passwordRouterDialog != null) {
                        passwordRouterDialog.dismiss();
                    }
                    // Runs only after a hash match and after the dialog has been dismissed.
                    switch (type) {
                        case 0:
                            Intent intent = new Intent(RouterInfoFunctionActivity.this,RouteSettingManagerActivity.class);
                            // The router id is passed under the key "Router", with a single space
                            // when no entity was passed in.
                            intent.putExtra("Router",mInfoEntity != null ? TextUtils.valueOfNoNull(mInfoEntity.getRouterId()) : " ");
                            startActivity(intent);
                            break;
                        case 1:
                            rebootRouter();
                            break;
                        case 2:
                            updaterRouterVersion();
                            break;
                        default:
                            break;
                    }

                } else {
                    //密码不相等,提示
                    ToastEx.show(R.string.label_text_input_psw_note);
                    // On a mismatch the input is cleared and the dialog stays open so the user can
                    // try again.
                    passwordBuilder.getEdtPassword().setText(null);
                    return;
                }
            }
        });

        // Built and shown fresh on every call, replacing the previous reference in
        // passwordRouterDialog.
        passwordRouterDialog = passwordBuilder.create();
        passwordRouterDialog.setCanceledOnTouchOutside(false);
        passwordRouterDialog.show();
    }

    private void updaterRouterVersion() {

    }


    /**
     * Gson target for the reboot reply; only the boolean "res" is read, and it stays false when
     * the reply lacks it.
     */
    private static class Result {
        private boolean res;

        public boolean isRes() {
            return res;
        }

        public void setRes(boolean res) {
            this.res = res;
        }
    }

    /**
     * Shows a short, centered toast whose custom layout puts the given text in its txv_loading
     * view.
     */
    private void showToastWithImg(@NonNull String tips) {
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER,0,0);
        View layout = getLayoutInflater().inflate(R.layout.toast_loading_layout,null);
        TextView txvLoading = (TextView)layout.findViewById(R.id.txv_loading);
        txvLoading.setText(tips);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
