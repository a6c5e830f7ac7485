/*
 * Wires the inventory materiel fragment from an InventoryMaterielModule and an AppComponent.
 * initialize() builds the repository-backed model. From the module it takes the view and a list of
 * StockStatEntity.ListBean, then builds an adapter over that list, and hands all of these plus the
 * error handler to the presenter. DoubleCheck makes each module or model binding a single instance
 * per component. inject() then writes the presenter through BaseFragment_MembersInjector and the
 * adapter through InventoryMaterielFragment_MembersInjector.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.InventoryMaterielModule;
import net.britevel.app.di.module.InventoryMaterielModule_ProvideInventoryMaterielAdapterFactory;
import net.britevel.app.di.module.InventoryMaterielModule_ProvideInventoryMaterielModelFactory;
import net.britevel.app.di.module.InventoryMaterielModule_ProvideInventoryMaterielViewFactory;
import net.britevel.app.di.module.InventoryMaterielModule_ProvideStockStatListFactory;
import net.britevel.app.mvp.contract.InventoryMaterielContract;
import net.britevel.app.mvp.model.InventoryMaterielModel;
import net.britevel.app.mvp.model.InventoryMaterielModel_Factory;
import net.britevel.app.mvp.model.entity.StockStatEntity;
import net.britevel.app.mvp.presenter.InventoryMaterielPresenter;
import net.britevel.app.mvp.presenter.InventoryMaterielPresenter_Factory;
import net.britevel.app.mvp.ui.adapter.InventoryMaterielAdapter;
import net.britevel.app.mvp.ui.fragment.InventoryMaterielFragment;
import net.britevel.app.mvp.ui.fragment.InventoryMaterielFragment_MembersInjector;
import net.britevel.arms.base.BaseFragment_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds InventoryMaterielFragment's presenter and injected fields. Each instance holds its own
 * cached bindings, so the objects the presenter gets are the ones the fragment gets.
 */
public final class DaggerInventoryMaterielComponent implements InventoryMaterielComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<InventoryMaterielModel> inventoryMaterielModelProvider;

  private Provider<InventoryMaterielContract.Model> provideInventoryMaterielModelProvider;

  private Provider<InventoryMaterielContract.View> provideInventoryMaterielViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * The stock statistics list is cached and passed to both the adapter factory and the presenter
   * factory. After the first get() both therefore work on one list object, not on copies.
   */
  private Provider<List<StockStatEntity.ListBean>> provideStockStatListProvider;

  private Provider<InventoryMaterielAdapter> provideInventoryMaterielAdapterProvider;

  private Provider<InventoryMaterielPresenter> inventoryMaterielPresenterProvider;

  private DaggerInventoryMaterielComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the current value of the provider fields it is given. This is why
   * the list is assigned before the adapter, and every presenter input before the presenter;
   * reordering would leave a factory holding null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // Only the repository manager feeds this model; no other AppComponent service is bound for it.
    this.inventoryMaterielModelProvider =
        DoubleCheck.provider(InventoryMaterielModel_Factory.create(repositoryManagerProvider));

    this.provideInventoryMaterielModelProvider =
        DoubleCheck.provider(
            InventoryMaterielModule_ProvideInventoryMaterielModelFactory.create(builder.inventoryMaterielModule, inventoryMaterielModelProvider));

    this.provideInventoryMaterielViewProvider =
        DoubleCheck.provider(
            InventoryMaterielModule_ProvideInventoryMaterielViewFactory.create(builder.inventoryMaterielModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.provideStockStatListProvider =
        DoubleCheck.provider(
            InventoryMaterielModule_ProvideStockStatListFactory.create(builder.inventoryMaterielModule));

    // The adapter is built from the module and the cached list alone, independent of the model and
    // the view.
    this.provideInventoryMaterielAdapterProvider =
        DoubleCheck.provider(
            InventoryMaterielModule_ProvideInventoryMaterielAdapterFactory.create(builder.inventoryMaterielModule, provideStockStatListProvider));

    this.inventoryMaterielPresenterProvider =
        DoubleCheck.provider(
            InventoryMaterielPresenter_Factory.create(
                provideInventoryMaterielModelProvider,
                provideInventoryMaterielViewProvider,
                rxErrorHandlerProvider,
                provideStockStatListProvider,
                provideInventoryMaterielAdapterProvider));
  }

  @Override
  public void inject(InventoryMaterielFragment inventoryMaterielFragment) {
    injectInventoryMaterielFragment(inventoryMaterielFragment);
  }

  /**
   * Both fields come from caching providers. Injecting a second fragment with the same component
   * hands it the presenter and adapter already given to the first.
   */
  private InventoryMaterielFragment injectInventoryMaterielFragment(InventoryMaterielFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, inventoryMaterielPresenterProvider.get());
    InventoryMaterielFragment_MembersInjector.injectMAdapter(instance, provideInventoryMaterielAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private InventoryMaterielModule inventoryMaterielModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent, so when both are missing the
     * IllegalStateException names the module. Every successful call creates a new component with
     * empty caches.
     */
    public InventoryMaterielComponent build() {
      if (inventoryMaterielModule == null) {
        throw new IllegalStateException(InventoryMaterielModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInventoryMaterielComponent(this);
    }

    /**
     * A null argument fails here via Preconditions.checkNotNull; a repeated call overwrites the
     * earlier module.
     */
    public Builder inventoryMaterielModule(InventoryMaterielModule inventoryMaterielModule) {
      this.inventoryMaterielModule = Preconditions.checkNotNull(inventoryMaterielModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent.repositoryManager() on every get() without storing the result; a null
   * return becomes NullPointerException.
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
   * Same uncached forwarding for rxErrorHandler(), used only when the presenter is built.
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
