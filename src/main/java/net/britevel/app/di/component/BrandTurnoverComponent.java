/*
 * Activity-scoped Dagger component that injects BrandTurnoverActivity using BrandTurnoverModule
 * plus the bindings AppComponent makes available, so an AppComponent is required to build it.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.BrandTurnoverModule;
import net.britevel.app.mvp.ui.activity.BrandTurnoverActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = BrandTurnoverModule.class, dependencies = AppComponent.class)
public interface BrandTurnoverComponent {
    void inject(BrandTurnoverActivity activity);
}
