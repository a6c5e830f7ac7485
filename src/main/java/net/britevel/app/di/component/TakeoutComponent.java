/*
 * Dagger component injecting TakeoutActivity from TakeoutModule and from what AppComponent
 * exposes.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.TakeoutModule;
import net.britevel.app.mvp.ui.activity.TakeoutActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = TakeoutModule.class, dependencies = AppComponent.class)
public interface TakeoutComponent {
    /**
     * The activity's injected fields are set only by this call.
     */
    void inject(TakeoutActivity activity);
}
