/*
 * Wires the store discount screen. A Builder collects a StoreDiscountModule and an AppComponent,
 * and the private constructor connects every provider once through initialize. inject then gives a
 * StoreDiscountActivity its presenter and dialog list adapter. The repository manager, error
 * handler and app manager are read from the AppComponent each time they are requested. Each
 * binding built from the module is wrapped in DoubleCheck, so it is created at most once per
 * component instance.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.StoreDiscountModule;
import net.britevel.app.di.module.StoreDiscountModule_ProvideDetailEntityListFactory;
import net.britevel.app.di.module.StoreDiscountModule_ProvideDiscountDetailAdapterFactory;
import net.britevel.app.di.module.StoreDiscountModule_ProvideStoreDiscountModelFactory;
import net.britevel.app.di.module.StoreDiscountModule_ProvideStoreDiscountViewFactory;
import net.britevel.app.mvp.contract.StoreDiscountContract;
import net.britevel.app.mvp.model.StoreDiscountModel;
import net.britevel.app.mvp.model.StoreDiscountModel_Factory;
import net.britevel.app.mvp.presenter.StoreDiscountPresenter;
import net.britevel.app.mvp.presenter.StoreDiscountPresenter_Factory;
import net.britevel.app.mvp.ui.activity.StoreDiscountActivity;
import net.britevel.app.mvp.ui.activity.StoreDiscountActivity_MembersInjector;
import net.britevel.app.mvp.ui.widget.DiscountDetailDialog;
import net.britevel.app.v9.turnover.entity.DetailEntity;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds StoreDiscountActivity's presenter and injected fields. Each instance holds its own cached
 * bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerStoreDiscountComponent implements StoreDiscountComponent {
  /**
   * Not wrapped in DoubleCheck: every get asks the AppComponent again, so whether the repository
   * manager is a single instance depends on the AppComponent alone.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Caches the concrete model that the contract-typed binding below is built from.
   */
  private Provider<StoreDiscountModel> storeDiscountModelProvider;

  private Provider<StoreDiscountContract.Model> provideStoreDiscountModelProvider;

  private Provider<StoreDiscountContract.View> provideStoreDiscountViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The one cached list is passed both to the adapter's factory and to the presenter's factory, so
   * the adapter and the presenter work on the same list object.
   */
  private Provider<List<DetailEntity>> provideDetailEntityListProvider;

  private Provider<DiscountDetailDialog.DialogListAdapter> provideDiscountDetailAdapterProvider;

  /**
   * Its first get builds the model, view, list and adapter through their own cached providers
   * before the presenter exists.
   */
  private Provider<StoreDiscountPresenter> storeDiscountPresenterProvider;

  private DaggerStoreDiscountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures provider fields assigned above it, and a field read
   * before its assignment is still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // The contract-typed binding takes this cached provider, so the module method runs at most
    // once and always receives the same model instance.
    this.storeDiscountModelProvider =
        DoubleCheck.provider(StoreDiscountModel_Factory.create(repositoryManagerProvider));

    this.provideStoreDiscountModelProvider =
        DoubleCheck.provider(
            StoreDiscountModule_ProvideStoreDiscountModelFactory.create(builder.storeDiscountModule, storeDiscountModelProvider));

    // This factory takes only the module, so the view comes from the module passed to the builder
    // with no other input.
    this.provideStoreDiscountViewProvider =
        DoubleCheck.provider(
            StoreDiscountModule_ProvideStoreDiscountViewFactory.create(builder.storeDiscountModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.provideDetailEntityListProvider =
        DoubleCheck.provider(
            StoreDiscountModule_ProvideDetailEntityListFactory.create(builder.storeDiscountModule));

    // The adapter is built from the cached list, and both are DoubleCheck providers, so one list
    // and one adapter exist per component.
    this.provideDiscountDetailAdapterProvider =
        DoubleCheck.provider(
            StoreDiscountModule_ProvideDiscountDetailAdapterFactory.create(builder.storeDiscountModule, provideDetailEntityListProvider));

    // Arguments are positional and must follow the parameter order of
    // StoreDiscountPresenter_Factory.create. The list and adapter handed over here are the same
    // cached instances the activity later receives.
    this.storeDiscountPresenterProvider =
        DoubleCheck.provider(
            StoreDiscountPresenter_Factory.create(
                provideStoreDiscountModelProvider,
                provideStoreDiscountViewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                provideDetailEntityListProvider,
                provideDiscountDetailAdapterProvider));
  }

  /**
   * A second activity injected by the same component gets the same cached presenter and adapter,
   * so build a new component for each activity instance to keep their state apart.
   */
  @Override
  public void inject(StoreDiscountActivity storeDiscountActivity) {
    injectStoreDiscountActivity(storeDiscountActivity);
  }

  /**
   * Getting the presenter first already creates the adapter as one of its dependencies. The
   * adapter get on the next line returns that cached instance, not a new one.
   */
  private StoreDiscountActivity injectStoreDiscountActivity(StoreDiscountActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, storeDiscountPresenterProvider.get());
    StoreDiscountActivity_MembersInjector.injectAdapter(instance, provideDiscountDetailAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private StoreDiscountModule storeDiscountModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A setter never called leaves its field null, and build then throws
     * IllegalStateException naming the missing type before any provider is wired.
     */
    public StoreDiscountComponent build() {
      if (storeDiscountModule == null) {
        throw new IllegalStateException(StoreDiscountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreDiscountComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once. Calling the setter again replaces the
     * module stored earlier.
     */
    public Builder storeDiscountModule(StoreDiscountModule storeDiscountModule) {
      this.storeDiscountModule = Preconditions.checkNotNull(storeDiscountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repository manager method to a Provider so that factories can depend
   * on it. A null result becomes a NullPointerException with the given message instead of being
   * passed on.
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
   * Same adapter pattern for the error handler. Each get re-reads the AppComponent, with no
   * caching here.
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
