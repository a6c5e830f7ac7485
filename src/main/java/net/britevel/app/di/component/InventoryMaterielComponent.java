/*
 * Declares a fragment-scoped component, built on the AppComponent and InventoryMaterielModule,
 * whose single inject method fills an InventoryMaterielFragment's injected members.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.InventoryMaterielModule;
import net.britevel.app.mvp.ui.fragment.InventoryMaterielFragment;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.FragmentScope;

@FragmentScope
@Component(modules = InventoryMaterielModule.class, dependencies = AppComponent.class)
public interface InventoryMaterielComponent {

    void inject(InventoryMaterielFragment fragment);
}
