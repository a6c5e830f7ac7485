/*
 * Declares an activity-scoped component that combines MainModule bindings with AppComponent
 * dependencies to inject a MainActivity.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.MainModule;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {

    void inject(MainActivity activity);
}
