/*
 * Presenter that holds only injected collaborators and has no behaviour of its own; its work is
 * limited to construction through BasePresenter and clearing the injected fields when it is
 * destroyed.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import javax.inject.Inject;

import net.britevel.app.mvp.contract.EmployeeFastPaymentDetailContract;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;

@ActivityScope
public class EmployeeFastPaymentDetailPresenter extends BasePresenter<EmployeeFastPaymentDetailContract.Model, EmployeeFastPaymentDetailContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public EmployeeFastPaymentDetailPresenter(EmployeeFastPaymentDetailContract.Model model, EmployeeFastPaymentDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
