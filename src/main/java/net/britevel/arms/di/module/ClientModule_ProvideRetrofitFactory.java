/*
 * Builds a Retrofit on each get() call from five inputs: Application, Retrofit configuration,
 * OkHttpClient, base HttpUrl and Gson. It hands them to ClientModule.provideRetrofit and throws if
 * the result is null. Every get() reads all five providers, so the client, url and Gson providers
 * all run even when one of them is already cached elsewhere.
 */
package net.britevel.arms.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies the Retrofit ClientModule.provideRetrofit builds.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ClientModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Application> applicationProvider;

  private final Provider<ClientModule.RetrofitConfiguration> configurationProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HttpUrl> httpUrlProvider;

  private final Provider<Gson> gsonProvider;

  // Stores the providers only; none of them is called until get().
  public ClientModule_ProvideRetrofitFactory(Provider<Application> applicationProvider,
      Provider<ClientModule.RetrofitConfiguration> configurationProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> httpUrlProvider,
      Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.configurationProvider = configurationProvider;
    this.clientProvider = clientProvider;
    this.httpUrlProvider = httpUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so a provider that throws (for example one with
    // no base url to give) stops the call before provideRetrofit runs. The configuration argument
    // is not checked and may be null.
    return Preconditions.checkNotNull(
        ClientModule.provideRetrofit(applicationProvider.get(), configurationProvider.get(), clientProvider.get(), httpUrlProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  // Same as the constructor; nothing is built here.
  public static ClientModule_ProvideRetrofitFactory create(Provider<Application> applicationProvider,
      Provider<ClientModule.RetrofitConfiguration> configurationProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> httpUrlProvider,
      Provider<Gson> gsonProvider) {
    return new ClientModule_ProvideRetrofitFactory(applicationProvider, configurationProvider, clientProvider, httpUrlProvider, gsonProvider);
  }

  // Same call and null check as get(), with the five values the caller already resolved.
  public static Retrofit proxyProvideRetrofit(Application application, ClientModule.RetrofitConfiguration configuration, OkHttpClient client, HttpUrl httpUrl, Gson gson) {
    return Preconditions.checkNotNull(
        ClientModule.provideRetrofit(application, configuration, client, httpUrl, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
