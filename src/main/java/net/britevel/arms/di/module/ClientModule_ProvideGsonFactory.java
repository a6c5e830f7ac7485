/*
 * Builds a Gson on each get() call by handing the current Application and Gson configuration to
 * ClientModule.provideGson, and throws if that returns null. create() only wraps the two
 * providers; proxyProvideGson runs the same call with values the caller already holds.
 */
package net.britevel.arms.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

/**
 * Supplies the Gson ClientModule.provideGson builds.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ClientModule_ProvideGsonFactory implements Factory<Gson> {
  private final Provider<Application> applicationProvider;

  private final Provider<ClientModule.GsonConfiguration> configurationProvider;

  public ClientModule_ProvideGsonFactory(Provider<Application> applicationProvider,
      Provider<ClientModule.GsonConfiguration> configurationProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Gson get() {
    // The configuration is passed on without a check and may be null; only the returned Gson is
    // checked, and a null one raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ClientModule.provideGson(applicationProvider.get(), configurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientModule_ProvideGsonFactory create(Provider<Application> applicationProvider,
      Provider<ClientModule.GsonConfiguration> configurationProvider) {
    return new ClientModule_ProvideGsonFactory(applicationProvider, configurationProvider);
  }

  // Same call and null check as get(), for callers that have already resolved both arguments.
  public static Gson proxyProvideGson(Application application, ClientModule.GsonConfiguration configuration) {
    return Preconditions.checkNotNull(
        ClientModule.provideGson(application, configuration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
