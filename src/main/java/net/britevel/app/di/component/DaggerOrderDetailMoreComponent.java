/*
 * Wires the order-detail-more screen. A Builder collects an OrderDetailMoreModule and an
 * AppComponent. initialize() turns these into a graph of providers, and inject() pulls a
 * presenter, two adapters and two goods lists from that graph into the activity's fields. App-wide
 * services (repository manager, Gson, Application, RxErrorHandler) are fetched from the
 * AppComponent through small forwarding classes at the bottom, and screen-level objects come from
 * the module's factories. Every screen-level provider is wrapped in DoubleCheck, so one component
 * instance builds each object lazily, on the first get(), and at most once.
 */
package net.britevel.app.di.component;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.OrderDetailMoreModule;
import net.britevel.app.di.module.OrderDetailMoreModule_ProvideCuisineAdapterFactory;
import net.britevel.app.di.module.OrderDetailMoreModule_ProvideGoodsListFactory;
import net.britevel.app.di.module.OrderDetailMoreModule_ProvideOrderDetailAdapterFactory;
import net.britevel.app.di.module.OrderDetailMoreModule_ProvideOrderDetailMoreModelFactory;
import net.britevel.app.di.module.OrderDetailMoreModule_ProvideOrderDetailMoreViewFactory;
import net.britevel.app.di.module.OrderDetailMoreModule_ProvideWaimaiOrderEntityGoodsListFactory;
import net.britevel.app.mvp.contract.OrderDetailMoreContract;
import net.britevel.app.mvp.model.OrderDetailMoreModel;
import net.britevel.app.mvp.model.OrderDetailMoreModel_Factory;
import net.britevel.app.mvp.model.entity.GoodsEntity;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.presenter.OrderDetailMorePresenter;
import net.britevel.app.mvp.presenter.OrderDetailMorePresenter_Factory;
import net.britevel.app.mvp.ui.activity.OrderDetailMoreActivity;
import net.britevel.app.mvp.ui.activity.OrderDetailMoreActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.CuisineAdapter;
import net.britevel.app.mvp.ui.adapter.OrderDetailAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds OrderDetailMoreActivity's presenter and injected fields. Each instance holds its own
 * cached bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerOrderDetailMoreComponent implements OrderDetailMoreComponent {
  /**
   * The forwarding providers are not cached here: each get() asks the AppComponent again. Whether
   * the same repository manager, Gson or Application comes back each time is up to the
   * AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached concrete model built from the three app-level providers above. The module factory
   * assigned to provideOrderDetailMoreModelProvider then hands it out as the contract's Model
   * type.
   */
  private Provider<OrderDetailMoreModel> orderDetailMoreModelProvider;

  private Provider<OrderDetailMoreContract.Model> provideOrderDetailMoreModelProvider;

  /**
   * Built from the module alone, with no other dependency. This is the View that the presenter
   * factory receives.
   */
  private Provider<OrderDetailMoreContract.View> provideOrderDetailMoreViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<OrderDetailMorePresenter> orderDetailMorePresenterProvider;

  /**
   * This list and the OrderDetailAdapter provider are paired: the adapter factory is given this
   * provider, and inject() also hands the list to the activity. Because of the DoubleCheck cache,
   * any get() on it returns one List object.
   */
  private Provider<List<WaimaiOrderEntity.GoodsBean>> provideWaimaiOrderEntityGoodsListProvider;

  private Provider<OrderDetailAdapter> provideOrderDetailAdapterProvider;

  private Provider<List<GoodsEntity.GoodsBean>> provideGoodsListProvider;

  private Provider<CuisineAdapter> provideCuisineAdapterProvider;

  /**
   * Private, so callers must go through builder(), whose build() has already confirmed that both
   * inputs are set.
   */
  private DaggerOrderDetailMoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Each factory receives the provider fields as they
   * stand at the time of the call, so moving an assignment below its first use would pass null
   * into that factory. No model, presenter or adapter is built here, because DoubleCheck waits for
   * the first get() before calling its factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.orderDetailMoreModelProvider =
        DoubleCheck.provider(OrderDetailMoreModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideOrderDetailMoreModelProvider =
        DoubleCheck.provider(
            OrderDetailMoreModule_ProvideOrderDetailMoreModelFactory.create(builder.orderDetailMoreModule, orderDetailMoreModelProvider));

    this.provideOrderDetailMoreViewProvider =
        DoubleCheck.provider(
            OrderDetailMoreModule_ProvideOrderDetailMoreViewFactory.create(builder.orderDetailMoreModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    // The three arguments are positional and must line up with the parameter order of
    // OrderDetailMorePresenter_Factory.create.
    this.orderDetailMorePresenterProvider =
        DoubleCheck.provider(
            OrderDetailMorePresenter_Factory.create(
                provideOrderDetailMoreModelProvider,
                provideOrderDetailMoreViewProvider,
                rxErrorHandlerProvider));

    this.provideWaimaiOrderEntityGoodsListProvider =
        DoubleCheck.provider(
            OrderDetailMoreModule_ProvideWaimaiOrderEntityGoodsListFactory.create(builder.orderDetailMoreModule));

    this.provideOrderDetailAdapterProvider =
        DoubleCheck.provider(
            OrderDetailMoreModule_ProvideOrderDetailAdapterFactory.create(builder.orderDetailMoreModule, provideWaimaiOrderEntityGoodsListProvider));

    this.provideGoodsListProvider =
        DoubleCheck.provider(
            OrderDetailMoreModule_ProvideGoodsListFactory.create(builder.orderDetailMoreModule));

    this.provideCuisineAdapterProvider =
        DoubleCheck.provider(
            OrderDetailMoreModule_ProvideCuisineAdapterFactory.create(builder.orderDetailMoreModule, provideGoodsListProvider));
  }

  @Override
  public void inject(OrderDetailMoreActivity orderDetailMoreActivity) {
    injectOrderDetailMoreActivity(orderDetailMoreActivity);
  }

  /**
   * The presenter is set first, then the four screen fields. Each value comes from a DoubleCheck
   * provider, so calling inject() again on the same component sets the very same instances.
   */
  private OrderDetailMoreActivity injectOrderDetailMoreActivity(OrderDetailMoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, orderDetailMorePresenterProvider.get());
    // Since the goods-list providers are cached, the list handed to the activity by
    // injectOrderList below is the same object that the adapter factory gets from its list
    // provider. The same holds for injectGoodsList and the CuisineAdapter.
    OrderDetailMoreActivity_MembersInjector.injectOrderDetailAdapter(instance, provideOrderDetailAdapterProvider.get());
    OrderDetailMoreActivity_MembersInjector.injectAdapter(instance, provideCuisineAdapterProvider.get());
    OrderDetailMoreActivity_MembersInjector.injectGoodsList(instance, provideGoodsListProvider.get());
    OrderDetailMoreActivity_MembersInjector.injectOrderList(instance, provideWaimaiOrderEntityGoodsListProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once with a
   * NullPointerException, and can be called again before build() to replace an earlier value.
   */
  public static final class Builder {
    private OrderDetailMoreModule orderDetailMoreModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing, the
     * IllegalStateException names the module. Each call creates a new component with its own fresh
     * set of DoubleCheck caches.
     */
    public OrderDetailMoreComponent build() {
      if (orderDetailMoreModule == null) {
        throw new IllegalStateException(OrderDetailMoreModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailMoreComponent(this);
    }

    public Builder orderDetailMoreModule(OrderDetailMoreModule orderDetailMoreModule) {
      this.orderDetailMoreModule = Preconditions.checkNotNull(orderDetailMoreModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * All four forwarding classes share this shape: call one AppComponent accessor and turn a null
   * result into a NullPointerException carrying the given message. A misconfigured AppComponent
   * therefore fails at the first get().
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
}
