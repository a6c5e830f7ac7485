/*
 * Wires the brand self-selling screen. initialize builds a provider chain from
 * BrandSelfSellingModule and the AppComponent, and inject stores the resulting presenter and
 * BrandSelfSellingAdapter on the activity. Module-built objects are wrapped by DoubleCheck and so
 * made at most once per component. The repository manager, error handler and AppManager come from
 * AppComponent afresh on each get() through wrapper classes. The list of TakeoutShopIdsEntity
 * feeds both the adapter and the presenter, so all three work on one list instance. Both builder
 * inputs are required before build.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.BrandSelfSellingModule;
import net.britevel.app.di.module.BrandSelfSellingModule_ProvideBrandSelfSellingModelFactory;
import net.britevel.app.di.module.BrandSelfSellingModule_ProvideBrandSelfSellingViewFactory;
import net.britevel.app.di.module.BrandSelfSellingModule_ProvideBrandShopListFactory;
import net.britevel.app.di.module.BrandSelfSellingModule_ProvideBrandTurnoverAdapterFactory;
import net.britevel.app.mvp.contract.BrandSelfSellingContract;
import net.britevel.app.mvp.model.BrandSelfSellingModel;
import net.britevel.app.mvp.model.BrandSelfSellingModel_Factory;
import net.britevel.app.mvp.model.entity.TakeoutShopIdsEntity;
import net.britevel.app.mvp.presenter.BrandSelfSellingPresenter;
import net.britevel.app.mvp.presenter.BrandSelfSellingPresenter_Factory;
import net.britevel.app.mvp.ui.activity.BrandSelfSellingActivity;
import net.britevel.app.mvp.ui.activity.BrandSelfSellingActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.BrandSelfSellingAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds BrandSelfSellingActivity's presenter and injected fields. Each instance holds its own
 * cached bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerBrandSelfSellingComponent implements BrandSelfSellingComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BrandSelfSellingModel> brandSelfSellingModelProvider;

  private Provider<BrandSelfSellingContract.Model> provideBrandSelfSellingModelProvider;

  private Provider<BrandSelfSellingContract.View> provideBrandSelfSellingViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * One cached list, handed to the adapter factory and again to the presenter factory. The
   * presenter and the adapter therefore hold the same instance.
   */
  private Provider<List<TakeoutShopIdsEntity>> provideBrandShopListProvider;

  /**
   * Built from the module and the cached shop list. The activity's brandSelfSellingAdapter field
   * receives this same instance.
   */
  private Provider<BrandSelfSellingAdapter> provideBrandTurnoverAdapterProvider;

  private Provider<BrandSelfSellingPresenter> brandSelfSellingPresenterProvider;

  private DaggerBrandSelfSellingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: the model wrapper needs brandSelfSellingModelProvider, the
   * adapter needs provideBrandShopListProvider, and the presenter needs all six providers before
   * it. Each factory keeps the references it receives at create time, so a field read before its
   * assignment would still be null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.brandSelfSellingModelProvider =
        DoubleCheck.provider(BrandSelfSellingModel_Factory.create(repositoryManagerProvider));

    this.provideBrandSelfSellingModelProvider =
        DoubleCheck.provider(
            BrandSelfSellingModule_ProvideBrandSelfSellingModelFactory.create(builder.brandSelfSellingModule, brandSelfSellingModelProvider));

    this.provideBrandSelfSellingViewProvider =
        DoubleCheck.provider(
            BrandSelfSellingModule_ProvideBrandSelfSellingViewFactory.create(builder.brandSelfSellingModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    // Like the other AppComponent wrappers, this holds no cache. Whether appManager() returns one
    // shared object is decided by AppComponent.
    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.provideBrandShopListProvider =
        DoubleCheck.provider(
            BrandSelfSellingModule_ProvideBrandShopListFactory.create(builder.brandSelfSellingModule));

    this.provideBrandTurnoverAdapterProvider =
        DoubleCheck.provider(
            BrandSelfSellingModule_ProvideBrandTurnoverAdapterFactory.create(builder.brandSelfSellingModule, provideBrandShopListProvider));

    this.brandSelfSellingPresenterProvider =
        DoubleCheck.provider(
            BrandSelfSellingPresenter_Factory.create(
                provideBrandSelfSellingModelProvider,
                provideBrandSelfSellingViewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                provideBrandTurnoverAdapterProvider,
                provideBrandShopListProvider));
  }

  @Override
  public void inject(BrandSelfSellingActivity brandSelfSellingActivity) {
    injectBrandSelfSellingActivity(brandSelfSellingActivity);
  }

  /**
   * Fetching the presenter first creates the cached adapter and shop list as a side effect. The
   * second line therefore returns the already-built adapter rather than a new one. A repeated
   * inject on the same component reuses these instances.
   */
  private BrandSelfSellingActivity injectBrandSelfSellingActivity(BrandSelfSellingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, brandSelfSellingPresenterProvider.get());
    BrandSelfSellingActivity_MembersInjector.injectBrandSelfSellingAdapter(instance, provideBrandTurnoverAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BrandSelfSellingModule brandSelfSellingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only unset inputs reach these checks, since the setters throw on null. build may be called
     * again to get another component with its own separate caches.
     */
    public BrandSelfSellingComponent build() {
      if (brandSelfSellingModule == null) {
        throw new IllegalStateException(BrandSelfSellingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrandSelfSellingComponent(this);
    }

    public Builder brandSelfSellingModule(BrandSelfSellingModule brandSelfSellingModule) {
      // A null argument fails immediately with NullPointerException. The module reference is read
      // only inside initialize, so setting it again after build does not change a component
      // already built.
      this.brandSelfSellingModule = Preconditions.checkNotNull(brandSelfSellingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper below reads its AppComponent method on every get(). If that method returns null,
   * it throws NullPointerException with the shown message.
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
