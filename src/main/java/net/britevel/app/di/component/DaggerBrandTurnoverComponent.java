/*
 * Wires the brand turnover screen. initialize chains BrandTurnoverModel, the module's model and
 * view bindings and three AppComponent services into one presenter provider, and inject stores
 * that presenter on the activity. The model and view bindings and the presenter are wrapped by
 * DoubleCheck, so one component makes each at most once. The repository manager, error handler and
 * AppManager are looked up on AppComponent at each get(). Both builder inputs must be set before
 * build.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.di.module.BrandTurnoverModule;
import net.britevel.app.di.module.BrandTurnoverModule_ProvideBrandTurnoverModelFactory;
import net.britevel.app.di.module.BrandTurnoverModule_ProvideBrandTurnoverViewFactory;
import net.britevel.app.mvp.contract.BrandTurnoverContract;
import net.britevel.app.mvp.model.BrandTurnoverModel;
import net.britevel.app.mvp.model.BrandTurnoverModel_Factory;
import net.britevel.app.mvp.presenter.BrandTurnoverPresenter;
import net.britevel.app.mvp.presenter.BrandTurnoverPresenter_Factory;
import net.britevel.app.mvp.ui.activity.BrandTurnoverActivity;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds BrandTurnoverActivity's presenter and injected fields. Each instance holds its own cached
 * bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerBrandTurnoverComponent implements BrandTurnoverComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached so that the module's model binding and any later get() see a single BrandTurnoverModel
   * built from the repository manager.
   */
  private Provider<BrandTurnoverModel> brandTurnoverModelProvider;

  private Provider<BrandTurnoverContract.Model> provideBrandTurnoverModelProvider;

  private Provider<BrandTurnoverContract.View> provideBrandTurnoverViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<BrandTurnoverPresenter> brandTurnoverPresenterProvider;

  /**
   * Private, so components come only from Builder.build, which has checked that both inputs are
   * present.
   */
  private DaggerBrandTurnoverComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory is created last because it keeps references to the four providers above.
   * Creating it earlier would capture fields that are still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.brandTurnoverModelProvider =
        DoubleCheck.provider(BrandTurnoverModel_Factory.create(repositoryManagerProvider));

    this.provideBrandTurnoverModelProvider =
        DoubleCheck.provider(
            BrandTurnoverModule_ProvideBrandTurnoverModelFactory.create(builder.brandTurnoverModule, brandTurnoverModelProvider));

    this.provideBrandTurnoverViewProvider =
        DoubleCheck.provider(
            BrandTurnoverModule_ProvideBrandTurnoverViewFactory.create(builder.brandTurnoverModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.brandTurnoverPresenterProvider =
        DoubleCheck.provider(
            BrandTurnoverPresenter_Factory.create(
                provideBrandTurnoverModelProvider,
                provideBrandTurnoverViewProvider,
                rxErrorHandlerProvider,
                appManagerProvider));
  }

  @Override
  public void inject(BrandTurnoverActivity brandTurnoverActivity) {
    injectBrandTurnoverActivity(brandTurnoverActivity);
  }

  /**
   * Only mPresenter is set. A second inject on this component receives the same cached presenter,
   * and its view binding stays the one obtained at first use.
   */
  private BrandTurnoverActivity injectBrandTurnoverActivity(BrandTurnoverActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, brandTurnoverPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BrandTurnoverModule brandTurnoverModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already throw NullPointerException for null, so these branches fire only when a
     * setter was never called. Each names the missing type in an IllegalStateException.
     */
    public BrandTurnoverComponent build() {
      if (brandTurnoverModule == null) {
        throw new IllegalStateException(BrandTurnoverModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBrandTurnoverComponent(this);
    }

    public Builder brandTurnoverModule(BrandTurnoverModule brandTurnoverModule) {
      this.brandTurnoverModule = Preconditions.checkNotNull(brandTurnoverModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get() calls repositoryManager() anew. A null result becomes a NullPointerException with
   * the message below, thrown when the model is first built rather than at build time.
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

  /**
   * Same pattern for AppManager: no caching here. A null from appManager() fails with
   * NullPointerException the first time the presenter is created.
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
