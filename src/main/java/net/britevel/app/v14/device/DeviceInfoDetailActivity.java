/*
 * Shows one network device's details from the entity passed in the launching intent, and lets the
 * user rename it, change its type, and block or unblock it. onCreate reads the intent extras
 * first, because initView needs the device name for the title and the entity to decide whether the
 * block area shows; setViewContent then fills the rows and attaches the edit listeners according
 * to the device type. Each edit posts a request through CommonUtil.makeThreadPostForSmart and
 * changes the screen only when updateUI reports code 0. mBlockStatu is the shared block state: it
 * picks the dialog text and the request type, and flips after each successful block change.
 */
package net.britevel.app.v14.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.date.ArrayDataDemo;
import net.britevel.app.date.OptionsWindowHelper;
import net.britevel.app.date.widget.CharacterPickerWindow;
import net.britevel.app.entiy.TestUse;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.v14.device.entity.DeviceInfoEntity;
import net.britevel.app.widget.TitleView;
import net.britevel.app.widget.dialog.ChangeDeviceNameDialog;
import net.britevel.app.widget.dialog.PullBlackRouterDialog;

import org.json.JSONObject;

public class DeviceInfoDetailActivity extends BaseActivity implements View.OnClickListener {
    private TitleView routerDetailTitle;
    private SwipeRefreshLayout srlRouterDetail;
    private TextView txvRouterName;
    private ImageView imgNameRight;
    private TextView txvDeviceType;
    private ImageView imgTypeRight;
    private TextView txvConnectStatu;
    private TextView txvConnectTime;
    private TextView txvBelongsRouter;
    private TextView txvInInfo;
    private View viewBottomArea;
    private LinearLayout llBlock;
    private ImageView imgBlock;
    /**
     * Nonzero means blocked. setViewContent loads it from the entity's isBlocked, using obj2int's
     * fallback of 0, and the block confirm handler flips it after a successful request.
     */
    private int mBlockStatu = 0;
    private TextView txvWifiNote;
    private PullBlackRouterDialog pullBlackRouterDialog;
    private ChangeDeviceNameDialog mChangeDeviceNameDialog;
    /**
     * Intent extra keys that callers use to pass the title text and the Parcelable device entity.
     */
    public static String INTENT_DEVICE_NAME = "DeviceName";
    public static String INTENT_DEVICE_INFO = "DeviceInfo";
    private ArrayList<TestUse> deviceTypeList = new ArrayList<>();
    /**
     * Stays null when the intent lacks the info extra. The rename and type handlers read it
     * without a null check, but their listeners are attached only after setViewContent has
     * returned past its null check.
     */
    private DeviceInfoEntity.DeviceEntity mInfoEntity;
    private String deviceName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info_detail);
        Intent intent = getIntent();
        if (null != intent) {
            deviceName = intent.getStringExtra(INTENT_DEVICE_NAME);
            if (intent.hasExtra(INTENT_DEVICE_INFO)) {
                mInfoEntity = intent.getParcelableExtra(INTENT_DEVICE_INFO);
            }
        }
        // initView runs before setViewContent because setViewContent writes into the views that
        // initView looks up.
        initView();
        initTypeData();
        setViewContent();
    }

    /**
     * Shop type first, guest second; onClick preselects picker index 0 for the shop name and index
     * 1 for the guest name, in this same order.
     */
    private void initTypeData() {
        TestUse testUse0 = new TestUse();
        testUse0.setName(getString(R.string.equipment_shop_type));
        TestUse testUse1 = new TestUse();
        testUse1.setName(getString(R.string.label_text_guest));
        deviceTypeList.add(testUse0);
        deviceTypeList.add(testUse1);
    }

    private void initView() {
        //标题栏
        routerDetailTitle = (TitleView) findViewById(R.id.router_detail_title);
        routerDetailTitle.setTitleText(deviceName);
        routerDetailTitle.setLeftImageOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        srlRouterDetail = (SwipeRefreshLayout) findViewById(R.id.srl_router_detail);
        srlRouterDetail.setColorSchemeResources(R.color.color_1B88EE);
        // Pull-to-refresh is switched off: the screen shows only the data from the intent and
        // never reloads it.
        srlRouterDetail.setEnabled(false);
        srlRouterDetail.setRefreshing(false);
        txvRouterName = (TextView) findViewById(R.id.txv_router_name);
        imgNameRight = (ImageView) findViewById(R.id.img_name_right);
        //设备类型
        txvDeviceType = (TextView) findViewById(R.id.txv_device_type);
        imgTypeRight = (ImageView) findViewById(R.id.img_type_right);
        //连接状态
        txvConnectStatu = (TextView) findViewById(R.id.txv_connect_statu);
        //连接时间
        txvConnectTime = (TextView) findViewById(R.id.txv_connect_time);
        //所属路由器
        txvBelongsRouter = (TextView) findViewById(R.id.txv_belongs_router);
        //入网信息
        txvInInfo = (TextView) findViewById(R.id.txv_in_info);
        //拉黑区域
        viewBottomArea = findViewById(R.id.view_bottom_area);
        llBlock = (LinearLayout) findViewById(R.id.ll_block);
        imgBlock = (ImageView) findViewById(R.id.img_block);
        // The block toggle is always clickable; only the visibility of its container decides
        // whether the user can reach it.
        imgBlock.setOnClickListener(this);
        txvWifiNote = (TextView) findViewById(R.id.txv_wifi_note);

        // "34".contains(x) is true for "3", "4" and "34". So type 3, which setViewContent labels
        // as a printer, and type 4 hide the block area, while type "1" shows it. setViewContent
        // hides the block row again for type 4 and for any type it doesn't recognize.
        if (null != mInfoEntity && !"34".contains(TextUtils.valueOfNoNull(mInfoEntity.getDeviceType()))) {
            llBlock.setVisibility(View.VISIBLE);
            viewBottomArea.setVisibility(View.VISIBLE);
        } else {
            llBlock.setVisibility(View.GONE);
            viewBottomArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The name and type rows reach this method only while their listeners are attached:
        // setViewContent attaches them for types 1 and 2, unblocking attaches them, and blocking
        // removes them.
        switch (view.getId()) {
            case R.id.img_name_right:
            case R.id.txv_router_name: {
                //修改设备名称
                final ChangeDeviceNameDialog.Builder builder = new ChangeDeviceNameDialog.Builder(this);
                builder.setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mChangeDeviceNameDialog) {
                            mChangeDeviceNameDialog.dismiss();
                        }
                    }
                });
                builder.setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String pswContent = builder.getPswContent();
                        // Blank or whitespace-only names are rejected locally: the field is
                        // cleared and no request is sent.
                        if (TextUtils.isEmptyOrOnlyWhiteSpace(pswContent)) {
                            ToastEx.show(R.string.label_text_input_name_note);
                            builder.getEdtPassword().setText(null);
                            return;
                        }
                        // The strings after the path are sent as key=value arguments: the shop id,
                        // the router id, the MAC and the new name. updateUI then receives the
                        // result code.
                        CommonUtil.makeThreadPostForSmart(new HttpCallBack() {
                            @Override
                            public void updateUI(int code, String msg) {
                                // On success the dialog closes and the label shows the new name.
                                // On failure the dialog stays open with the typed text, so the
                                // user can retry.
                                if (0 == code) {
                                    if (null != mChangeDeviceNameDialog) {
                                        mChangeDeviceNameDialog.dismiss();
                                    }
                                    txvRouterName.setText(pswContent);
                                } else {
                                    ToastEx.show("修改失败，请稍后重试！");
                                }
                            }

                            @Override
                            public void back(JSONObject jsonObject, String msg) {

                            }
                        }, true, DeviceInfoDetailActivity.this, false, "device/setDeviceName",
                                "shopId=" + UserInfoManager.getInstance().getShopId(),
                                "routerId=" + TextUtils.valueOfNoNull(mInfoEntity.getRouterId()),
                                "mac=" + TextUtils.valueOfNoNull(mInfoEntity.getMac()),
                                "name=" + pswContent);
                    }
                });
                mChangeDeviceNameDialog = builder.create();
                // Pre-fills the input with the name now shown, so the user edits the current name
                // rather than typing from scratch.
                builder.getEdtPassword().setText(txvRouterName.getText());
                mChangeDeviceNameDialog.setCanceledOnTouchOutside(false);
                mChangeDeviceNameDialog.show();
                break;
            }
            case R.id.img_type_right:
            case R.id.txv_device_type: {
                ArrayDataDemo.setDeviceType();
                //修改设备类型
                CharacterPickerWindow build = OptionsWindowHelper.builder(this, new OptionsWindowHelper.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(final String deviceType, String first, String second) {
                        // Only the guest label maps to type 2; the shop label and any other text
                        // map to 1. For example, picking the guest name sends type=2 and picking
                        // the shop name sends type=1.
                        int type = 1;
                        if (getString(R.string.equipment_shop_type).equals(deviceType) ||
                                !getString(R.string.label_text_guest).equals(deviceType)) {
                            type = 1;
                        } else {
                            type = 2;
                        }
                        CommonUtil.makeThreadPostForSmart(new HttpCallBack() {
                            @Override
                            public void updateUI(int code, String msg) {
                                if (0 == code) {
                                    // The label changes only after the server accepts the change;
                                    // on failure the old text stays.
                                    txvDeviceType.setText(deviceType);
                                } else {
                                    ToastEx.show("修改失败，请稍后重试！");
                                }
                            }

                            @Override
                            public void back(JSONObject jsonObject, String msg) {
                            }
                        }, true, DeviceInfoDetailActivity.this, false, "device/changeDeviceType",
                                "shopId=" + UserInfoManager.getInstance().getShopId(),
                                "routerId=" + mInfoEntity.getRouterId(),
                                "mac=" + mInfoEntity.getMac(),
                                "type=" + type);
                    }
                });
                build.setTitleText(getString(R.string.router_select_type));
                build.setIsShowDay(false);
                build.setIsShowMonth(false);
                // Preselects the picker row that matches the current label. When the label matches
                // neither name, no selection is set and the picker keeps its default.
                if (getString(R.string.equipment_shop_type).equals(TextUtils.valueOfNoNull(txvDeviceType.getText()))) {
                    build.setSelectOptions(0);
                } else if (getString(R.string.label_text_guest).equals(TextUtils.valueOfNoNull(txvDeviceType.getText()))) {
                    build.setSelectOptions(1);
                }
                build.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            }
            case R.id.img_block: {
                // The dialog's body text is chosen from mBlockStatu after create(), so it always
                // matches the request type that the confirm handler will send.
                PullBlackRouterDialog.Builder builder = new PullBlackRouterDialog.Builder(this);
                builder.setLeftOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != pullBlackRouterDialog) {
                            pullBlackRouterDialog.dismiss();
                        }
                    }
                });
                builder.setRightOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int type;
                        // mBlockStatu 0 (not blocked) requests type 2 (block). Any other value
                        // requests type 1 (unblock).
                        if (0 == mBlockStatu) {
                            type = 2;
                        } else {
                            type = 1;
                        }
                        final int changeType = type;
                        // type is copied into the final changeType so that the callback can tell
                        // which change succeeded.
                        CommonUtil.makeThreadPostForSmart(new HttpCallBack() {
                            @Override
                            public void updateUI(int code, String msg) {
                                if (0 == code) {
                                    if (null != pullBlackRouterDialog) {
                                        pullBlackRouterDialog.dismiss();
                                    }
                                    // An unblock (changeType 1) marks the entity "0" and attaches
                                    // the edit listeners again. A block marks it "1" and detaches
                                    // them, so a blocked device can't be renamed or retyped until
                                    // it is unblocked.
                                    if (changeType == 1) {
                                        //取消拉黑
                                        mInfoEntity.setIsBlocked("0");
                                        imgBlock.setImageResource(R.drawable.router_close);
                                        txvWifiNote.setVisibility(View.GONE);

                                        txvDeviceType.setOnClickListener(DeviceInfoDetailActivity.this);
                                        imgTypeRight.setOnClickListener(DeviceInfoDetailActivity.this);
                                        imgNameRight.setOnClickListener(DeviceInfoDetailActivity.this);
                                        txvRouterName.setOnClickListener(DeviceInfoDetailActivity.this);
                                    } else {
                                        imgBlock.setImageResource(R.drawable.router_open);
                                        mInfoEntity.setIsBlocked("1");
                                        txvWifiNote.setVisibility(View.VISIBLE);
                                        //设备类型
                                        txvDeviceType.setOnClickListener(null);
                                        imgTypeRight.setOnClickListener(null);
                                        imgNameRight.setOnClickListener(null);
                                        txvRouterName.setOnClickListener(null);
                                    }
                                    // mBlockStatu picks the confirm text and the request type
                                    // next time. It flips with isBlocked, and only on success, so
                                    // they stay in step.
                                    if (0 == mBlockStatu) {
                                        mBlockStatu = 1;
                                    } else {
                                        mBlockStatu = 0;
                                    }
                                } else {
                                    ToastEx.show("修改失败，请稍后重试！");
                                }
                            }

                            @Override
                            public void back(JSONObject jsonObject, String msg) {
                            }
                        }, true, DeviceInfoDetailActivity.this, false, "device/setBlackList",
                                "shopId=" + UserInfoManager.getInstance().getShopId(),
                                "routerId=" + TextUtils.valueOfNoNull(mInfoEntity.getRouterId()),
                                "mac=" + TextUtils.valueOfNoNull(mInfoEntity.getMac()),
                                "type=" + type);
                    }
                });

                pullBlackRouterDialog = builder.create();
                pullBlackRouterDialog.setCanceledOnTouchOutside(false);
                // mBlockStatu 0 shows the prompt to add the device to the blacklist; any other
                // value shows the prompt to remove it.
                if (0 == mBlockStatu) {
                    builder.getTxvContent().setText("拉黑后该设备将无法连接WiFi\n是否加入黑名单？");
                } else {
                    builder.getTxvContent().setText("取消拉黑后该设备将连接WiFi\n是否取消黑名单？");
                }
                pullBlackRouterDialog.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Fills every row from mInfoEntity. With a null entity it returns at once, leaving the
     * layout's defaults and mBlockStatu at 0.
     */
    private void setViewContent() {
        if (null == mInfoEntity) {
            return;
        }
        txvRouterName.setText(mInfoEntity.getName());
        // The type falls back to 0 when obj2int can't read it. Types 1 and 2 show their labels and
        // enable renaming and retyping. Type 3 shows its label with editing left off. Type 4 and
        // every other value, 0 included, show the fixed router label and hide the block row.
        switch (NumberFormatUtils.obj2int(mInfoEntity.getDeviceType(), 0)) {
            case 1:
                txvDeviceType.setText(R.string.label_user_equipment);
                txvDeviceType.setOnClickListener(DeviceInfoDetailActivity.this);
                imgTypeRight.setOnClickListener(DeviceInfoDetailActivity.this);
                imgNameRight.setOnClickListener(DeviceInfoDetailActivity.this);
                txvRouterName.setOnClickListener(DeviceInfoDetailActivity.this);
                break;
            case 2:
                txvDeviceType.setText(R.string.label_shop_equipment);
                txvDeviceType.setOnClickListener(DeviceInfoDetailActivity.this);
                imgTypeRight.setOnClickListener(DeviceInfoDetailActivity.this);
                imgNameRight.setOnClickListener(DeviceInfoDetailActivity.this);
                txvRouterName.setOnClickListener(DeviceInfoDetailActivity.this);
                break;
            case 3:
                txvDeviceType.setText(R.string.label_printer_equipment);
                break;
            case 4:
                txvDeviceType.setText("路由器");
                llBlock.setVisibility(View.GONE);
                break;
            default:
                llBlock.setVisibility(View.GONE);
                txvDeviceType.setText("路由器");
                break;
        }
        // Only status 1 and status 2 set a text and its own color; any other value leaves the
        // layout's default text.
        switch (NumberFormatUtils.obj2int(mInfoEntity.getStatus(), 0)) {
            case 1:
                txvConnectStatu.setText(getString(R.string.label_connect_normal));
                txvConnectStatu.setTextColor(getResources().getColor(R.color.color_01B891));
                break;
            case 2:
                txvConnectStatu.setText(getString(R.string.label_disconnected));
                txvConnectStatu.setTextColor(getResources().getColor(R.color.color_EA3B44));
                break;
            default:
                break;
        }
        // createTime is parsed as a long, with 0 as the fallback, before it is formatted as a time
        // string.
        txvConnectTime.setText(CommonUtil.toTimeString(Long.valueOf(NumberFormatUtils.obj2long(mInfoEntity.getCreateTime(), 0L))));
        txvBelongsRouter.setText(mInfoEntity.getBelong());
        txvInInfo.setText(mInfoEntity.getIp());
        // Any nonzero isBlocked counts as blocked, which shows the router_open icon and the Wi-Fi
        // note; 0 shows router_close and hides the note. This also sets the starting state for the
        // block toggle.
        mBlockStatu = NumberFormatUtils.obj2int(mInfoEntity.getIsBlocked(), 0);
        if (0 == mBlockStatu) {
            imgBlock.setImageResource(R.drawable.router_close);
            txvWifiNote.setVisibility(View.GONE);
        } else {
            imgBlock.setImageResource(R.drawable.router_open);
            txvWifiNote.setVisibility(View.VISIBLE);
        }
    }
}
