/*
 * Dagger component giving StoreDiscountActivity its dependencies from StoreDiscountModule and
 * AppComponent.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.StoreDiscountModule;
import net.britevel.app.mvp.ui.activity.StoreDiscountActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = StoreDiscountModule.class, dependencies = AppComponent.class)
public interface StoreDiscountComponent {
    /**
     * Until this runs, the activity's injected fields hold null.
     */
    void inject(StoreDiscountActivity activity);
}
