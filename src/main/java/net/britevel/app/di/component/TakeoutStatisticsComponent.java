/*
 * Dagger component that supplies TakeoutStatisticsActivity with objects from
 * TakeoutStatisticsModule and AppComponent.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.TakeoutStatisticsModule;
import net.britevel.app.mvp.ui.activity.TakeoutStatisticsActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

/**
 * Scoped bindings are created once for each instance of this component.
 */
@ActivityScope
@Component(modules = TakeoutStatisticsModule.class, dependencies = AppComponent.class)
public interface TakeoutStatisticsComponent {
    void inject(TakeoutStatisticsActivity activity);
}
