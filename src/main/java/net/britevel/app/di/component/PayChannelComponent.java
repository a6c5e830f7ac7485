/*
 * Dagger component wiring PayChannelModule and AppComponent's exposed bindings into
 * PayChannelActivity.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.PayChannelModule;
import net.britevel.app.mvp.ui.activity.PayChannelActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = PayChannelModule.class, dependencies = AppComponent.class)
public interface PayChannelComponent {
    void inject(PayChannelActivity activity);
}
