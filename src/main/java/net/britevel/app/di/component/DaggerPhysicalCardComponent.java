/*
 * Assembles the physical card screen from a PhysicalCardModule and an AppComponent: the Builder
 * checks that both are present, initialize links them into providers, and inject fills the
 * activity's presenter, card adapter, card list and card type map. The model and each module
 * binding sit behind DoubleCheck, so one component instance creates each object once. The list the
 * activity holds is therefore the one the adapter and presenter were built with, and the type map
 * is shared by presenter and activity. The repository manager and error handler are forwarded from
 * AppComponent on each request.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.di.module.PhysicalCardModule;
import net.britevel.app.di.module.PhysicalCardModule_ProvidePhysicalCardAdapterFactory;
import net.britevel.app.di.module.PhysicalCardModule_ProvidePhysicalCardListFactory;
import net.britevel.app.di.module.PhysicalCardModule_ProvidePhysicalCardModelFactory;
import net.britevel.app.di.module.PhysicalCardModule_ProvidePhysicalCardTypeMapFactory;
import net.britevel.app.di.module.PhysicalCardModule_ProvidePhysicalCardViewFactory;
import net.britevel.app.mvp.contract.PhysicalCardContract;
import net.britevel.app.mvp.model.PhysicalCardModel;
import net.britevel.app.mvp.model.PhysicalCardModel_Factory;
import net.britevel.app.mvp.model.entity.PhysicalCard;
import net.britevel.app.mvp.presenter.PhysicalCardPresenter;
import net.britevel.app.mvp.presenter.PhysicalCardPresenter_Factory;
import net.britevel.app.mvp.ui.activity.PhysicalCardActivity;
import net.britevel.app.mvp.ui.activity.PhysicalCardActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.PhysicalCardAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.IRepositoryManager;

public final class DaggerPhysicalCardComponent implements PhysicalCardComponent {
  /**
   * Feeds only the model factory; memoization happens one layer up, in physicalCardModelProvider.
   */
  private net_britevel_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<PhysicalCardModel> physicalCardModelProvider;

  private Provider<PhysicalCardContract.Model> providePhysicalCardModelProvider;

  private Provider<PhysicalCardContract.View> providePhysicalCardViewProvider;

  private net_britevel_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private Provider<List<PhysicalCard>> providePhysicalCardListProvider;

  private Provider<PhysicalCardAdapter> providePhysicalCardAdapterProvider;

  private Provider<Map<String, String>> providePhysicalCardTypeMapProvider;

  private Provider<PhysicalCardPresenter> physicalCardPresenterProvider;

  /**
   * Only Builder.build calls this, after both dependencies have passed its null checks.
   */
  private DaggerPhysicalCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before a later factory is created with it, since create
   * receives the field's current value. Moving the list line below the adapter line would hand the
   * adapter factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new net_britevel_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.physicalCardModelProvider =
        DoubleCheck.provider(PhysicalCardModel_Factory.create(repositoryManagerProvider));
    // Wraps the concrete model provider so the presenter can ask for the contract's Model type;
    // both layers are memoized.
    this.providePhysicalCardModelProvider =
        DoubleCheck.provider(
            PhysicalCardModule_ProvidePhysicalCardModelFactory.create(
                builder.physicalCardModule, physicalCardModelProvider));
    this.providePhysicalCardViewProvider =
        DoubleCheck.provider(
            PhysicalCardModule_ProvidePhysicalCardViewFactory.create(
                builder.physicalCardModule));
    this.rxErrorHandlerProvider =
        new net_britevel_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // The single card list per component, read by the adapter factory, the presenter factory and
    // the activity's injector.
    this.providePhysicalCardListProvider =
        DoubleCheck.provider(
            PhysicalCardModule_ProvidePhysicalCardListFactory.create(
                builder.physicalCardModule));
    // Created after the list because its factory takes providePhysicalCardListProvider.
    this.providePhysicalCardAdapterProvider =
        DoubleCheck.provider(
            PhysicalCardModule_ProvidePhysicalCardAdapterFactory.create(
                builder.physicalCardModule, providePhysicalCardListProvider));
    // Independent of the other bindings, and memoized so the presenter and the activity see the
    // same Map.
    this.providePhysicalCardTypeMapProvider =
        DoubleCheck.provider(
            PhysicalCardModule_ProvidePhysicalCardTypeMapFactory.create(
                builder.physicalCardModule));
    // Created last, since it reads six providers assigned above.
    this.physicalCardPresenterProvider =
        DoubleCheck.provider(
            PhysicalCardPresenter_Factory.create(
                providePhysicalCardModelProvider,
                providePhysicalCardViewProvider,
                rxErrorHandlerProvider,
                providePhysicalCardAdapterProvider,
                providePhysicalCardListProvider,
                providePhysicalCardTypeMapProvider));
  }

  @Override
  public void inject(PhysicalCardActivity physicalCardActivity) {
    injectPhysicalCardActivity(physicalCardActivity);
  }

  private PhysicalCardActivity injectPhysicalCardActivity(PhysicalCardActivity instance) {
    // The presenter is injected first, then the three collections. Since all four providers are
    // memoized, this order does not change which instances arrive, and a second inject through
    // this component delivers the same ones.
    BaseActivity_MembersInjector.injectMPresenter(instance, physicalCardPresenterProvider.get());
    PhysicalCardActivity_MembersInjector.injectMPhysicalCardAdapter(
        instance, providePhysicalCardAdapterProvider.get());
    PhysicalCardActivity_MembersInjector.injectPhysicalCardList(
        instance, providePhysicalCardListProvider.get());
    PhysicalCardActivity_MembersInjector.injectCardTypeMap(
        instance, providePhysicalCardTypeMapProvider.get());
    return instance;
  }

  /**
   * Holds the two dependencies until build; both setters return this for chaining.
   */
  public static final class Builder {
    private PhysicalCardModule physicalCardModule;

    private AppComponent appComponent;

    private Builder() {}

    public PhysicalCardComponent build() {
      // The module is checked before AppComponent, so with nothing set the error names
      // PhysicalCardModule.
      if (physicalCardModule == null) {
        throw new IllegalStateException(PhysicalCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhysicalCardComponent(this);
    }

    public Builder physicalCardModule(PhysicalCardModule physicalCardModule) {
      // checkNotNull throws right away on null, so a missing module is caught at the call site
      // rather than at build.
      this.physicalCardModule = Preconditions.checkNotNull(physicalCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get calls AppComponent.repositoryManager() anew and rejects a null result with the
   * message below.
   */
  private static class net_britevel_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    net_britevel_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to AppComponent.rxErrorHandler() on every get, with the same null rejection.
   */
  private static class net_britevel_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    net_britevel_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
