/*
 * Dagger's implementation of AppComponent, which wires factories from ClientModule,
 * GlobalConfigModule and the injectable classes into one graph. The Builder collects the
 * Application and the GlobalConfigModule, checks both and calls the private constructor. The
 * constructor runs initialize once to link every provider to the providers it depends on. Each
 * provision method then calls get on its provider, except application, which returns the stored
 * instance. The providers are the component's only state and are shared by all callers.
 */
package net.britevel.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.rx_cache2.internal.RxCache;

import java.io.File;

import javax.inject.Provider;

import net.britevel.arms.di.module.ClientModule;
import net.britevel.arms.di.module.ClientModule_ProvideClientFactory;
import net.britevel.arms.di.module.ClientModule_ProvideGsonFactory;
import net.britevel.arms.di.module.ClientModule_ProvideRetrofitFactory;
import net.britevel.arms.di.module.ClientModule_ProvideRxCacheDirectoryFactory;
import net.britevel.arms.di.module.ClientModule_ProvideRxCacheFactory;
import net.britevel.arms.di.module.ClientModule_ProvideRxErrorHandlerFactory;
import net.britevel.arms.di.module.GlobalConfigModule;
import net.britevel.arms.di.module.GlobalConfigModule_ProvideBaseUrlFactory;
import net.britevel.arms.di.module.GlobalConfigModule_ProvideCacheFileFactory;
import net.britevel.arms.di.module.GlobalConfigModule_ProvideFormatPrinterFactory;
import net.britevel.arms.di.module.GlobalConfigModule_ProvideGlobalHttpHandlerFactory;
import net.britevel.arms.di.module.GlobalConfigModule_ProvideGsonConfigurationFactory;
import net.britevel.arms.di.module.GlobalConfigModule_ProvideOkhttpConfigurationFactory;
import net.britevel.arms.di.module.GlobalConfigModule_ProvidePrintHttpLogLevelFactory;
import net.britevel.arms.di.module.GlobalConfigModule_ProvideResponseErrorListenerFactory;
import net.britevel.arms.di.module.GlobalConfigModule_ProvideRetrofitConfigurationFactory;
import net.britevel.arms.di.module.GlobalConfigModule_ProvideRxCacheConfigurationFactory;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.errorhandler.handler.listener.ResponseErrorListener;
import net.britevel.arms.http.GlobalHttpHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.http.imageloader.ImageLoader_Factory;
import net.britevel.arms.http.log.FormatPrinter;
import net.britevel.arms.http.log.RequestInterceptor;
import net.britevel.arms.http.log.RequestInterceptor_Factory;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.AppManager_Factory;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.integration.RepositoryManager;
import net.britevel.arms.integration.RepositoryManager_Factory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every binding is @Singleton, so each provider is wrapped in DoubleCheck and builds its object
 * once, on first use. Retrofit, OkHttp and RxCache are therefore not built until a model first
 * asks the repository manager for a service.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept as is so application() can return it without a provider call.
   */
  private Application application;

  /**
   * InstanceFactory returns the same given object every time, so it needs no DoubleCheck wrapper.
   */
  private Provider<Application> applicationProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ClientModule.RetrofitConfiguration> provideRetrofitConfigurationProvider;

  private Provider<ClientModule.OkhttpConfiguration> provideOkhttpConfigurationProvider;

  private Provider<GlobalHttpHandler> provideGlobalHttpHandlerProvider;

  private Provider<FormatPrinter> provideFormatPrinterProvider;

  /**
   * Log level handed to RequestInterceptor together with the printer and the global handler.
   */
  private Provider<RequestInterceptor.Level> providePrintHttpLogLevelProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  /**
   * The one OkHttpClient that Retrofit uses, built from the configuration, interceptor and handler
   * providers.
   */
  private Provider<OkHttpClient> provideClientProvider;

  private Provider<HttpUrl> provideBaseUrlProvider;

  private Provider<ClientModule.GsonConfiguration> provideGsonConfigurationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ClientModule.RxCacheConfiguration> provideRxCacheConfigurationProvider;

  /**
   * Root cache File from GlobalConfigModule, inside which the RxCache directory is made.
   */
  private Provider<File> provideCacheFileProvider;

  private Provider<File> provideRxCacheDirectoryProvider;

  private Provider<RxCache> provideRxCacheProvider;

  /**
   * Concrete manager, which repositoryManager() returns typed as IRepositoryManager.
   */
  private Provider<RepositoryManager> repositoryManagerProvider;

  private Provider<ResponseErrorListener> provideResponseErrorListenerProvider;

  private Provider<RxErrorHandler> provideRxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Only Builder.build calls this, after it has checked its inputs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned builder must be given both inputs before build.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: each factory keeps the provider it is given, so a
   * provider must exist before a later factory takes it.
   */
  private void initialize(final Builder builder) {
    this.application = builder.application;
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.appManagerProvider = DoubleCheck.provider(AppManager_Factory.create(applicationProvider));
    // Every GlobalConfigModule factory reads from the one module instance given to the builder, so
    // all options come from a single configuration.
    this.provideRetrofitConfigurationProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideRetrofitConfigurationFactory.create(builder.globalConfigModule));
    this.provideOkhttpConfigurationProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideOkhttpConfigurationFactory.create(builder.globalConfigModule));
    this.provideGlobalHttpHandlerProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideGlobalHttpHandlerFactory.create(builder.globalConfigModule));
    this.provideFormatPrinterProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideFormatPrinterFactory.create(builder.globalConfigModule));
    this.providePrintHttpLogLevelProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvidePrintHttpLogLevelFactory.create(builder.globalConfigModule));
    // The handler, printer and level fields must already be set here; assigned later, they would
    // be passed in as null.
    this.requestInterceptorProvider =
        DoubleCheck.provider(
            RequestInterceptor_Factory.create(
                provideGlobalHttpHandlerProvider,
                provideFormatPrinterProvider,
                providePrintHttpLogLevelProvider));
    // Takes the same DoubleCheck-wrapped GlobalHttpHandler provider as the interceptor, so both
    // use one handler instance.
    this.provideClientProvider =
        DoubleCheck.provider(
            ClientModule_ProvideClientFactory.create(
                applicationProvider,
                provideOkhttpConfigurationProvider,
                requestInterceptorProvider,
                provideGlobalHttpHandlerProvider));
    this.provideBaseUrlProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideBaseUrlFactory.create(builder.globalConfigModule));
    this.provideGsonConfigurationProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideGsonConfigurationFactory.create(builder.globalConfigModule));
    this.provideGsonProvider =
        DoubleCheck.provider(
            ClientModule_ProvideGsonFactory.create(applicationProvider, provideGsonConfigurationProvider));
    // Needs the client, base URL and Gson providers, so it is assigned after all three.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ClientModule_ProvideRetrofitFactory.create(
                applicationProvider,
                provideRetrofitConfigurationProvider,
                provideClientProvider,
                provideBaseUrlProvider,
                provideGsonProvider));
    this.provideRxCacheConfigurationProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideRxCacheConfigurationFactory.create(builder.globalConfigModule));
    this.provideCacheFileProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideCacheFileFactory.create(
                builder.globalConfigModule, applicationProvider));
    // Derived from the cache file provider as an RxCache subdirectory of that root, made on first
    // use.
    this.provideRxCacheDirectoryProvider =
        DoubleCheck.provider(ClientModule_ProvideRxCacheDirectoryFactory.create(provideCacheFileProvider));
    this.provideRxCacheProvider =
        DoubleCheck.provider(
            ClientModule_ProvideRxCacheFactory.create(
                applicationProvider,
                provideRxCacheConfigurationProvider,
                provideRxCacheDirectoryProvider));
    // Gets the wrapped Retrofit and RxCache providers, so the manager and any other user share one
    // Retrofit and one RxCache.
    this.repositoryManagerProvider =
        DoubleCheck.provider(
            RepositoryManager_Factory.create(provideRetrofitProvider, provideRxCacheProvider));
    this.provideResponseErrorListenerProvider =
        DoubleCheck.provider(
            GlobalConfigModule_ProvideResponseErrorListenerFactory.create(builder.globalConfigModule));
    // Errors reach the ResponseErrorListener from GlobalConfigModule through the handler built
    // here.
    this.provideRxErrorHandlerProvider =
        DoubleCheck.provider(
            ClientModule_ProvideRxErrorHandlerFactory.create(
                applicationProvider, provideResponseErrorListenerProvider));
    // ImageLoader's factory takes no providers, so its place in the order does not matter.
    this.imageLoaderProvider = DoubleCheck.provider(ImageLoader_Factory.create());
  }

  @Override
  public Application application() {
    return application;
  }

  @Override
  public AppManager appManager() {
    // DoubleCheck returns the same AppManager on every call.
    return appManagerProvider.get();
  }

  @Override
  public IRepositoryManager repositoryManager() {
    // The first call builds the RepositoryManager, and later calls return that same instance.
    return repositoryManagerProvider.get();
  }

  @Override
  public RxErrorHandler rxErrorHandler() {
    return provideRxErrorHandlerProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  /**
   * Private, so callers see it only as AppComponent.Builder through builder().
   */
  private static final class Builder implements AppComponent.Builder {
    private GlobalConfigModule globalConfigModule;

    private Application application;

    /**
     * Both the GlobalConfigModule and the Application must be set, or this throws
     * IllegalStateException.
     */
    @Override
    public AppComponent build() {
      // The module is checked before the Application, so when both are missing the message names
      // the module.
      if (globalConfigModule == null) {
        throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      // Checked at once: a null module throws NullPointerException here instead of at build.
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    @Override
    public Builder application(Application application) {
      // Same immediate null check for the Application.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
