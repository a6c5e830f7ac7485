/*
 * Wires the takeout statistics screen. A Builder collects a TakeoutStatisticsModule and an
 * AppComponent, and initialize connects every provider once. inject then gives a
 * TakeoutStatisticsActivity its presenter and statistics adapter. The repository manager, error
 * handler and app manager are read from the AppComponent on each request. The model, view,
 * turnover list, adapter and presenter are cached with DoubleCheck, so each exists once per
 * component.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.TakeoutStatisticsModule;
import net.britevel.app.di.module.TakeoutStatisticsModule_ProvideTakeoutStatistAdapterFactory;
import net.britevel.app.di.module.TakeoutStatisticsModule_ProvideTakeoutStatisticsModelFactory;
import net.britevel.app.di.module.TakeoutStatisticsModule_ProvideTakeoutStatisticsViewFactory;
import net.britevel.app.di.module.TakeoutStatisticsModule_ProvideTurnoverListFactory;
import net.britevel.app.mvp.contract.TakeoutStatisticsContract;
import net.britevel.app.mvp.model.TakeoutStatisticsModel;
import net.britevel.app.mvp.model.TakeoutStatisticsModel_Factory;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.presenter.TakeoutStatisticsPresenter;
import net.britevel.app.mvp.presenter.TakeoutStatisticsPresenter_Factory;
import net.britevel.app.mvp.ui.activity.TakeoutStatisticsActivity;
import net.britevel.app.mvp.ui.activity.TakeoutStatisticsActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.TakeoutStatistAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds TakeoutStatisticsActivity's presenter and injected fields. Each instance holds its own
 * cached bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerTakeoutStatisticsComponent implements TakeoutStatisticsComponent {
  /**
   * Uncached: every get calls the AppComponent, so whether the repository manager is shared is
   * decided there.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Caches the concrete model that the contract-typed binding below is built from.
   */
  private Provider<TakeoutStatisticsModel> takeoutStatisticsModelProvider;

  private Provider<TakeoutStatisticsContract.Model> provideTakeoutStatisticsModelProvider;

  private Provider<TakeoutStatisticsContract.View> provideTakeoutStatisticsViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The cached turnover list goes to the adapter's factory and to the presenter, so both see the
   * same list object. The activity receives only the adapter.
   */
  private Provider<List<TurnoverEntity>> provideTurnoverListProvider;

  private Provider<TakeoutStatistAdapter> provideTakeoutStatistAdapterProvider;

  /**
   * Its first get builds the model, view, adapter and list through their own cached providers and
   * reads two AppComponent services.
   */
  private Provider<TakeoutStatisticsPresenter> takeoutStatisticsPresenterProvider;

  private DaggerTakeoutStatisticsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call captures providers already
   * set above it. A field used before its assignment would be null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.takeoutStatisticsModelProvider =
        DoubleCheck.provider(TakeoutStatisticsModel_Factory.create(repositoryManagerProvider));

    // Takes the cached concrete model, so the module method runs at most once and receives the
    // single model instance.
    this.provideTakeoutStatisticsModelProvider =
        DoubleCheck.provider(
            TakeoutStatisticsModule_ProvideTakeoutStatisticsModelFactory.create(builder.takeoutStatisticsModule, takeoutStatisticsModelProvider));

    // This factory takes only the module, so the view comes from the module passed to the builder.
    this.provideTakeoutStatisticsViewProvider =
        DoubleCheck.provider(
            TakeoutStatisticsModule_ProvideTakeoutStatisticsViewFactory.create(builder.takeoutStatisticsModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.provideTurnoverListProvider =
        DoubleCheck.provider(
            TakeoutStatisticsModule_ProvideTurnoverListFactory.create(builder.takeoutStatisticsModule));

    // Built from the cached turnover list, so the adapter holds the same list the presenter
    // receives.
    this.provideTakeoutStatistAdapterProvider =
        DoubleCheck.provider(
            TakeoutStatisticsModule_ProvideTakeoutStatistAdapterFactory.create(builder.takeoutStatisticsModule, provideTurnoverListProvider));

    // Arguments are positional and must follow the parameter order of
    // TakeoutStatisticsPresenter_Factory.create. Here the adapter comes before the list.
    this.takeoutStatisticsPresenterProvider =
        DoubleCheck.provider(
            TakeoutStatisticsPresenter_Factory.create(
                provideTakeoutStatisticsModelProvider,
                provideTakeoutStatisticsViewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                provideTakeoutStatistAdapterProvider,
                provideTurnoverListProvider));
  }

  /**
   * A second activity injected by this component would receive the same cached presenter and
   * adapter, so each activity instance needs a new component.
   */
  @Override
  public void inject(TakeoutStatisticsActivity takeoutStatisticsActivity) {
    injectTakeoutStatisticsActivity(takeoutStatisticsActivity);
  }

  /**
   * The presenter is fetched first and creates the adapter as one of its dependencies. The next
   * get returns that cached adapter, which is injected through the activity's turnover stat
   * adapter injector.
   */
  private TakeoutStatisticsActivity injectTakeoutStatisticsActivity(TakeoutStatisticsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, takeoutStatisticsPresenterProvider.get());
    TakeoutStatisticsActivity_MembersInjector.injectTurnoverStatAdapter(instance, provideTakeoutStatistAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TakeoutStatisticsModule takeoutStatisticsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A setter never called leaves a null field, and build throws
     * IllegalStateException naming the missing type before any wiring.
     */
    public TakeoutStatisticsComponent build() {
      if (takeoutStatisticsModule == null) {
        throw new IllegalStateException(TakeoutStatisticsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTakeoutStatisticsComponent(this);
    }

    /**
     * Passing null throws NullPointerException immediately. A repeated call overwrites the earlier
     * module.
     */
    public Builder takeoutStatisticsModule(TakeoutStatisticsModule takeoutStatisticsModule) {
      this.takeoutStatisticsModule = Preconditions.checkNotNull(takeoutStatisticsModule);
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
