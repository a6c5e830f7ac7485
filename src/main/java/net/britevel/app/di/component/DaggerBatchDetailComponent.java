/*
 * Wires the batch-detail screen. initialize turns the two objects held by the Builder into a chain
 * of providers, and inject pulls the presenter and adapter out of that chain and stores them on
 * the activity. Services from AppComponent are fetched on every call through small wrapper
 * classes. Everything built from BatchDetailModule is wrapped by DoubleCheck, so it is created at
 * most once per component. The Builder must receive both the module and the AppComponent before
 * build. The order of assignments in initialize matters because each factory keeps the provider
 * references it is given.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.BatchDetailModule;
import net.britevel.app.di.module.BatchDetailModule_ProvideBatchDetailAdapterFactory;
import net.britevel.app.di.module.BatchDetailModule_ProvideBatchDetailListFactory;
import net.britevel.app.di.module.BatchDetailModule_ProvideBatchDetailModelFactory;
import net.britevel.app.di.module.BatchDetailModule_ProvideBatchDetailViewFactory;
import net.britevel.app.mvp.contract.BatchDetailContract;
import net.britevel.app.mvp.model.BatchDetailModel;
import net.britevel.app.mvp.model.BatchDetailModel_Factory;
import net.britevel.app.mvp.model.entity.BatchDetailEntity;
import net.britevel.app.mvp.presenter.BatchDetailPresenter;
import net.britevel.app.mvp.presenter.BatchDetailPresenter_Factory;
import net.britevel.app.mvp.ui.activity.BatchDetailActivity;
import net.britevel.app.mvp.ui.activity.BatchDetailActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.BatchDetailAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds BatchDetailActivity's presenter and injected fields. Each instance holds its own cached
 * bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerBatchDetailComponent implements BatchDetailComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BatchDetailModel> batchDetailModelProvider;

  private Provider<BatchDetailContract.Model> provideBatchDetailModelProvider;

  private Provider<BatchDetailContract.View> provideBatchDetailViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Both the adapter factory and the presenter factory use this provider. Because it is cached,
   * they receive one and the same list instance.
   */
  private Provider<List<BatchDetailEntity.ListBean>> provideBatchDetailListProvider;

  private Provider<BatchDetailAdapter> provideBatchDetailAdapterProvider;

  private Provider<BatchDetailPresenter> batchDetailPresenterProvider;

  private DaggerBatchDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each step only reads fields assigned earlier, and factories keep the provider references
   * passed to create. Moving a step below one that uses it would hand a null provider to that
   * factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.batchDetailModelProvider =
        DoubleCheck.provider(BatchDetailModel_Factory.create(repositoryManagerProvider));

    this.provideBatchDetailModelProvider =
        DoubleCheck.provider(
            BatchDetailModule_ProvideBatchDetailModelFactory.create(builder.batchDetailModule, batchDetailModelProvider));

    this.provideBatchDetailViewProvider =
        DoubleCheck.provider(
            BatchDetailModule_ProvideBatchDetailViewFactory.create(builder.batchDetailModule));

    // Not cached here: every get() asks the AppComponent again, so any reuse of the handler
    // depends on how AppComponent supplies it.
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.provideBatchDetailListProvider =
        DoubleCheck.provider(
            BatchDetailModule_ProvideBatchDetailListFactory.create(builder.batchDetailModule));

    this.provideBatchDetailAdapterProvider =
        DoubleCheck.provider(
            BatchDetailModule_ProvideBatchDetailAdapterFactory.create(builder.batchDetailModule, provideBatchDetailListProvider));

    this.batchDetailPresenterProvider =
        DoubleCheck.provider(
            BatchDetailPresenter_Factory.create(
                provideBatchDetailModelProvider,
                provideBatchDetailViewProvider,
                rxErrorHandlerProvider,
                provideBatchDetailAdapterProvider,
                provideBatchDetailListProvider));
  }

  @Override
  public void inject(BatchDetailActivity batchDetailActivity) {
    injectBatchDetailActivity(batchDetailActivity);
  }

  /**
   * The presenter is fetched first, which already builds the cached adapter, so the adapter stored
   * in mAdapter is the instance the presenter was given. Calling inject twice on one component
   * gives both activities the same presenter and adapter. A second component built from a new
   * Builder gives fresh ones.
   */
  private BatchDetailActivity injectBatchDetailActivity(BatchDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, batchDetailPresenterProvider.get());
    BatchDetailActivity_MembersInjector.injectMAdapter(instance, provideBatchDetailAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BatchDetailModule batchDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks only catch a module or AppComponent that
     * was never set. Each failure throws IllegalStateException naming the missing type.
     */
    public BatchDetailComponent build() {
      if (batchDetailModule == null) {
        throw new IllegalStateException(BatchDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBatchDetailComponent(this);
    }

    public Builder batchDetailModule(BatchDetailModule batchDetailModule) {
      // A null argument fails here with NullPointerException, before build is ever reached. A
      // second call replaces the earlier module.
      this.batchDetailModule = Preconditions.checkNotNull(batchDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to appComponent.repositoryManager() on each get(). A null result becomes a
   * NullPointerException carrying the message below instead of being passed into the model.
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
}
