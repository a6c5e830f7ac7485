/*
 * Dagger component that injects StoreBusinessActivity, combining StoreBusinessModule with
 * AppComponent's exposed bindings.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.StoreBusinessModule;
import net.britevel.app.mvp.ui.activity.StoreBusinessActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = StoreBusinessModule.class, dependencies = AppComponent.class)
public interface StoreBusinessComponent {
    void inject(StoreBusinessActivity activity);
}
