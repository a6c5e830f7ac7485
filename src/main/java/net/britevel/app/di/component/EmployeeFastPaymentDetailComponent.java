/*
 * Declares an activity-scoped component that takes the AppComponent as a dependency, draws
 * bindings from EmployeeFastPaymentDetailModule, and injects an EmployeeFastPaymentDetailActivity.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.EmployeeFastPaymentDetailModule;
import net.britevel.app.mvp.ui.activity.EmployeeFastPaymentDetailActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = EmployeeFastPaymentDetailModule.class, dependencies = AppComponent.class)
public interface EmployeeFastPaymentDetailComponent {
    void inject(EmployeeFastPaymentDetailActivity activity);
}
