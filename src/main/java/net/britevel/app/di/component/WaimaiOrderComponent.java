/*
 * Dagger component that fills WaimaiOrderActivity's injection points from WaimaiOrderModule and
 * AppComponent.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.WaimaiOrderModule;
import net.britevel.app.mvp.ui.activity.WaimaiOrderActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = WaimaiOrderModule.class, dependencies = AppComponent.class)
public interface WaimaiOrderComponent {
    /**
     * Call this before the activity reads any injected field.
     */
    void inject(WaimaiOrderActivity activity);
}
