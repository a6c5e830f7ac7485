/*
 * Dagger component for PhysicalCardDetailActivity, with its own bindings from
 * PhysicalCardDetailModule and shared ones from AppComponent.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.PhysicalCardDetailModule;
import net.britevel.app.mvp.ui.activity.PhysicalCardDetailActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = PhysicalCardDetailModule.class, dependencies = AppComponent.class)
public interface PhysicalCardDetailComponent {
    void inject(PhysicalCardDetailActivity activity);
}
