/*
 * Dagger factory for AppManager: each get() asks the Application provider again and builds a new
 * AppManager, so the factory keeps no instance. newAppManager builds one directly from an
 * Application the caller already holds.
 */
package net.britevel.arms.integration;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppManager_Factory implements Factory<AppManager> {
  private final Provider<Application> applicationProvider;

  public AppManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppManager get() {
    return new AppManager(applicationProvider.get());
  }

  public static AppManager_Factory create(Provider<Application> applicationProvider) {
    return new AppManager_Factory(applicationProvider);
  }

  public static AppManager newAppManager(Application application) {
    return new AppManager(application);
  }
}
