package net.britevel.app.di.component;

import dagger.Component;

import net.britevel.app.di.module.LoginModule;
import net.britevel.app.mvp.ui.activity.LoginActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.di.scope.ActivityScope;

/**
 * <pre>
 *     desc   : Used to reduce dependency and be the bridge of {@link AppComponent} and {@link LoginActivity}
 * </pre>
 */
@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {

    /**
     * Fills the activity's injected fields. ActivityScope bindings are shared within this
     * component instance only.
     */
    void inject(LoginActivity activity);
}
