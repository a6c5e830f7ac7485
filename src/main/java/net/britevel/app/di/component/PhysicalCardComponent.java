/*
 * Dagger component supplying PhysicalCardActivity with objects from PhysicalCardModule and from
 * AppComponent.
 */
package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.PhysicalCardModule;
import net.britevel.app.mvp.ui.activity.PhysicalCardActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

@ActivityScope
@Component(modules = PhysicalCardModule.class, dependencies = AppComponent.class)
public interface PhysicalCardComponent {
    /**
     * Sets the activity's injection points, so call it before those fields are read.
     */
    void inject(PhysicalCardActivity activity);
}
