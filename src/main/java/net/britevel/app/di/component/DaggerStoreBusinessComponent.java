/*
 * Wires the store-business screen. A Builder supplies a StoreBusinessModule and an AppComponent.
 * initialize() builds forwarding providers for the repository manager, error handler and app
 * manager, plus cached providers for the model, the view, a turnover list and its stat adapter.
 * The presenter receives the adapter and the list along with the model and view, and inject() also
 * hands the adapter to the activity, so both share one adapter per component. Objects are created
 * lazily on the first get().
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.StoreBusinessModule;
import net.britevel.app.di.module.StoreBusinessModule_ProvideStoreBusinessModelFactory;
import net.britevel.app.di.module.StoreBusinessModule_ProvideStoreBusinessViewFactory;
import net.britevel.app.di.module.StoreBusinessModule_ProvideTurnoverListFactory;
import net.britevel.app.di.module.StoreBusinessModule_ProvideTurnoverStatAdapterFactory;
import net.britevel.app.mvp.contract.StoreBusinessContract;
import net.britevel.app.mvp.model.StoreBusinessModel;
import net.britevel.app.mvp.model.StoreBusinessModel_Factory;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.presenter.StoreBusinessPresenter;
import net.britevel.app.mvp.presenter.StoreBusinessPresenter_Factory;
import net.britevel.app.mvp.ui.activity.StoreBusinessActivity;
import net.britevel.app.mvp.ui.activity.StoreBusinessActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds StoreBusinessActivity's presenter and injected fields. Each instance holds its own cached
 * bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerStoreBusinessComponent implements StoreBusinessComponent {
  /**
   * Not cached here: each get() calls the AppComponent again. Unlike the other screens, this is
   * the only app service the model takes.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<StoreBusinessModel> storeBusinessModelProvider;

  private Provider<StoreBusinessContract.Model> provideStoreBusinessModelProvider;

  private Provider<StoreBusinessContract.View> provideStoreBusinessViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached list shared by the adapter factory and the presenter. The activity gets no direct
   * reference to it, only the adapter.
   */
  private Provider<List<TurnoverEntity>> provideTurnoverListProvider;

  private Provider<TurnoverStatAdapter> provideTurnoverStatAdapterProvider;

  private Provider<StoreBusinessPresenter> storeBusinessPresenterProvider;

  /**
   * Reachable only from Builder.build(), after both inputs have been checked.
   */
  private DaggerStoreBusinessComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies. Each factory takes the current value of the provider
   * fields given to it, so a field used before it is assigned would pass null. No model, presenter
   * or adapter is built here.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.storeBusinessModelProvider =
        DoubleCheck.provider(StoreBusinessModel_Factory.create(repositoryManagerProvider));

    this.provideStoreBusinessModelProvider =
        DoubleCheck.provider(
            StoreBusinessModule_ProvideStoreBusinessModelFactory.create(builder.storeBusinessModule, storeBusinessModelProvider));

    this.provideStoreBusinessViewProvider =
        DoubleCheck.provider(
            StoreBusinessModule_ProvideStoreBusinessViewFactory.create(builder.storeBusinessModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.provideTurnoverListProvider =
        DoubleCheck.provider(
            StoreBusinessModule_ProvideTurnoverListFactory.create(builder.storeBusinessModule));

    this.provideTurnoverStatAdapterProvider =
        DoubleCheck.provider(
            StoreBusinessModule_ProvideTurnoverStatAdapterFactory.create(builder.storeBusinessModule, provideTurnoverListProvider));

    // Six positional arguments, matched to the parameter order of
    // StoreBusinessPresenter_Factory.create. The adapter comes before the list here.
    this.storeBusinessPresenterProvider =
        DoubleCheck.provider(
            StoreBusinessPresenter_Factory.create(
                provideStoreBusinessModelProvider,
                provideStoreBusinessViewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                provideTurnoverStatAdapterProvider,
                provideTurnoverListProvider));
  }

  @Override
  public void inject(StoreBusinessActivity storeBusinessActivity) {
    injectStoreBusinessActivity(storeBusinessActivity);
  }

  /**
   * The presenter is set first. The TurnoverStatAdapter set next comes from the same cached
   * provider passed to the presenter factory, so any adapter the presenter obtains is this same
   * object.
   */
  private StoreBusinessActivity injectStoreBusinessActivity(StoreBusinessActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, storeBusinessPresenterProvider.get());
    StoreBusinessActivity_MembersInjector.injectTurnoverStatAdapter(instance, provideTurnoverStatAdapterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null with a NullPointerException. build() catches any input that was never
   * set.
   */
  public static final class Builder {
    private StoreBusinessModule storeBusinessModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing, the module is
     * named. Each call returns a new component with its own caches.
     */
    public StoreBusinessComponent build() {
      if (storeBusinessModule == null) {
        throw new IllegalStateException(StoreBusinessModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreBusinessComponent(this);
    }

    public Builder storeBusinessModule(StoreBusinessModule storeBusinessModule) {
      this.storeBusinessModule = Preconditions.checkNotNull(storeBusinessModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to the AppComponent and turns a null result into an immediate NullPointerException
   * with this message. The two classes below do the same for their own accessors.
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
