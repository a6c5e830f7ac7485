/*
 * Wires the physical-card detail screen from a PhysicalCardDetailModule and an AppComponent handed
 * to the builder. The component turns them into a chain of providers for the model, view, record
 * list, record adapter and presenter. Every one of those providers is wrapped by DoubleCheck, so
 * each object is built once and reused for the life of this component. The repository manager and
 * error handler are read from the AppComponent on each request. inject fills the activity's
 * presenter, adapter and list fields, so the activity holds the same adapter and list objects the
 * presenter factory was given.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.PhysicalCardDetailModule;
import net.britevel.app.di.module.PhysicalCardDetailModule_ProvidePhysicalCardDetailModelFactory;
import net.britevel.app.di.module.PhysicalCardDetailModule_ProvidePhysicalCardDetailViewFactory;
import net.britevel.app.di.module.PhysicalCardDetailModule_ProvidePhysicalCardRecordAdapterFactory;
import net.britevel.app.di.module.PhysicalCardDetailModule_ProvidePhysicalCardRecordListFactory;
import net.britevel.app.mvp.contract.PhysicalCardDetailContract;
import net.britevel.app.mvp.model.PhysicalCardDetailModel;
import net.britevel.app.mvp.model.PhysicalCardDetailModel_Factory;
import net.britevel.app.mvp.model.entity.PhysicalCardRecord;
import net.britevel.app.mvp.presenter.PhysicalCardDetailPresenter;
import net.britevel.app.mvp.presenter.PhysicalCardDetailPresenter_Factory;
import net.britevel.app.mvp.ui.activity.PhysicalCardDetailActivity;
import net.britevel.app.mvp.ui.activity.PhysicalCardDetailActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.PhysicalCardRecordAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.IRepositoryManager;

public final class DaggerPhysicalCardDetailComponent implements PhysicalCardDetailComponent {
  /**
   * Not cached: every get call goes back to the AppComponent for the repository manager.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Holds the concrete model; the module's provide step below takes this provider and exposes its
   * result as the contract Model type the presenter factory asks for.
   */
  private Provider<PhysicalCardDetailModel> physicalCardDetailModelProvider;

  private Provider<PhysicalCardDetailContract.Model> providePhysicalCardDetailModelProvider;

  private Provider<PhysicalCardDetailContract.View> providePhysicalCardDetailViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * One list per component: the adapter factory, the presenter factory and the activity injection
   * all draw on this provider, so they share a single list instance.
   */
  private Provider<List<PhysicalCardRecord>> providePhysicalCardRecordListProvider;

  private Provider<PhysicalCardRecordAdapter> providePhysicalCardRecordAdapterProvider;

  private Provider<PhysicalCardDetailPresenter> physicalCardDetailPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both the
   * module and the AppComponent are set.
   */
  private DaggerPhysicalCardDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call receives the current field values. A
   * provider must be assigned before any later factory that takes it; moving the presenter step
   * above the model step would pass it a null provider.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck, a thread-safe caching wrapper, builds the model on the first get and returns
    // that same object on every later get.
    this.physicalCardDetailModelProvider =
        DoubleCheck.provider(PhysicalCardDetailModel_Factory.create(repositoryManagerProvider));

    this.providePhysicalCardDetailModelProvider =
        DoubleCheck.provider(
            PhysicalCardDetailModule_ProvidePhysicalCardDetailModelFactory.create(
                builder.physicalCardDetailModule, physicalCardDetailModelProvider));

    this.providePhysicalCardDetailViewProvider =
        DoubleCheck.provider(
            PhysicalCardDetailModule_ProvidePhysicalCardDetailViewFactory.create(
                builder.physicalCardDetailModule));

    this.rxErrorHandlerProvider =
            new RxErrorHandlerProvider(builder.appComponent);

    this.providePhysicalCardRecordListProvider =
            DoubleCheck.provider(
                    PhysicalCardDetailModule_ProvidePhysicalCardRecordListFactory.create(
                            builder.physicalCardDetailModule));

    // The adapter factory receives the cached list provider, so any list it reads is the same
    // instance given to the presenter and to the activity.
    this.providePhysicalCardRecordAdapterProvider =
            DoubleCheck.provider(
                    PhysicalCardDetailModule_ProvidePhysicalCardRecordAdapterFactory.create(
                            builder.physicalCardDetailModule, providePhysicalCardRecordListProvider));

    // Assigned last because it needs five of the providers above. Nothing is built yet;
    // construction starts only when get is first called during injection.
    this.physicalCardDetailPresenterProvider =
        DoubleCheck.provider(
            PhysicalCardDetailPresenter_Factory.create(
                providePhysicalCardDetailModelProvider,
                providePhysicalCardDetailViewProvider,
                rxErrorHandlerProvider,
                    providePhysicalCardRecordAdapterProvider,
                    providePhysicalCardRecordListProvider));
  }

  @Override
  public void inject(PhysicalCardDetailActivity physicalCardDetailActivity) {
    injectPhysicalCardDetailActivity(physicalCardDetailActivity);
  }

  private PhysicalCardDetailActivity injectPhysicalCardDetailActivity(
      PhysicalCardDetailActivity instance) {
    // The presenter is fetched first. The adapter and list providers are cached, so the two lines
    // below return the same objects the presenter factory was given, whatever order these calls
    // run in.
    BaseActivity_MembersInjector.injectMPresenter(instance, physicalCardDetailPresenterProvider.get());
    PhysicalCardDetailActivity_MembersInjector.injectMRecordAdapter(instance, providePhysicalCardRecordAdapterProvider.get());
    PhysicalCardDetailActivity_MembersInjector.injectConsumeList(instance, providePhysicalCardRecordListProvider.get());
    return instance;
  }

  public static final class Builder {
    private PhysicalCardDetailModule physicalCardDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. A missing one fails here with IllegalStateException naming the
     * class, and the module is checked before the AppComponent.
     */
    public PhysicalCardDetailComponent build() {
      if (physicalCardDetailModule == null) {
        throw new IllegalStateException(
            PhysicalCardDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhysicalCardDetailComponent(this);
    }

    public Builder physicalCardDetailModule(
        PhysicalCardDetailModule physicalCardDetailModule) {
      // A null module is rejected at once by checkNotNull with a NullPointerException, rather than
      // later at build time.
      this.physicalCardDetailModule = Preconditions.checkNotNull(physicalCardDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException carrying this message, instead
      // of reaching the model factory.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Uses the same null guard as the repository manager and is likewise uncached, so each call
      // asks the AppComponent again.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
