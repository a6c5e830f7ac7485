/*
 * Fills each device row of a BaseQuickAdapter list with the device's name, owner, connection
 * status and type-specific details, and sets up the row's swipe menu. convert binds the row and
 * wires two click paths. The swiped-out right menu either opens a confirm dialog that posts a
 * block or unblock request for guest and shop devices, or shows a notice dialog for every other
 * type. Tapping the row body saves the router id to preferences and opens a detail screen. The two
 * dialog fields are shared by all rows and hold the dialog built most recently. After a successful
 * request the item's blocked flag is flipped and the optional listener is told.
 */
package net.britevel.app.v14.device.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.v14.device.DeviceInfoDetailActivity;
import net.britevel.app.v14.device.RouterInfoFunctionActivity;
import net.britevel.app.v14.device.entity.DeviceInfoEntity;
import net.britevel.app.widget.dialog.NoBlackRouterDialog;
import net.britevel.app.widget.dialog.PullBlackRouterDialog;
import net.britevel.app.widget.swipe.SwipeItemLayout;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

public class DeviceListAdapter extends BaseQuickAdapter<DeviceInfoEntity.DeviceEntity,BaseViewHolder>{

    /**
     * Shared by every row and rebuilt on each right-menu tap of a non-blockable device, so its
     * button handler closes the dialog from the latest tap.
     */
    private NoBlackRouterDialog noBlackRouterDialog;
    /**
     * Shared by every row and rebuilt on each right-menu tap of a guest or shop device; the
     * cancel, confirm and success handlers all read this field when they run.
     */
    private PullBlackRouterDialog pullBlackRouterDialog;
    /**
     * Optional; when null, block changes are still written to the item but nobody is notified.
     */
    private OnPullDeviceBlackListener mPullDeviceBlackListener;

