/*
 * Wires the takeout screen. A Builder collects a TakeoutModule and an AppComponent, and initialize
 * connects the providers once. inject then gives a TakeoutActivity its presenter and turnover
 * adapter. The repository manager, error handler and app manager are read from the AppComponent on
 * each request. The model, view, item list, adapter and presenter are cached with DoubleCheck, one
 * instance per component.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.TakeoutModule;
import net.britevel.app.di.module.TakeoutModule_ProvideTakeoutModelFactory;
import net.britevel.app.di.module.TakeoutModule_ProvideTakeoutViewFactory;
import net.britevel.app.di.module.TakeoutModule_ProvideTurnOverAdapterFactory;
import net.britevel.app.di.module.TakeoutModule_ProvideTurnOverItemListFactory;
import net.britevel.app.mvp.contract.TakeoutContract;
import net.britevel.app.mvp.model.TakeoutModel;
import net.britevel.app.mvp.model.TakeoutModel_Factory;
import net.britevel.app.mvp.presenter.TakeoutPresenter;
import net.britevel.app.mvp.presenter.TakeoutPresenter_Factory;
import net.britevel.app.mvp.ui.activity.TakeoutActivity;
import net.britevel.app.mvp.ui.activity.TakeoutActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.TurnOverAdapter;
import net.britevel.app.v9.turnover.entity.TurnOverItem;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds TakeoutActivity's presenter and injected fields. Each instance holds its own cached
 * bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerTakeoutComponent implements TakeoutComponent {
  /**
   * Uncached: each get asks the AppComponent for the repository manager again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Caches the concrete model so the contract-typed binding wraps one instance.
   */
  private Provider<TakeoutModel> takeoutModelProvider;

  private Provider<TakeoutContract.Model> provideTakeoutModelProvider;

  private Provider<TakeoutContract.View> provideTakeoutViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The cached item list reaches only the adapter's factory and the presenter. The activity is not
   * given the list directly, only the adapter built from it.
   */
  private Provider<List<TurnOverItem>> provideTurnOverItemListProvider;

  private Provider<TurnOverAdapter> provideTurnOverAdapterProvider;

  /**
   * Its first get builds the model, view, list and adapter through their own cached providers.
   */
  private Provider<TakeoutPresenter> takeoutPresenterProvider;

  private DaggerTakeoutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: each create call captures fields set above it, and a
   * field not yet assigned is still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.takeoutModelProvider =
        DoubleCheck.provider(TakeoutModel_Factory.create(repositoryManagerProvider));

    // Built from the cached concrete model, so the module method runs at most once and always
    // receives the same model.
    this.provideTakeoutModelProvider =
        DoubleCheck.provider(
            TakeoutModule_ProvideTakeoutModelFactory.create(builder.takeoutModule, takeoutModelProvider));

    // This factory takes only the module, so the view comes from the module passed to the builder.
    this.provideTakeoutViewProvider =
        DoubleCheck.provider(
            TakeoutModule_ProvideTakeoutViewFactory.create(builder.takeoutModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.provideTurnOverItemListProvider =
        DoubleCheck.provider(
            TakeoutModule_ProvideTurnOverItemListFactory.create(builder.takeoutModule));

    // Built from the cached item list, so the adapter and the presenter work on the same list
    // object.
    this.provideTurnOverAdapterProvider =
        DoubleCheck.provider(
            TakeoutModule_ProvideTurnOverAdapterFactory.create(builder.takeoutModule, provideTurnOverItemListProvider));

    // Arguments are positional and must follow the parameter order of
    // TakeoutPresenter_Factory.create. Here the list comes before the adapter.
    this.takeoutPresenterProvider =
        DoubleCheck.provider(
            TakeoutPresenter_Factory.create(
                provideTakeoutModelProvider,
                provideTakeoutViewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                provideTurnOverItemListProvider,
                provideTurnOverAdapterProvider));
  }

  /**
   * A second activity injected by the same component gets the same cached presenter and adapter,
   * so each activity instance needs its own component.
   */
  @Override
  public void inject(TakeoutActivity takeoutActivity) {
    injectTakeoutActivity(takeoutActivity);
  }

  /**
   * Getting the presenter first already creates the adapter as its dependency. The adapter get on
   * the next line returns that cached instance.
   */
  private TakeoutActivity injectTakeoutActivity(TakeoutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, takeoutPresenterProvider.get());
    TakeoutActivity_MembersInjector.injectTurnOverAdapter(instance, provideTurnOverAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TakeoutModule takeoutModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. An unset field is null, and build then throws
     * IllegalStateException naming the missing type before any provider exists.
     */
    public TakeoutComponent build() {
      if (takeoutModule == null) {
        throw new IllegalStateException(TakeoutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTakeoutComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once. Calling it again replaces the module
     * stored earlier.
     */
    public Builder takeoutModule(TakeoutModule takeoutModule) {
      this.takeoutModule = Preconditions.checkNotNull(takeoutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repository manager method to a Provider for the model factory. A
   * null result becomes a NullPointerException with the given message.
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
   * Same adapter pattern for the error handler, read from the AppComponent on every get.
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
   * Same adapter pattern for the app manager. A null from the AppComponent fails here rather than
   * inside the presenter.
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
