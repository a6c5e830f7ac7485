/*
 * Activity-scoped Dagger component whose inject fills ChooseStoreActivity's fields from
 * ChooseStoreModule and from whatever AppComponent exposes.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.ChooseStoreModule;
import net.britevel.app.mvp.ui.activity.ChooseStoreActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = ChooseStoreModule.class, dependencies = AppComponent.class)
public interface ChooseStoreComponent {
    void inject(ChooseStoreActivity activity);
}
