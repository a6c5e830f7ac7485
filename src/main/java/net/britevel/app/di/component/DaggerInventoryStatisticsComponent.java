/*
 * Assembles the inventory statistics screen: the Builder collects an InventoryStatisticsModule and
 * an AppComponent, initialize links them into a chain of providers, and inject hands the activity
 * its presenter, search map and warehouse adapter. Every binding taken from the module or the
 * model factory is wrapped in DoubleCheck, so each is created once per component instance and then
 * shared. As a result, the presenter and the activity hold the same HashMap and adapter, and the
 * adapter and presenter share one warehouse list. The repository manager and error handler are
 * fetched from AppComponent through small forwarding providers.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.InventoryStatisticsModule;
import net.britevel.app.di.module.InventoryStatisticsModule_ProvideInventoryStatisticsModelFactory;
import net.britevel.app.di.module.InventoryStatisticsModule_ProvideInventoryStatisticsViewFactory;
import net.britevel.app.di.module.InventoryStatisticsModule_ProvideSearchMapFactory;
import net.britevel.app.di.module.InventoryStatisticsModule_ProvideWarehouseEntityFactory;
import net.britevel.app.di.module.InventoryStatisticsModule_ProvideWarehouseSelectAdapterFactory;
import net.britevel.app.mvp.contract.InventoryStatisticsContract;
import net.britevel.app.mvp.model.InventoryStatisticsModel;
import net.britevel.app.mvp.model.InventoryStatisticsModel_Factory;
import net.britevel.app.mvp.model.entity.WarehouseEntity;
import net.britevel.app.mvp.presenter.InventoryStatisticsPresenter;
import net.britevel.app.mvp.presenter.InventoryStatisticsPresenter_Factory;
import net.britevel.app.mvp.ui.activity.InventoryStatisticsActivity;
import net.britevel.app.mvp.ui.activity.InventoryStatisticsActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.WarehouseSelectAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.IRepositoryManager;

public final class DaggerInventoryStatisticsComponent implements InventoryStatisticsComponent {
  /**
   * Forwards each get to AppComponent; only the DoubleCheck around the model limits how often it
   * is asked.
   */
  private net_britevel_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<InventoryStatisticsModel> inventoryStatisticsModelProvider;

  private Provider<InventoryStatisticsContract.Model> provideInventoryStatisticsModelProvider;

  private Provider<InventoryStatisticsContract.View> provideInventoryStatisticsViewProvider;

  /**
   * Passed straight to the presenter factory with no DoubleCheck around it.
   */
  private net_britevel_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private Provider<HashMap<String, String>> provideSearchMapProvider;

  private Provider<List<WarehouseEntity>> provideWarehouseEntityProvider;

  private Provider<WarehouseSelectAdapter> provideWarehouseSelectAdapterProvider;

  private Provider<InventoryStatisticsPresenter> inventoryStatisticsPresenterProvider;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerInventoryStatisticsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures the provider fields it is given at that
   * moment. A provider used before its own line would be passed as null; for instance, the adapter
   * needs provideWarehouseEntityProvider from the step just above it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new net_britevel_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.inventoryStatisticsModelProvider =
        DoubleCheck.provider(
            InventoryStatisticsModel_Factory.create(repositoryManagerProvider));
    // Takes the memoized concrete model provider and exposes it through the module as the
    // contract's Model type that the presenter asks for.
    this.provideInventoryStatisticsModelProvider =
        DoubleCheck.provider(
            InventoryStatisticsModule_ProvideInventoryStatisticsModelFactory.create(
                builder.inventoryStatisticsModule, inventoryStatisticsModelProvider));
    // Depends only on the module instance given to the Builder.
    this.provideInventoryStatisticsViewProvider =
        DoubleCheck.provider(
            InventoryStatisticsModule_ProvideInventoryStatisticsViewFactory.create(
                builder.inventoryStatisticsModule));
    this.rxErrorHandlerProvider =
        new net_britevel_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // Memoized, so the HashMap the presenter receives is the same object injected into the
    // activity's searchMap field, and entries written by either side are visible to the other.
    this.provideSearchMapProvider =
        DoubleCheck.provider(
            InventoryStatisticsModule_ProvideSearchMapFactory.create(
                builder.inventoryStatisticsModule));
    this.provideWarehouseEntityProvider =
        DoubleCheck.provider(
            InventoryStatisticsModule_ProvideWarehouseEntityFactory.create(
                builder.inventoryStatisticsModule));
    // Built from the same memoized list provider the presenter gets, so the adapter and the
    // presenter see one List instance.
    this.provideWarehouseSelectAdapterProvider =
        DoubleCheck.provider(
            InventoryStatisticsModule_ProvideWarehouseSelectAdapterFactory.create(
                builder.inventoryStatisticsModule, provideWarehouseEntityProvider));
    // Assigned last because it reads six providers set above; the DoubleCheck wrapper means
    // repeated inject calls on one component reuse a single presenter.
    this.inventoryStatisticsPresenterProvider =
        DoubleCheck.provider(
            InventoryStatisticsPresenter_Factory.create(
                provideInventoryStatisticsModelProvider,
                provideInventoryStatisticsViewProvider,
                rxErrorHandlerProvider,
                provideSearchMapProvider,
                provideWarehouseSelectAdapterProvider,
                provideWarehouseEntityProvider));
  }

  @Override
  public void inject(InventoryStatisticsActivity inventoryStatisticsActivity) {
    injectInventoryStatisticsActivity(inventoryStatisticsActivity);
  }

  private InventoryStatisticsActivity injectInventoryStatisticsActivity(
      InventoryStatisticsActivity instance) {
    // Every field comes from a memoized provider, so injecting twice through one component yields
    // identical presenter, map and adapter objects.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, inventoryStatisticsPresenterProvider.get());
    InventoryStatisticsActivity_MembersInjector.injectSearchMap(
        instance, provideSearchMapProvider.get());
    InventoryStatisticsActivity_MembersInjector.injectMAdapter(
        instance, provideWarehouseSelectAdapterProvider.get());
    return instance;
  }

  /**
   * Setters reject null immediately through checkNotNull, and build then rejects anything left
   * unset.
   */
  public static final class Builder {
    private InventoryStatisticsModule inventoryStatisticsModule;

    private AppComponent appComponent;

    private Builder() {}

    public InventoryStatisticsComponent build() {
      // The module is checked first, so calling build() with neither dependency set reports that
      // InventoryStatisticsModule must be set, never the AppComponent message.
      if (inventoryStatisticsModule == null) {
        throw new IllegalStateException(
            InventoryStatisticsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInventoryStatisticsComponent(this);
    }

    public Builder inventoryStatisticsModule(
        InventoryStatisticsModule inventoryStatisticsModule) {
      this.inventoryStatisticsModule = Preconditions.checkNotNull(inventoryStatisticsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to the Provider interface that the factories take.
   */
  private static class net_britevel_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    net_britevel_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent fails here with this message rather than being handed on to the
      // model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class net_britevel_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    net_britevel_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Applies the same null check as the repository manager wrapper, here to the error handler.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
