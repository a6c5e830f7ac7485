/*
 * Wires up the objects for the self-run takeout screen. The builder takes a ZiyingWaimaiModule and
 * the app-wide AppComponent, initialize turns them into providers, and inject fills the activity's
 * fields from those providers. The app-wide services (repository manager, Gson, Application, error
 * handler, image loader and app manager) are read through small adapters that call AppComponent on
 * every get. The model, view, order list, adapter and presenter are wrapped in DoubleCheck, so
 * each is built at most once per component. build needs both inputs set, and initialize must
 * create each provider before any provider that takes it.
 */
package net.britevel.app.di.component;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.ZiyingWaimaiModule;
import net.britevel.app.di.module.ZiyingWaimaiModule_ProvideOrderListFactory;
import net.britevel.app.di.module.ZiyingWaimaiModule_ProvideWaimaiOrderAdapterFactory;
import net.britevel.app.di.module.ZiyingWaimaiModule_ProvideZiyingWaimaiModelFactory;
import net.britevel.app.di.module.ZiyingWaimaiModule_ProvideZiyingWaimaiViewFactory;
import net.britevel.app.mvp.contract.ZiyingWaimaiContract;
import net.britevel.app.mvp.model.ZiyingWaimaiModel;
import net.britevel.app.mvp.model.ZiyingWaimaiModel_Factory;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.presenter.ZiyingWaimaiPresenter;
import net.britevel.app.mvp.presenter.ZiyingWaimaiPresenter_Factory;
import net.britevel.app.mvp.ui.activity.ZiyingWaimaiActivity;
import net.britevel.app.mvp.ui.activity.ZiyingWaimaiActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.WaimaiOrderAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds ZiyingWaimaiActivity's presenter and injected fields. Each instance holds its own cached
 * bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerZiyingWaimaiComponent implements ZiyingWaimaiComponent {
  /**
   * None of the six AppComponent adapters cache anything; each get asks AppComponent again and
   * passes back what it returns.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached provider of the concrete model, built from the repository manager, Gson and
   * Application; provideZiyingWaimaiModelProvider hands it out under the contract type.
   */
  private Provider<ZiyingWaimaiModel> ziyingWaimaiModelProvider;

  private Provider<ZiyingWaimaiContract.Model> provideZiyingWaimaiModelProvider;

  private Provider<ZiyingWaimaiContract.View> provideZiyingWaimaiViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One list per component: the same cached instance goes to the adapter provider, the presenter
   * and the activity's orderList field.
   */
  private Provider<List<WaimaiOrderEntity.WaimaiOrder>> provideOrderListProvider;

  private Provider<WaimaiOrderAdapter> provideWaimaiOrderAdapterProvider;

  private Provider<ZiyingWaimaiPresenter> ziyingWaimaiPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked both inputs.
   */
  private DaggerZiyingWaimaiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The factories keep the provider references they are given at create time,
   * so a provider used before its field is assigned would be captured as null. For example, the
   * adapter provider needs provideOrderListProvider, and the presenter needs eight earlier fields.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck keeps the first result of get, so the model is created once per component
    // however many bindings ask for it.
    this.ziyingWaimaiModelProvider =
        DoubleCheck.provider(ZiyingWaimaiModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideZiyingWaimaiModelProvider =
        DoubleCheck.provider(
            ZiyingWaimaiModule_ProvideZiyingWaimaiModelFactory.create(builder.ziyingWaimaiModule, ziyingWaimaiModelProvider));

    // The view is the one passed into ZiyingWaimaiModule, and caching gives the presenter that
    // same object every time.
    this.provideZiyingWaimaiViewProvider =
        DoubleCheck.provider(
            ZiyingWaimaiModule_ProvideZiyingWaimaiViewFactory.create(builder.ziyingWaimaiModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Created before the adapter provider because that provider takes it as input. As a result the
    // adapter, the presenter and the activity are all handed one list object.
    this.provideOrderListProvider =
        DoubleCheck.provider(
            ZiyingWaimaiModule_ProvideOrderListFactory.create(builder.ziyingWaimaiModule));

    this.provideWaimaiOrderAdapterProvider =
        DoubleCheck.provider(
            ZiyingWaimaiModule_ProvideWaimaiOrderAdapterFactory.create(builder.ziyingWaimaiModule, provideOrderListProvider));

    // Built last because it depends on eight of the providers above; caching makes the presenter a
    // single instance per component.
    this.ziyingWaimaiPresenterProvider =
        DoubleCheck.provider(
            ZiyingWaimaiPresenter_Factory.create(
                provideZiyingWaimaiModelProvider,
                provideZiyingWaimaiViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideOrderListProvider,
                provideWaimaiOrderAdapterProvider));
  }

  /**
   * Safe to call again on the same activity. Because the presenter, list and adapter providers
   * cache, a second call sets the same objects rather than new ones.
   */
  @Override
  public void inject(ZiyingWaimaiActivity ziyingWaimaiActivity) {
    injectZiyingWaimaiActivity(ziyingWaimaiActivity);
  }

  /**
   * Sets the base activity's presenter field first, then the activity's own list and adapter
   * fields. Building the presenter already pulled the cached list and adapter, so all three fields
   * hold objects from the same cached providers.
   */
  private ZiyingWaimaiActivity injectZiyingWaimaiActivity(ZiyingWaimaiActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, ziyingWaimaiPresenterProvider.get());
    ZiyingWaimaiActivity_MembersInjector.injectOrderList(instance, provideOrderListProvider.get());
    ZiyingWaimaiActivity_MembersInjector.injectMWaimaiOrderAdapter(instance, provideWaimaiOrderAdapterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters reject null straight away and build rejects a
   * missing input, so a component is never built with a null module or AppComponent.
   */
  public static final class Builder {
    private ZiyingWaimaiModule ziyingWaimaiModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent and throws IllegalStateException naming whichever
     * type is unset. Each call returns a new component with its own set of cached objects.
     */
    public ZiyingWaimaiComponent build() {
      if (ziyingWaimaiModule == null) {
        throw new IllegalStateException(ZiyingWaimaiModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerZiyingWaimaiComponent(this);
    }

    /**
     * Replaces any module set earlier; passing null throws NullPointerException here instead of
     * waiting for build.
     */
    public Builder ziyingWaimaiModule(ZiyingWaimaiModule ziyingWaimaiModule) {
      this.ziyingWaimaiModule = Preconditions.checkNotNull(ziyingWaimaiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.repositoryManager as a Provider for the model factory; a null return throws
   * NullPointerException with the given message.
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

  /**
   * Same pass-through pattern for Gson, which only the model provider uses.
   */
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

  /**
   * The Application is needed by both the model and the presenter, so both factories are handed
   * this one adapter.
   */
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

  /**
   * Used only by the presenter; it fetches the error handler from AppComponent on each get.
   */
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

  /**
   * Used only by the presenter; each get fetches the image loader from AppComponent.
   */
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

  /**
   * Used only by the presenter; each get fetches the app manager from AppComponent.
   */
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
