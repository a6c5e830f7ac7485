/*
 * Holds a Gson and the Application, which are set by field injection after construction, and
 * releases both when destroyed. It declares no data calls of its own.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Inject;

import net.britevel.app.mvp.contract.EmployeeFastPaymentDetailContract;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class EmployeeFastPaymentDetailModel extends BaseModel implements EmployeeFastPaymentDetailContract.Model {

    /**
     * The field is package-private so the members injector in this package can assign it directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EmployeeFastPaymentDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are cleared after BaseModel's own teardown, so the destroyed model keeps no
        // reference to the Application or the Gson instance.
        this.mGson = null;
        this.mApplication = null;
    }

}