    public DeviceListAdapter(@LayoutRes int layoutResId, @Nullable List<DeviceInfoEntity.DeviceEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoEntity.DeviceEntity item) {
        // Captured by the click handlers below so each of them can slide this row's menu shut.
        SwipeItemLayout swipeLayout = helper.getView(R.id.swipe_layout);
        swipeLayout.setSwipeEnable(true);

        helper.setText(R.id.txv_device_title,TextUtils.valueOfNoNull(item.getName()));
        helper.setText(R.id.txv_belongs_router, TextUtils.valueOfNoNull(item.getBelong()));
        // Any value other than 1 or 2, including the 0 fallback passed here, lands in default and
        // shows the amber network-instability text.
        switch (NumberFormatUtils.obj2int(item.getStatus(),0)) {
            case 1:
                //正常
                helper.setText(R.id.txv_statu, mContext.getString(R.string.label_connect_normal));
                helper.setTextColor(R.id.txv_statu, mContext.getResources().getColor(R.color.color_01B891));
                break;
            case 2:
                //已断开
                helper.setText(R.id.txv_statu, mContext.getString(R.string.label_disconnected));
                helper.setTextColor(R.id.txv_statu, mContext.getResources().getColor(R.color.color_EA3B44));
                break;
            default:
                //网络不稳定
                helper.setText(R.id.txv_statu, mContext.getString(R.string.label_network_instability));
                helper.setTextColor(R.id.txv_statu, mContext.getResources().getColor(R.color.color_FFB118));
                break;
        }
        // Read once at bind time and captured for the row-tap handler; the right-menu handler
        // instead reads the item's type again when clicked.
        final int deviceType = NumberFormatUtils.obj2int(item.getDeviceType(),0);
        switch (deviceType) {
            case 1:
                //访客设备
                helper.setText(R.id.txv_belongs_title, R.string.label_belongs_router);
                helper.setText(R.id.txv_device_type, R.string.label_user_equipment);
                // The creation time is parsed to a long, with 0 as the fallback, and formatted by
                // CommonUtil.toTimeString into the connected-time label; types 2 and 3 and the
                // default branch repeat this step.
                helper.setText(R.id.txv_info, String.format(mContext.getString(R.string.label_connected_time),CommonUtil.toTimeString(NumberFormatUtils.obj2long(item.getCreateTime(),0))));
                helper.setImageResource(R.id.img_info,R.drawable.ic_guests_device);
                break;
            case 2:
                //商家设备
                helper.setText(R.id.txv_belongs_title, R.string.label_belongs_router);
                helper.setText(R.id.txv_device_type, R.string.label_shop_equipment);
                helper.setText(R.id.txv_info, String.format(mContext.getString(R.string.label_connected_time),CommonUtil.toTimeString(NumberFormatUtils.obj2long(item.getCreateTime(),0))));
                helper.setImageResource(R.id.img_info,R.drawable.ic_shop_device);
                break;
            case 3:
                //打印机设备
                helper.setText(R.id.txv_belongs_title, R.string.label_belongs_router);
                helper.setText(R.id.txv_device_type, R.string.label_printer_equipment);
                helper.setText(R.id.txv_info, String.format(mContext.getString(R.string.label_connected_time),CommonUtil.toTimeString(NumberFormatUtils.obj2long(item.getCreateTime(),0))));
                helper.setImageResource(R.id.img_info,R.drawable.ic_shop_printer);
                break;
            case 4:
                //路由器
                helper.setText(R.id.txv_belongs_title, R.string.label_connect_device);
                helper.setText(R.id.txv_device_type, R.string.label_text_router);
                // Routers show speeds instead of a connected time: the upload and the download
                // value each go through NumberFormatUtils.getPrice, are followed by the kbs label,
                // and are joined by two spaces.
                helper.setText(R.id.txv_info, TextUtils.valueOfNoNull(String.format(mContext.getString(R.string.label_upload_speed_format),NumberFormatUtils.getPrice(item.getUpload())))+mContext.getString(R.string.label_kbs)+"  "+TextUtils.valueOfNoNull(String.format(mContext.getString(R.string.label_download_speed_format),NumberFormatUtils.getPrice(item.getDownload())))+mContext.getString(R.string.label_kbs));
                helper.setImageResource(R.id.img_info,R.drawable.ic_device_manager);
                // Overwrites the owner text set before the switch with the item's count, shown
                // under the label_connect_device title.
                helper.setText(R.id.txv_belongs_router, TextUtils.valueOfNoNull(item.getCount()));
                break;
            // Unknown types, including the 0 fallback, render the same as a guest device.
            default:
                //访客设备
                helper.setText(R.id.txv_belongs_title, R.string.label_belongs_router);
                helper.setText(R.id.txv_device_type, R.string.label_user_equipment);
                helper.setText(R.id.txv_info, String.format(mContext.getString(R.string.label_connected_time),CommonUtil.toTimeString(NumberFormatUtils.obj2long(item.getCreateTime(),0))));
                helper.setImageResource(R.id.img_info,R.drawable.ic_guests_device);
                break;
        }

        // Uses the same "1" test as the request below: a blocked row offers 取消 (cancel), any other
        // row 拉黑 (block), with a newline between the two characters so they stack.
        if (TextUtils.valueOfNoNull(item.getIsBlocked()).equals("1"))
            helper.setText(R.id.right_menu,"取\n消");
        else
            helper.setText(R.id.right_menu,"拉\n黑");
        helper.getView(R.id.right_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only types 1 and 2 can be blocked; every other value, including 3, 4 and the 0
                // fallback, gets the single-button notice dialog.
                switch (NumberFormatUtils.obj2int(item.getDeviceType(),0)){
                    case 1:
                    case 2:
                        PullBlackRouterDialog.Builder builder = new PullBlackRouterDialog.Builder(mContext);
                        builder.setLeftOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel button: closes the dialog held in the shared field and
                                // the swipe menu without sending a request.
                                if (pullBlackRouterDialog != null)
                                    pullBlackRouterDialog.dismiss();
                                swipeLayout.close();
                            }
                        });
                        builder.setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 2 asks the server to add the device to the blacklist, and
                                // type 1 removes it. Only "1" counts as currently blocked.
                                final int type;
                                if (!TextUtils.valueOfNoNull(item.getIsBlocked()).equals("1")){
                                    type = 2;
                                }else
                                    type = 1;

