/*
 * Presenter for a store-selection screen. It loads the account's menu or weighted-goods config and
 * then opens MainActivity, and it checks whether a newer app build exists and, if so, starts the
 * update download with a progress dialog. onStart registers a download-complete receiver on the
 * view's activity and onDestroy unregisters that same instance, so the two must be called as a
 * pair. The progress dialog is created lazily on the first download callback and is then driven by
 * the later callbacks.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import net.britevel.app.R;
import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.ChooseStoreContract;
import net.britevel.app.mvp.model.entity.MenuInfoEntity;
import net.britevel.app.mvp.model.entity.WeightGoodsConfig;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.v0.update.UpdateInfo;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;
import net.britevel.arms.utils.PrefUtils;

import update.UpdateAppUtils;

@ActivityScope
public class ChooseStorePresenter extends BasePresenter<ChooseStoreContract.Model, ChooseStoreContract.View> {
    /**
     * Filled in after construction by ChooseStorePresenter_Factory through
     * ChooseStorePresenter_MembersInjector, and set to null again in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Stays null until showLoading first runs; from then on it holds the same dialog.
     */
    private ProgressDialog downloadProgressDialog;
    /**
     * Read by DownloadFinishReceiver; when it is empty or blank, the receiver logs an error and
     * installs nothing.
     */
    String apkPath = "";
    /**
     * Kept so that onDestroy unregisters exactly the instance that onStart registered.
     */
    private DownloadFinishReceiver mReceiver;

    @Inject
    public ChooseStorePresenter(ChooseStoreContract.Model model, ChooseStoreContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        mReceiver = new DownloadFinishReceiver();
        // ACTION_DOWNLOAD_COMPLETE is broadcast for downloads finished by the system
        // DownloadManager, so onReceive can fire for downloads this presenter did not start.
        mRootView.getActivity().registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Chooses the brand id or the shop id based on the account type, fetches the menu, saves the
     * children of the first entry as JSON, and only after a successful fetch opens MainActivity.
     */
    public void getInvoicingMenu(boolean forceUpdate) {
        String id;
        if (UserInfoManager.checkIsBrand(mRootView.getActivity())) {//品牌
            id = TextUtils.valueOfNoNull(PrefUtils.getString(mRootView.getActivity(), "brand_id"));
        } else {//商户
            id = TextUtils.valueOfNoNull(PrefUtils.getString(mRootView.getActivity(), "shopid"));
        }

        // An empty id always forces a refresh: with id "" and forceUpdate false, the value passed
        // to the model becomes true.
        forceUpdate = TextUtils.isEmpty(id) || forceUpdate;

        mModel.getBusinessMenu(id, forceUpdate)
                .compose(RxUtils.applySchedulers(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorSubscriber<List<MenuInfoEntity>>(mErrorHandler) {
                    @Override
                    public void toNext(List<MenuInfoEntity> result) {
                        // An empty result still writes a value, an empty list serialized; entries
                        // after the first are ignored.
                        List<MenuInfoEntity> child = result.isEmpty() ? new ArrayList<>() : result.get(0).getChild();
                        String shopId = UserInfoManager.getInstance().getShopId();

                        // The key always uses UserInfoManager's shop id, even when a brand account
                        // requested the menu with brand_id.
                        PrefUtils.setString(mRootView.getActivity(), "accessInfo" + shopId, GsonUtil.parseToJson(child));

                        // Navigation happens only in toNext; on error, the user stays on this
                        // screen.
                        mRootView.launchActivity(new Intent(mRootView.getActivity(), MainActivity.class));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Passes straight to ErrorSubscriber, so failures are handled through
                        // mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /**
     * The fetched list is dropped; the call only exists to trigger the request before moving to
     * the next screen.
     */
    public void getWeightGoodConfig() {
        mModel.getWeightGoodConfigList()
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        Intent intent = new Intent(mRootView.getActivity(), MainActivity.class);
                        mRootView.launchActivity(intent);
                    }
                })
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorSubscriber<List<WeightGoodsConfig>>(mErrorHandler) {
                    @Override
                    public void toNext(List<WeightGoodsConfig> result) {

                    }
                });
    }

    /**
     * Asks the update service about appKey and returns early unless the response has data and its
     * build number is greater than the installed version code.
     */
    public void checkApp(String appKey) {
        // Capacity 2 matches the two entries put below.
        Map<String, String> params = new HashMap<>(2);
        params.put("_api_key", "YOUR_API_KEY");
        params.put("appKey", appKey);

        mModel.checkApp(params)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorSubscriber<UpdateInfo>(mErrorHandler) {
                    @Override
                    public void toNext(UpdateInfo info) {
                        UpdateInfo.UpdateEntity entity = info.getData();
                        if (entity == null) {
                            return;
                        }

                        // 0 is passed as the fallback; if it is used, any installed version code
                        // of 0 or more ends the check at the next test.
                        int buildVersionNo = NumberFormatUtils.obj2int(entity.getBuildVersionNo(), 0);
                        int curVersion = Utils.getVersionCode(mRootView.getActivity());
                        // Example: build number 12 against installed 11 goes on to the update
                        // prompt; 11 against 11 returns.
                        if (curVersion >= buildVersionNo) {
                            return;
                        }


                        UiConfig uiConfig = new UiConfig();
                        uiConfig.setUiType("PLENTIFUL");
                        UpdateConfig updateConfig = new UpdateConfig();
                        // Download is allowed on any network, the MD5 is checked, a toast shows
                        // while downloading, and the notification uses the app's push icon.
                        updateConfig.setCheckWifi(false);
                        updateConfig.setNeedCheckMd5(true);
                        updateConfig.setShowDownloadingToast(true);
                        updateConfig.setNotifyImgRes(R.drawable.jpush_notification_icon);

                        UpdateAppUtils.getInstance()
                                .apkUrl(entity.getDownloadURL())
                                .updateTitle("新版本更新")
                                .updateContent("最新版本v" + entity.getBuildVersion() + "，更新内容：\n" + entity.getBuildUpdateDescription())
                                .uiConfig(uiConfig)
                                .updateConfig(updateConfig)
                                .setMd5CheckResultListener(new Md5CheckResultListener() {
                                    @Override
                                    public void onResult(boolean result) {

                                    }
                                })
                                .setUpdateDownloadListener(new UpdateDownloadListener() {
                                    @Override
                                    public void onStart() {
                                        // Start shows the dialog at 0, progress updates move it,
                                        // and both finish and error pass true, which closes it.
                                        showLoading(0, false);
                                    }

                                    @Override
                                    public void onDownload(int progress) {
                                        showLoading(progress, false);
                                    }

                                    @Override
                                    public void onFinish() {
                                        showLoading(100, true);
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        showLoading(100, true);
                                    }
                                })
                                .update();
                    }
                });
    }

    /**
     * The first call builds a horizontal 0–100 dialog that cannot be dismissed by back or outside
     * taps, with only its button able to close it; every call then sets the progress. Example:
     * onDownload(100) closes it even though the flag is false.
     */
    private void showLoading(int progress, boolean isErrOrFinish) {
        if (downloadProgressDialog == null) {
            downloadProgressDialog = new ProgressDialog(mRootView.getActivity());
            downloadProgressDialog.setProgress(0);
            downloadProgressDialog.setTitle("正在下载更新......");
            downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadProgressDialog.setMax(100);
            downloadProgressDialog.setCancelable(false);
            // The lambda reads the field, which already holds this dialog by the time the button
            // can be pressed.
            downloadProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", (dialog, which) -> downloadProgressDialog.cancel());
            downloadProgressDialog.show();
        }
        downloadProgressDialog.setProgress(progress);
        if (progress == 100 || isErrOrFinish) {
            downloadProgressDialog.cancel();
        }
    }

    /**
     * Inner, non-static class, so it reads apkPath from the presenter that registered it.
     */
    public class DownloadFinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("DownloadFinishReceiver", apkPath);
            if (!TextUtils.isEmptyOrOnlyWhiteSpace(apkPath)) {
                Utils.installNormal(context, apkPath);
            } else {
                Log.e("DownloadFinishReceiver", "apkPath is null");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, and only when onStart created a receiver and the view and
        // activity are still present; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (mReceiver != null && mRootView != null) {
            Context context = mRootView.getActivity();
            if (context != null) {
                context.unregisterReceiver(mReceiver);
            }
        }

        super.onDestroy();
        // Drops the injected references so that a destroyed presenter no longer holds them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
