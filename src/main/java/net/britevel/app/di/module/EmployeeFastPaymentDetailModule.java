/*
 * Dagger module that binds EmployeeFastPaymentDetailContract.View to the view given to its
 * constructor and EmployeeFastPaymentDetailContract.Model to an injected
 * EmployeeFastPaymentDetailModel, marking both @ActivityScope.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import net.britevel.app.mvp.contract.EmployeeFastPaymentDetailContract;
import net.britevel.app.mvp.model.EmployeeFastPaymentDetailModel;
import net.britevel.arms.di.scope.ActivityScope;

@Module
public class EmployeeFastPaymentDetailModule {

    private EmployeeFastPaymentDetailContract.View view;

    public EmployeeFastPaymentDetailModule(EmployeeFastPaymentDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EmployeeFastPaymentDetailContract.View provideEmployeeFastPaymentDetailView() {
        return view;
    }

    @ActivityScope
    @Provides
    EmployeeFastPaymentDetailContract.Model provideEmployeeFastPaymentDetailModel(EmployeeFastPaymentDetailModel model) {
        return model;
    }
}
