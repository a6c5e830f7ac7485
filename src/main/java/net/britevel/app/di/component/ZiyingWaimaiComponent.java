/*
 * Dagger component wiring ZiyingWaimaiModule and AppComponent's exposed bindings into
 * ZiyingWaimaiActivity.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.ZiyingWaimaiModule;
import net.britevel.app.mvp.ui.activity.ZiyingWaimaiActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = ZiyingWaimaiModule.class, dependencies = AppComponent.class)
public interface ZiyingWaimaiComponent {
    void inject(ZiyingWaimaiActivity activity);
}
