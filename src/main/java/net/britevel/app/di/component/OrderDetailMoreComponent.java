/*
 * Dagger component that builds OrderDetailMoreActivity's dependencies from OrderDetailMoreModule
 * plus whatever AppComponent exposes.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.OrderDetailMoreModule;
import net.britevel.app.mvp.ui.activity.OrderDetailMoreActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = OrderDetailMoreModule.class, dependencies = AppComponent.class)
public interface OrderDetailMoreComponent {
    /**
     * Injected fields of the activity stay null until this runs.
     */
    void inject(OrderDetailMoreActivity activity);
}
