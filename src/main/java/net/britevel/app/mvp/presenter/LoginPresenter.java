/*
 * Drives the login screen. On creation it requests phone-state and camera permissions, and
 * startLogin validates the phone number and password before calling the model. On success it
 * writes the token, user data, a password hash, an upload address prefix and two filtered shop
 * lists to preferences, and updates the user manager. It then opens the store chooser and finishes
 * the login screen. The injected error handler serves both the permission request and the login
 * call, and onDestroy clears it along with the permission object.
 */
package net.britevel.app.mvp.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.MyApplication;
import net.britevel.app.R;
import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.LoginContract;
import net.britevel.app.mvp.model.entity.PrimaryInfoEntity;
import net.britevel.app.mvp.ui.activity.ChooseStoreActivity;
import net.britevel.app.utils.EncryptUtils;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.RegexUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.mvp.BasePresenter;
import net.britevel.arms.utils.PermissionUtil;
import net.britevel.arms.utils.PrefUtils;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    RxPermissions mRxPermissions;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Invoked through the lifecycle annotation at ON_CREATE, so the permission prompt appears as
     * soon as the screen is created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        checkNeededPermission();
    }

    private void checkNeededPermission() {
        // Only a plain refusal reacts, with a message that the scan feature will not work without
        // the camera. Success and a never-ask-again refusal do nothing.
        PermissionUtil.requestPhonestateAndCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage("拒绝相机权限会导致，扫一扫功能异常");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, mRxPermissions, mErrorHandler);
    }

    /**
     * 开始登录
     */
    public void startLogin(String userName, String pwd) {
        // Checks run in a fixed order and stop at the first failure: blank phone, then phone
        // format, then blank password. The format error is shown as a toast, while both blank
        // cases go through the view's message.
        if (TextUtils.isEmptyOrOnlyWhiteSpace(userName)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_phone_null));
        } else if (!RegexUtils.isMobileSimple(userName)) {
            ToastEx.show(R.string.change_phone_error);
        } else if (TextUtils.isEmptyOrOnlyWhiteSpace(pwd)) {
            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_pwd_null));
        } else {
            // Capacity 2 matches the two keys sent in the request.
            HashMap<String, String> map = new HashMap<>(2);
            map.put("mobile", userName);
            map.put("password", pwd);

            // The loading transformer ties the request to the view's loading state. Failures go to
            // ErrorSubscriber's handler, so toNext runs only for a successful response.
            mModel.startLogin(map).compose(RxUtils.applySchedulersLoading(mRootView))
                    .subscribe(new ErrorSubscriber<PrimaryInfoEntity>(mErrorHandler) {
                        @Override
                        public void toNext(PrimaryInfoEntity data) {
                            //授权成功
                            PrefUtils.setString(mRootView.getActivity(), "phone", data.getUser().getMobile());
                            // What is stored is a hash computed from the returned mobile and the
                            // typed password, not the typed text itself.
                            PrefUtils.setString(mRootView.getActivity(), "pwd", EncryptUtils.getPasswordHash(TextUtils.valueOfNoNull(data.getUser().getMobile()), pwd));
                            PrefUtils.setString(mRootView.getActivity(), "accessToken", data.getAccessToken());
                            PrefUtils.setString(mRootView.getActivity(), "userInfo", GsonUtil.parseToJson(data.getUser()));
                            PrefUtils.setString(mRootView.getActivity(), "sdkey", TextUtils.valueOfNoNull(data.getSdKey()));
                            // The key and token are also written under the application context,
                            // separately from the activity-context entries above.
                            PrefUtils.setString(MyApplication.getContext(), "key", TextUtils.valueOfNoNull(data.getSdKey()));
                            PrefUtils.setString(MyApplication.getContext(), "token", data.getAccessToken());


                            //存储图片上传地址
                            String pic = data.getUploadPic().getPic();
                            // Keeps the text before the first '{'. For example, "base/{name}"
                            // splits into "base/" and "name}", and "base/" is stored. A value with
                            // no '{' is stored whole.
                            String[] split = pic.split("\\{");
                            PrefUtils.setString(MyApplication.getContext(), "imageurl", split[0]);

                            //存储用户信息
                            UserInfoManager.getInstance().refreshUserInfo(data);

                            //信息全部存储进去
                            PrefUtils.setString(mRootView.getActivity(), "loginInfo", GsonUtil.parseToJson(data));

                            //门店列表
                            List<ShopInfo> noBrandDatas = data.getShopList().getNoBrand();
                            List<ShopInfo> brandDatas = data.getShopList().getBrand();

                            // Only shops whose status equals "0" are kept; a null status is turned
                            // into text before the comparison. A null branded list stores an empty
                            // JSON array.
                            List<ShopInfo> brandList = new ArrayList<>();
                            if (brandDatas != null) {
                                for (ShopInfo shopInfo : brandDatas) {
                                    if ("0".equals(TextUtils.valueOfNoNull(shopInfo.getStatus()))) {
                                        brandList.add(shopInfo);
                                    }
                                }
                            } else {
                                brandList = new ArrayList<>();
                            }
                            //存储有品牌列表
                            PrefUtils.setString(mRootView.getActivity(), "brandlist", GsonUtil.parseToJson(brandList));


                            List<ShopInfo> brandNoList = new ArrayList<>();
                            if (noBrandDatas != null) {
                                for (ShopInfo shopInfo : noBrandDatas) {
                                    // Same status filter as the branded list, applied to shops
                                    // without a brand.
                                    if (TextUtils.valueOfNoNull(shopInfo.getStatus()).equals("0")) {
                                        brandNoList.add(shopInfo);
                                    }
                                }
                            } else {
                                brandNoList = new ArrayList<>();
                            }
                            //存储无品牌列表
                            PrefUtils.setString(mRootView.getActivity(), "shoplist", GsonUtil.parseToJson(brandNoList));

                            //去店铺选择
                            mRootView.launchActivity(new Intent(mRootView.getActivity(), ChooseStoreActivity.class));
                            //登录成功后关闭自己
                            mRootView.killMyself();

                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both injected references are dropped after the base teardown.
        this.mErrorHandler = null;
        this.mRxPermissions = null;
    }
}
