/*
 * Wires the search screen, whose presenter and activity share lists and adapters. A Builder
 * supplies a SearchModule and an AppComponent. initialize() creates providers for six app
 * services, for the model and view, and for three list/adapter pairs: shop areas, brand shops and
 * search history. Every module-backed provider is DoubleCheck-wrapped, so within one component the
 * presenter and the activity fields set by inject() draw from the same cached List and adapter
 * objects. Nothing is created until the first get().
 */
package net.britevel.app.di.component;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.SearchModule;
import net.britevel.app.di.module.SearchModule_ProvideAreaAdapterFactory;
import net.britevel.app.di.module.SearchModule_ProvideBrandShopAdapterFactory;
import net.britevel.app.di.module.SearchModule_ProvideBrandShopNewEntityListFactory;
import net.britevel.app.di.module.SearchModule_ProvideHistoryAdapterFactory;
import net.britevel.app.di.module.SearchModule_ProvideHistoryListFactory;
import net.britevel.app.di.module.SearchModule_ProvideSearchModelFactory;
import net.britevel.app.di.module.SearchModule_ProvideSearchViewFactory;
import net.britevel.app.di.module.SearchModule_ProvideShopAreaListFactory;
import net.britevel.app.mvp.contract.SearchContract;
import net.britevel.app.mvp.model.SearchModel;
import net.britevel.app.mvp.model.SearchModel_Factory;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.presenter.SearchPresenter;
import net.britevel.app.mvp.presenter.SearchPresenter_Factory;
import net.britevel.app.mvp.ui.activity.SearchActivity;
import net.britevel.app.mvp.ui.activity.SearchActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.AreaAdapter;
import net.britevel.app.mvp.ui.adapter.HistoryAdapter;
import net.britevel.app.v3.home.BrandShopAdapter;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds SearchActivity's presenter and injected fields. Each instance holds its own cached
 * bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerSearchComponent implements SearchComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached concrete model built from the repository manager, Gson and Application providers.
   */
  private Provider<SearchModel> searchModelProvider;

  private Provider<SearchContract.Model> provideSearchModelProvider;

  private Provider<SearchContract.View> provideSearchViewProvider;

  /**
   * The app-service providers are not cached here: each get() calls the AppComponent accessor
   * again. For example, applicationProvider feeds both the model and the presenter, so two
   * separate application() calls are made.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Each of the three lists is cached and feeds both its adapter's factory and the presenter, and
   * the activity receives it too. All three therefore see one shared List object per component.
   */
  private Provider<List<ShopArea>> provideShopAreaListProvider;

  private Provider<AreaAdapter> provideAreaAdapterProvider;

  private Provider<List<BrandShopNewEntity>> provideBrandShopNewEntityListProvider;

  private Provider<BrandShopAdapter> provideBrandShopAdapterProvider;

  private Provider<List<String>> provideHistoryListProvider;

  private Provider<HistoryAdapter> provideHistoryAdapterProvider;

  private Provider<SearchPresenter> searchPresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already confirmed both inputs.
   */
  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before their users, because each factory takes the current value of
   * the provider fields passed to it. Reordering these would hand a null provider to a factory. No
   * model, presenter, list or adapter is built here, since DoubleCheck defers each factory call
   * until the first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.searchModelProvider =
        DoubleCheck.provider(SearchModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideSearchModelProvider =
        DoubleCheck.provider(
            SearchModule_ProvideSearchModelFactory.create(builder.searchModule, searchModelProvider));

    this.provideSearchViewProvider =
        DoubleCheck.provider(
            SearchModule_ProvideSearchViewFactory.create(builder.searchModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    // The image loader and app manager are used only by the presenter, not by the model.
    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.provideShopAreaListProvider =
        DoubleCheck.provider(
            SearchModule_ProvideShopAreaListFactory.create(builder.searchModule));

    // The adapter factory is given the cached shop-area list provider. Any list it obtains is
    // therefore the same object given to the presenter and the activity.
    this.provideAreaAdapterProvider =
        DoubleCheck.provider(
            SearchModule_ProvideAreaAdapterFactory.create(builder.searchModule, provideShopAreaListProvider));

    this.provideBrandShopNewEntityListProvider =
        DoubleCheck.provider(
            SearchModule_ProvideBrandShopNewEntityListFactory.create(builder.searchModule));

    this.provideBrandShopAdapterProvider =
        DoubleCheck.provider(
            SearchModule_ProvideBrandShopAdapterFactory.create(builder.searchModule, provideBrandShopNewEntityListProvider));

    this.provideHistoryListProvider =
        DoubleCheck.provider(
            SearchModule_ProvideHistoryListFactory.create(builder.searchModule));

    this.provideHistoryAdapterProvider =
        DoubleCheck.provider(
            SearchModule_ProvideHistoryAdapterFactory.create(builder.searchModule, provideHistoryListProvider));

    // Twelve positional arguments, which must match the parameter order of
    // SearchPresenter_Factory.create. Here the history adapter comes before the history list, the
    // reverse of the field order above.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchPresenter_Factory.create(
                provideSearchModelProvider,
                provideSearchViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideShopAreaListProvider,
                provideAreaAdapterProvider,
                provideBrandShopNewEntityListProvider,
                provideBrandShopAdapterProvider,
                provideHistoryAdapterProvider,
                provideHistoryListProvider));
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  /**
   * The presenter is injected first, then the six list and adapter fields. Because every provider
   * here is cached, any AreaAdapter, BrandShopAdapter or HistoryAdapter the presenter obtains from
   * its provider is the same instance set on the activity, and likewise for the three lists.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, searchPresenterProvider.get());
    SearchActivity_MembersInjector.injectShopAreaList(instance, provideShopAreaListProvider.get());
    SearchActivity_MembersInjector.injectAreaAdapter(instance, provideAreaAdapterProvider.get());
    SearchActivity_MembersInjector.injectBrandShopInfoList(instance, provideBrandShopNewEntityListProvider.get());
    SearchActivity_MembersInjector.injectMBrandShopAdapter(instance, provideBrandShopAdapterProvider.get());
    SearchActivity_MembersInjector.injectMHistoryAdapter(instance, provideHistoryAdapterProvider.get());
    SearchActivity_MembersInjector.injectHistoryList(instance, provideHistoryListProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with a NullPointerException. build() catches any input that
   * was never set.
   */
  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The SearchModule check runs first, so when both inputs are missing, the message names the
     * module. Each call yields a separate component with its own caches.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * All six forwarding classes share this shape: call one AppComponent accessor and fail fast with
   * a NullPointerException carrying this message if it returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
