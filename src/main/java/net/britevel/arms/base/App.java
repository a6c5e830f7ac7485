package net.britevel.arms.base;

import net.britevel.arms.di.component.AppComponent;

/**
 * Implemented by the app's Application, which builds and keeps the {@link AppComponent}.
 */
public interface App {
    AppComponent getAppComponent();
}
