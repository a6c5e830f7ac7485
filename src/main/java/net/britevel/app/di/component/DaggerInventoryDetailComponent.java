/*
 * Wires the inventory detail screen from an InventoryDetailModule and an AppComponent.
 * initialize() feeds the repository manager into the model. The module supplies the view and a
 * list of MaterialLogEntity.ListBean, and an adapter is built on that list; model, view, error
 * handler, list and adapter all go into the presenter. Every binding except the two AppComponent
 * bridges is wrapped in DoubleCheck and so made once per component. inject() fills two activity
 * fields: the presenter through BaseActivity_MembersInjector and the adapter through
 * InventoryDetailActivity_MembersInjector.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.InventoryDetailModule;
import net.britevel.app.di.module.InventoryDetailModule_ProvideInventoryDetailAdapterFactory;
import net.britevel.app.di.module.InventoryDetailModule_ProvideInventoryDetailModelFactory;
import net.britevel.app.di.module.InventoryDetailModule_ProvideInventoryDetailViewFactory;
import net.britevel.app.di.module.InventoryDetailModule_ProvideMaterialLogEntityFactory;
import net.britevel.app.mvp.contract.InventoryDetailContract;
import net.britevel.app.mvp.model.InventoryDetailModel;
import net.britevel.app.mvp.model.InventoryDetailModel_Factory;
import net.britevel.app.mvp.model.entity.MaterialLogEntity;
import net.britevel.app.mvp.presenter.InventoryDetailPresenter;
import net.britevel.app.mvp.presenter.InventoryDetailPresenter_Factory;
import net.britevel.app.mvp.ui.activity.InventoryDetailActivity;
import net.britevel.app.mvp.ui.activity.InventoryDetailActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.InventoryDetailAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds InventoryDetailActivity's presenter and injected fields. Each instance holds its own
 * cached bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerInventoryDetailComponent implements InventoryDetailComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<InventoryDetailModel> inventoryDetailModelProvider;

  private Provider<InventoryDetailContract.Model> provideInventoryDetailModelProvider;

  private Provider<InventoryDetailContract.View> provideInventoryDetailViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached list from the module. This one provider is given to both the adapter factory and the
   * presenter factory, so after the first get() both hold the same list object, and items the
   * presenter adds are the items the adapter shows.
   */
  private Provider<List<MaterialLogEntity.ListBean>> provideMaterialLogEntityProvider;

  private Provider<InventoryDetailAdapter> provideInventoryDetailAdapterProvider;

  private Provider<InventoryDetailPresenter> inventoryDetailPresenterProvider;

  private DaggerInventoryDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies. The list must come before the adapter, and the
   * model, view, list and adapter must all come before the presenter, because each create call
   * copies the field values at that moment; out of order, a factory would receive null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.inventoryDetailModelProvider =
        DoubleCheck.provider(InventoryDetailModel_Factory.create(repositoryManagerProvider));

    this.provideInventoryDetailModelProvider =
        DoubleCheck.provider(
            InventoryDetailModule_ProvideInventoryDetailModelFactory.create(builder.inventoryDetailModule, inventoryDetailModelProvider));

    this.provideInventoryDetailViewProvider =
        DoubleCheck.provider(
            InventoryDetailModule_ProvideInventoryDetailViewFactory.create(builder.inventoryDetailModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.provideMaterialLogEntityProvider =
        DoubleCheck.provider(
            InventoryDetailModule_ProvideMaterialLogEntityFactory.create(builder.inventoryDetailModule));

    // The adapter needs nothing from the model or the view, only the module and the cached list
    // provider.
    this.provideInventoryDetailAdapterProvider =
        DoubleCheck.provider(
            InventoryDetailModule_ProvideInventoryDetailAdapterFactory.create(builder.inventoryDetailModule, provideMaterialLogEntityProvider));

    this.inventoryDetailPresenterProvider =
        DoubleCheck.provider(
            InventoryDetailPresenter_Factory.create(
                provideInventoryDetailModelProvider,
                provideInventoryDetailViewProvider,
                rxErrorHandlerProvider,
                provideMaterialLogEntityProvider,
                provideInventoryDetailAdapterProvider));
  }

  @Override
  public void inject(InventoryDetailActivity inventoryDetailActivity) {
    injectInventoryDetailActivity(inventoryDetailActivity);
  }

  /**
   * The presenter is set first and the adapter second. Both come from caching providers, so a
   * second inject on this component reuses them instead of creating new ones.
   */
  private InventoryDetailActivity injectInventoryDetailActivity(InventoryDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, inventoryDetailPresenterProvider.get());
    InventoryDetailActivity_MembersInjector.injectMAdapter(instance, provideInventoryDetailAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private InventoryDetailModule inventoryDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects a build where either input was never set, naming the missing type in the
     * IllegalStateException. Each successful build gets fresh caches, and with them a new list,
     * adapter and presenter.
     */
    public InventoryDetailComponent build() {
      if (inventoryDetailModule == null) {
        throw new IllegalStateException(InventoryDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInventoryDetailComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException here, so a null module fails at the
     * setter rather than later in build().
     */
    public Builder inventoryDetailModule(InventoryDetailModule inventoryDetailModule) {
      this.inventoryDetailModule = Preconditions.checkNotNull(inventoryDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Uncached bridge: each get() calls AppComponent.repositoryManager() and turns a null result
   * into NullPointerException with the message below.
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
   * Uncached bridge for rxErrorHandler(), with the same null check. Only the presenter factory
   * uses it.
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
}
