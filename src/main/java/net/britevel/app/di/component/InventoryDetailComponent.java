package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.InventoryDetailModule;
import net.britevel.app.mvp.ui.activity.InventoryDetailActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

/**
 * <pre>
 *     desc   : Used to reduce dependency and be the bridge of {@link AppComponent} and {@link InventoryDetailActivity}
 * </pre>
 */
@ActivityScope
@Component(modules = InventoryDetailModule.class, dependencies = AppComponent.class)
public interface InventoryDetailComponent {

    /**
     * Fills the activity's injected fields. ActivityScope bindings live as long as this component
     * instance.
     */
    void inject(InventoryDetailActivity activity);
}
