/*
 * Singleton Dagger component whose graph comes from ClientModule and GlobalConfigModule, with
 * provision methods that hand out the app-wide objects.
 */
package net.britevel.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

import net.britevel.arms.di.module.ClientModule;
import net.britevel.arms.di.module.GlobalConfigModule;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * The application-wide objects every screen component depends on.
 */
@Singleton
@Component(modules = {ClientModule.class, GlobalConfigModule.class})
public interface AppComponent {
    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();

    // The Application is bound as an instance in the graph, and the GlobalConfigModule supplies
    // the configured options; build needs both.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        Builder globalConfigModule(GlobalConfigModule globalConfigModule);

        AppComponent build();
    }
}
