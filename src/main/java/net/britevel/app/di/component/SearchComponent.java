/*
 * Dagger component that injects SearchActivity using SearchModule and the bindings AppComponent
 * exposes.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.SearchModule;
import net.britevel.app.mvp.ui.activity.SearchActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = SearchModule.class, dependencies = AppComponent.class)
public interface SearchComponent {
    /**
     * Fields stay unset until this is called with the activity.
     */
    void inject(SearchActivity activity);
}
