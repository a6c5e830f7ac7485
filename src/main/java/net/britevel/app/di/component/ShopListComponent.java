/*
 * Dagger component in fragment scope that injects ShopListFragment from ShopListModule and
 * AppComponent.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.ShopListModule;
import net.britevel.app.mvp.ui.fragment.ShopListFragment;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.FragmentScope;

@FragmentScope
@Component(modules = ShopListModule.class, dependencies = AppComponent.class)
public interface ShopListComponent {
    void inject(ShopListFragment fragment);
}
