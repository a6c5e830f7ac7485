package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.BatchDetailContract;
import net.britevel.app.mvp.model.entity.BatchDetailEntity;
import net.britevel.app.mvp.ui.adapter.BatchDetailAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

/**
 * Builds BatchDetailPresenter instances for Dagger.
 */
public final class BatchDetailPresenter_Factory implements Factory<BatchDetailPresenter> {
  /**
   * Each dependency is held as a Provider, and get() calls each one exactly once per presenter it
   * builds.
   */
  private final Provider<BatchDetailContract.Model> modelProvider;

  private final Provider<BatchDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<BatchDetailAdapter> mAdapterProvider;

  private final Provider<List<BatchDetailEntity.ListBean>> batchListProvider;

  public BatchDetailPresenter_Factory(Provider<BatchDetailContract.Model> modelProvider, Provider<BatchDetailContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<BatchDetailAdapter> mAdapterProvider, Provider<List<BatchDetailEntity.ListBean>> batchListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.batchListProvider = batchListProvider;
  }

  /**
   * The presenter is constructed first with the model and view. The error handler, adapter and
   * batch list are then set through the injector's static methods, because those fields exist only
   * after construction.
   */
  @Override
  public BatchDetailPresenter get() {
    BatchDetailPresenter instance = new BatchDetailPresenter(modelProvider.get(), rootViewProvider.get());
    BatchDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BatchDetailPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    BatchDetailPresenter_MembersInjector.injectBatchList(instance, batchListProvider.get());
    return instance;
  }

  /**
   * Wraps the five providers in a new factory. No provider is called until get().
   */
  public static BatchDetailPresenter_Factory create(Provider<BatchDetailContract.Model> modelProvider, Provider<BatchDetailContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<BatchDetailAdapter> mAdapterProvider, Provider<List<BatchDetailEntity.ListBean>> batchListProvider) {
    return new BatchDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mAdapterProvider, batchListProvider);
  }

  /**
   * The returned presenter has its error handler, adapter and list still null, so
   * BatchDetailPresenter_MembersInjector must fill them before getBatchDetail runs.
   */
  public static BatchDetailPresenter newBatchDetailPresenter(BatchDetailContract.Model model, BatchDetailContract.View rootView) {
    return new BatchDetailPresenter(model, rootView);
  }
}
