package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.InventoryStatisticsModule;
import net.britevel.app.mvp.ui.activity.InventoryStatisticsActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

/**
 * <pre>
 *     desc   : Used to reduce dependency and be the bridge of {@link AppComponent} and {@link InventoryStatisticsActivity}
 * </pre>
 */
@ActivityScope
@Component(modules = InventoryStatisticsModule.class, dependencies = AppComponent.class)
public interface InventoryStatisticsComponent {

    /**
     * Fills the activity's injected fields. Only InventoryStatisticsModule and AppComponent's
     * exposed bindings are available.
     */
    void inject(InventoryStatisticsActivity activity);
}
