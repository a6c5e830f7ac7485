/*
 * Wires the waimai order screen. A Builder collects a WaimaiOrderModule and an AppComponent, and
 * initialize connects the providers once. inject then gives a WaimaiOrderActivity its presenter,
 * order detail list and order adapter. Six services come from the AppComponent on each request:
 * the repository manager, Gson, the Application, the error handler, the image loader and the app
 * manager. The model, view, order list, adapter and presenter are cached with DoubleCheck per
 * component.
 */
package net.britevel.app.di.component;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.WaimaiOrderModule;
import net.britevel.app.di.module.WaimaiOrderModule_ProvideElemeOrderAdapterFactory;
import net.britevel.app.di.module.WaimaiOrderModule_ProvideOrderListFactory;
import net.britevel.app.di.module.WaimaiOrderModule_ProvideWaimaiOrderModelFactory;
import net.britevel.app.di.module.WaimaiOrderModule_ProvideWaimaiOrderViewFactory;
import net.britevel.app.mvp.contract.WaimaiOrderContract;
import net.britevel.app.mvp.model.WaimaiOrderModel;
import net.britevel.app.mvp.model.WaimaiOrderModel_Factory;
import net.britevel.app.mvp.model.entity.ElemeOrder;
import net.britevel.app.mvp.presenter.WaimaiOrderPresenter;
import net.britevel.app.mvp.presenter.WaimaiOrderPresenter_Factory;
import net.britevel.app.mvp.ui.activity.WaimaiOrderActivity;
import net.britevel.app.mvp.ui.activity.WaimaiOrderActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.ElemeOrderAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds WaimaiOrderActivity's presenter and injected fields. Each instance holds its own cached
 * bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerWaimaiOrderComponent implements WaimaiOrderComponent {
  /**
   * Uncached: every get calls the AppComponent, so sharing of the repository manager is decided
   * there.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  /**
   * Passed to both the model and the presenter. Since it is uncached, each of them causes its own
   * AppComponent call.
   */
  private ApplicationProvider applicationProvider;

  /**
   * Caches the concrete model so the contract-typed binding always wraps one instance.
   */
  private Provider<WaimaiOrderModel> waimaiOrderModelProvider;

  private Provider<WaimaiOrderContract.Model> provideWaimaiOrderModelProvider;

  private Provider<WaimaiOrderContract.View> provideWaimaiOrderViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * This single cached list of order details reaches the adapter's factory, the presenter and the
   * activity. All three hold the same object, so changes made through one are visible to the
   * others.
   */
  private Provider<List<ElemeOrder.ElemeOrderDetail>> provideOrderListProvider;

  private Provider<ElemeOrderAdapter> provideElemeOrderAdapterProvider;

  /**
   * Its first get builds the model, view, list and adapter through their cached providers and
   * reads four AppComponent services.
   */
  private Provider<WaimaiOrderPresenter> waimaiOrderPresenterProvider;

  private DaggerWaimaiOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: each create call captures provider fields set above it,
   * and a field not yet assigned is still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // The model gets three AppComponent-backed inputs. These are read when the model is first
    // built, and the cached model keeps them from then on.
    this.waimaiOrderModelProvider =
        DoubleCheck.provider(WaimaiOrderModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Built from the cached concrete model, so the module method runs at most once and receives
    // the same instance.
    this.provideWaimaiOrderModelProvider =
        DoubleCheck.provider(
            WaimaiOrderModule_ProvideWaimaiOrderModelFactory.create(builder.waimaiOrderModule, waimaiOrderModelProvider));

    // This factory takes only the module, so the view comes from the module passed to the builder.
    this.provideWaimaiOrderViewProvider =
        DoubleCheck.provider(
            WaimaiOrderModule_ProvideWaimaiOrderViewFactory.create(builder.waimaiOrderModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.provideOrderListProvider =
        DoubleCheck.provider(
            WaimaiOrderModule_ProvideOrderListFactory.create(builder.waimaiOrderModule));

    // Built from the cached order list, so the adapter is created with the same list the activity
    // and presenter receive.
    this.provideElemeOrderAdapterProvider =
        DoubleCheck.provider(
            WaimaiOrderModule_ProvideElemeOrderAdapterFactory.create(builder.waimaiOrderModule, provideOrderListProvider));

    // Arguments are positional and must follow the parameter order of
    // WaimaiOrderPresenter_Factory.create. Here the list comes before the adapter.
    this.waimaiOrderPresenterProvider =
        DoubleCheck.provider(
            WaimaiOrderPresenter_Factory.create(
                provideWaimaiOrderModelProvider,
                provideWaimaiOrderViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideOrderListProvider,
                provideElemeOrderAdapterProvider));
  }

  /**
   * A second activity injected by this component would get the same cached presenter, list and
   * adapter, so each activity instance needs its own component.
   */
  @Override
  public void inject(WaimaiOrderActivity waimaiOrderActivity) {
    injectWaimaiOrderActivity(waimaiOrderActivity);
  }

  /**
   * Getting the presenter first creates the list and adapter as its dependencies. The next two
   * gets return those cached instances, so the activity's fields reference exactly what the
   * presenter holds.
   */
  private WaimaiOrderActivity injectWaimaiOrderActivity(WaimaiOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, waimaiOrderPresenterProvider.get());
    WaimaiOrderActivity_MembersInjector.injectOrderList(instance, provideOrderListProvider.get());
    WaimaiOrderActivity_MembersInjector.injectMWaimaiOrderAdapter(instance, provideElemeOrderAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private WaimaiOrderModule waimaiOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. An unset field is null, and build throws IllegalStateException
     * naming the missing type before any provider is created.
     */
    public WaimaiOrderComponent build() {
      if (waimaiOrderModule == null) {
        throw new IllegalStateException(WaimaiOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWaimaiOrderComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once. Calling it again replaces the earlier
     * module.
     */
    public Builder waimaiOrderModule(WaimaiOrderModule waimaiOrderModule) {
      this.waimaiOrderModule = Preconditions.checkNotNull(waimaiOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repository manager method to a Provider so that factories can depend
   * on it. A null result becomes a NullPointerException with the given message.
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
   * Same adapter pattern for Gson. Each get re-reads the AppComponent and rejects null.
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
   * Same adapter pattern for the Application, shared by the model and the presenter.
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
   * Same adapter pattern for the error handler, with no caching in this component.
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
   * Same adapter pattern for the image loader, which reaches only the presenter.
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
   * Same adapter pattern for the app manager. A null from the AppComponent fails here rather than
   * later inside the presenter.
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
