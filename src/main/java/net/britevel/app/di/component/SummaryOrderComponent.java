/*
 * Dagger component that wires SummaryOrderModule and AppComponent bindings into
 * SummaryOrderActivity.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.SummaryOrderModule;
import net.britevel.app.mvp.ui.activity.SummaryOrderActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = SummaryOrderModule.class, dependencies = AppComponent.class)
public interface SummaryOrderComponent {
    void inject(SummaryOrderActivity activity);
}
