/*
 * Dagger component feeding StaffListActivity from StaffListModule and from bindings exposed by
 * AppComponent.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.StaffListModule;
import net.britevel.app.mvp.ui.activity.StaffListActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = StaffListModule.class, dependencies = AppComponent.class)
public interface StaffListComponent {
    /**
     * Call with the activity before its injected fields are used.
     */
    void inject(StaffListActivity activity);
}
