/*
 * Dagger factory that holds the four providers provideClient needs. On each get it pulls one value
 * from each provider and calls ClientModule.provideClient with them. It caches nothing; the
 * component's DoubleCheck wrapper is what keeps the client single. The static create builds a
 * factory from providers, while proxyProvideClient calls provideClient directly with the values it
 * is given.
 */
package net.britevel.arms.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.arms.http.GlobalHttpHandler;
import net.britevel.arms.http.log.RequestInterceptor;

import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttpClient ClientModule.provideClient builds.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ClientModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<ClientModule.OkhttpConfiguration> configurationProvider;

  private final Provider<RequestInterceptor> interceptProvider;

  private final Provider<GlobalHttpHandler> handlerProvider;

  public ClientModule_ProvideClientFactory(Provider<Application> applicationProvider,
      Provider<ClientModule.OkhttpConfiguration> configurationProvider,
      Provider<RequestInterceptor> interceptProvider,
      Provider<GlobalHttpHandler> handlerProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.interceptProvider = interceptProvider;
    this.handlerProvider = handlerProvider;
  }

  // Every call builds a new OkHttpClient.
  @Override
  public OkHttpClient get() {
    // Configuration and handler may come back null, which provideClient accepts; only a null
    // client fails, with NullPointerException and this message.
    return Preconditions.checkNotNull(
        ClientModule.provideClient(applicationProvider.get(), configurationProvider.get(), interceptProvider.get(), handlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientModule_ProvideClientFactory create(Provider<Application> applicationProvider,
      Provider<ClientModule.OkhttpConfiguration> configurationProvider,
      Provider<RequestInterceptor> interceptProvider,
      Provider<GlobalHttpHandler> handlerProvider) {
    return new ClientModule_ProvideClientFactory(applicationProvider, configurationProvider, interceptProvider, handlerProvider);
  }

  // Skips the providers, so the caller supplies every argument, and the result gets the same null
  // check.
  public static OkHttpClient proxyProvideClient(Application application, ClientModule.OkhttpConfiguration configuration, RequestInterceptor intercept, GlobalHttpHandler handler) {
    return Preconditions.checkNotNull(
        ClientModule.provideClient(application, configuration, intercept, handler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
