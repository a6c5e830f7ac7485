/*
 * Declares the activity-scoped Dagger injector for BrandSelfSellingActivity, which draws its
 * bindings from BrandSelfSellingModule and from whatever AppComponent exposes.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.BrandSelfSellingModule;
import net.britevel.app.mvp.ui.activity.BrandSelfSellingActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = BrandSelfSellingModule.class, dependencies = AppComponent.class)
public interface BrandSelfSellingComponent {
    void inject(BrandSelfSellingActivity activity);
}
