package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.EmployeeFastPaymentModule;
import net.britevel.app.mvp.ui.activity.EmployeeFastPaymentActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

/**
 * <pre>
 *     desc   : Used to reduce dependency and be the bridge of {@link AppComponent} and {@link EmployeeFastPaymentActivity}
 * </pre>
 */
@ActivityScope
@Component(modules = EmployeeFastPaymentModule.class, dependencies = AppComponent.class)
public interface EmployeeFastPaymentComponent {

    /**
     * Fills the activity's injected fields. Only EmployeeFastPaymentModule and what AppComponent
     * exposes can be supplied.
     */
    void inject(EmployeeFastPaymentActivity activity);
}