                                // Posts device/setBlackList with the shop id from UserInfoManager,
                                // the item's router id and MAC (each passed through valueOfNoNull)
                                // and the chosen type; the result is acted on in updateUI.
                                CommonUtil.makeThreadPostForSmart(new HttpCallBack() {
                                    @Override
                                    public void updateUI(int code, String msg) {
                                        // Only code 0 is treated as success; any other code leaves
                                        // the dialog open and the flag unchanged, and shows a
                                        // retry toast.
                                        if (code==0) {
                                            if (pullBlackRouterDialog != null)
                                                pullBlackRouterDialog.dismiss();
                                            swipeLayout.close();
                                            // Flips the local flag to match the request. For
                                            // example, isBlocked null gives type 2, so the flag
                                            // becomes "1". The right-menu label only changes when
                                            // convert runs for this row again.
                                            if (type==1)
                                                item.setIsBlocked("0");
                                            else
                                                item.setIsBlocked("1");
                                            if (mPullDeviceBlackListener != null)
                                                mPullDeviceBlackListener.OnPullBlackSuccessful(item);
                                        }else
                                            ToastEx.show("修改失败，请稍后重试！");
                                    }

                                    @Override
                                    public void back(JSONObject jsonObject, String err) {

                                    }
                                },true,mContext,false,"device/setBlackList","shopId="+ UserInfoManager.getInstance().getShopId(),"routerId="+ TextUtils.valueOfNoNull(item.getRouterId()),"mac="+ TextUtils.valueOfNoNull(item.getMac()),"type="+type);
                            }
                        });
                        // Stored in the shared field before show(), so the button handlers above,
                        // which read the field at click time, dismiss this dialog.
                        pullBlackRouterDialog = builder.create();
                        pullBlackRouterDialog.setCanceledOnTouchOutside(false);
                        // The text is set on the created dialog before show(). It matches the same
                        // "1" test that picks the request type.
                        if (!TextUtils.valueOfNoNull(item.getIsBlocked()).equals("1")){
                            builder.getTxvContent().setText("拉黑后该设备将无法连接WiFi\n是否加入黑名单？");
                        }else
                            builder.getTxvContent().setText("取消拉黑后该设备将连接WiFi\n是否取消黑名单？");
                       pullBlackRouterDialog.show();
                        break;
                    default:
                        // Non-blockable types only get a notice; its single button closes the
                        // dialog and the swipe menu.
                        NoBlackRouterDialog.Builder dialog = new NoBlackRouterDialog.Builder(mContext);
                        dialog.setRightOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (noBlackRouterDialog != null)
                                    noBlackRouterDialog.dismiss();
                                swipeLayout.close();
                            }
                        });
                        noBlackRouterDialog = dialog.create();
                        noBlackRouterDialog.setCanceledOnTouchOutside(false);
                        noBlackRouterDialog.show();
                        break;
                }
            }
        });

        // A row tap first closes any open swipe menu, then picks the screen by the type captured
        // at bind time.
        helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeLayout.close();
                switch (deviceType){
                    case 1:
                    case 2:
                    case 3:
                        // Types 1 to 3 open the device detail screen; the whole item goes into the
                        // intent, so DeviceEntity must stay a type that putExtra accepts.
                        Intent intent = new Intent(mContext, DeviceInfoDetailActivity.class);
                        intent.putExtra(DeviceInfoDetailActivity.INTENT_DEVICE_NAME, TextUtils.valueOfNoNull(item.getName()));
                        intent.putExtra(DeviceInfoDetailActivity.INTENT_DEVICE_INFO, item);
                        // Both branches write the router id under "router_id" before
                        // startActivity, replacing the value left by the previously tapped row.
                        PrefUtils.setString(mContext, "router_id", TextUtils.valueOfNoNull(item.getRouterId()));
                        mContext.startActivity(intent);
                        break;
                    // Everything else opens RouterInfoFunctionActivity, including routers (4) and
                    // the 0 fallback that was drawn as a guest device. It still uses
                    // DeviceInfoDetailActivity's extra keys.
                    default:
                        Intent intent1 = new Intent(mContext, RouterInfoFunctionActivity.class);
                        intent1.putExtra(DeviceInfoDetailActivity.INTENT_DEVICE_NAME, TextUtils.valueOfNoNull(item.getName()));
                        intent1.putExtra(DeviceInfoDetailActivity.INTENT_DEVICE_INFO, item);
                        PrefUtils.setString(mContext, "router_id", TextUtils.valueOfNoNull(item.getRouterId()));
                        mContext.startActivity(intent1);
                        break;
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnPullDeviceBlackListener(OnPullDeviceBlackListener pullDeviceBlackListener){
        mPullDeviceBlackListener = pullDeviceBlackListener;
    }

    /**
     * Called from updateUI after a block or unblock succeeds, with the item already carrying its
     * new flag.
     */
    public interface OnPullDeviceBlackListener{
        public void OnPullBlackSuccessful(DeviceInfoEntity.DeviceEntity item);
    }

}
