/*
 * Assembles the shop list fragment's dependencies from a ShopListModule and an AppComponent
 * supplied through the builder. The model, view, area list, area adapter, String-to-ShopInfo map
 * and presenter are each cached by DoubleCheck, so one component hands out one of each. The
 * repository manager and error handler are looked up on the AppComponent whenever they are asked
 * for. inject gives the fragment its presenter plus the same area list, adapter and map the
 * presenter factory received.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.di.module.ShopListModule;
import net.britevel.app.di.module.ShopListModule_ProvideAllIdWithShopInfoMapFactory;
import net.britevel.app.di.module.ShopListModule_ProvideAreaAdapterFactory;
import net.britevel.app.di.module.ShopListModule_ProvideShopAreaListFactory;
import net.britevel.app.di.module.ShopListModule_ProvideShopListModelFactory;
import net.britevel.app.di.module.ShopListModule_ProvideShopListViewFactory;
import net.britevel.app.mvp.contract.ShopListContract;
import net.britevel.app.mvp.model.ShopListModel;
import net.britevel.app.mvp.model.ShopListModel_Factory;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.presenter.ShopListPresenter;
import net.britevel.app.mvp.presenter.ShopListPresenter_Factory;
import net.britevel.app.mvp.ui.adapter.ShopAreaAdapter;
import net.britevel.app.mvp.ui.fragment.ShopListFragment;
import net.britevel.app.mvp.ui.fragment.ShopListFragment_MembersInjector;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.arms.base.BaseFragment_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.IRepositoryManager;

public final class DaggerShopListComponent implements ShopListComponent {
  /**
   * A plain wrapper with no caching; within this component the model factory is its only consumer.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ShopListModel> shopListModelProvider;

  private Provider<ShopListContract.Model> provideShopListModelProvider;

  private Provider<ShopListContract.View> provideShopListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<List<ShopArea>> provideShopAreaListProvider;

  private Provider<ShopAreaAdapter> provideAreaAdapterProvider;

  /**
   * Map from String keys to ShopInfo, shared by the presenter and the fragment because both read
   * this one cached provider.
   */
  private Provider<Map<String, ShopInfo>> provideAllIdWithShopInfoMapProvider;

  private Provider<ShopListPresenter> shopListPresenterProvider;

  private DaggerShopListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each dependency is assigned before the factory that uses it, since every create call copies
   * the field value at that moment. For example, the area list provider must exist before the area
   * adapter factory takes it.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.shopListModelProvider =
        DoubleCheck.provider(ShopListModel_Factory.create(repositoryManagerProvider));

    this.provideShopListModelProvider =
        DoubleCheck.provider(
            ShopListModule_ProvideShopListModelFactory.create(
                builder.shopListModule, shopListModelProvider));

    // The view depends only on the module and has no link to the AppComponent.
    this.provideShopListViewProvider =
        DoubleCheck.provider(
            ShopListModule_ProvideShopListViewFactory.create(builder.shopListModule));

    this.rxErrorHandlerProvider =
            new RxErrorHandlerProvider(builder.appComponent);

    this.provideShopAreaListProvider =
            DoubleCheck.provider(
                    ShopListModule_ProvideShopAreaListFactory.create(builder.shopListModule));

    // The adapter factory gets the area list provider, tying the adapter to the same list instance
    // that the presenter and the fragment receive.
    this.provideAreaAdapterProvider =
            DoubleCheck.provider(
                    ShopListModule_ProvideAreaAdapterFactory.create(
                            builder.shopListModule, provideShopAreaListProvider));

    // Needs nothing but the module, so its position only has to be somewhere before the presenter
    // step.
    this.provideAllIdWithShopInfoMapProvider =
        DoubleCheck.provider(
            ShopListModule_ProvideAllIdWithShopInfoMapFactory.create(builder.shopListModule));

    // Takes six providers, in the order model, view, error handler, area list, adapter, map. The
    // presenter provider itself is cached, so a second get on this component returns the first
    // presenter.
    this.shopListPresenterProvider =
        DoubleCheck.provider(
            ShopListPresenter_Factory.create(
                    provideShopListModelProvider,
                    provideShopListViewProvider,
                    rxErrorHandlerProvider,
                    provideShopAreaListProvider,
                    provideAreaAdapterProvider,
                    provideAllIdWithShopInfoMapProvider));
  }

  @Override
  public void inject(ShopListFragment fragment) {
    // Injecting two fragments with one component gives both the same presenter, list, adapter and
    // map, because every provider read here is cached.
    injectShopListFragment(fragment);
  }

  private ShopListFragment injectShopListFragment(ShopListFragment instance) {
    // The presenter comes first, then the three shared objects; caching means their identity does
    // not depend on this order.
    BaseFragment_MembersInjector.injectMPresenter(instance, shopListPresenterProvider.get());
    ShopListFragment_MembersInjector.injectShopAreaList(instance, provideShopAreaListProvider.get());
    ShopListFragment_MembersInjector.injectAreaAdapter(instance, provideAreaAdapterProvider.get());
    ShopListFragment_MembersInjector.injectAllIdWithShopInfoMap(instance, provideAllIdWithShopInfoMapProvider.get());
    return instance;
  }

  public static final class Builder {
    private ShopListModule shopListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so if both are missing the exception names
     * ShopListModule.
     */
    public ShopListComponent build() {
      if (shopListModule == null) {
        throw new IllegalStateException(ShopListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopListComponent(this);
    }

    public Builder shopListModule(ShopListModule shopListModule) {
      // checkNotNull throws NullPointerException right away on a null module.
      this.shopListModule = Preconditions.checkNotNull(shopListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The guard turns a null repository manager into an immediate NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Read from the AppComponent on each get, with the same null guard as the repository
      // manager.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
