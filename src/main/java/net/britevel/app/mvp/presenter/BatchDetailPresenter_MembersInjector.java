/*
 * Sets BatchDetailPresenter's three injected fields. injectMembers reads one value from each
 * provider and assigns the error handler, adapter and batch list in that order. The static inject
 * methods let the factory assign each field directly. Both routes write package-visible fields,
 * which is why this class sits in the presenter's package.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.BatchDetailEntity;
import net.britevel.app.mvp.ui.adapter.BatchDetailAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class BatchDetailPresenter_MembersInjector implements MembersInjector<BatchDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<BatchDetailAdapter> mAdapterProvider;

  private final Provider<List<BatchDetailEntity.ListBean>> batchListProvider;

  public BatchDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<BatchDetailAdapter> mAdapterProvider, Provider<List<BatchDetailEntity.ListBean>> batchListProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.batchListProvider = batchListProvider;
  }

  /**
   * Wraps the three providers. None of them is called until injectMembers runs.
   */
  public static MembersInjector<BatchDetailPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<BatchDetailAdapter> mAdapterProvider, Provider<List<BatchDetailEntity.ListBean>> batchListProvider) {
      return new BatchDetailPresenter_MembersInjector(mErrorHandlerProvider, mAdapterProvider, batchListProvider);
  }

  @Override
  public void injectMembers(BatchDetailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectBatchList(instance, batchListProvider.get());
  }

  /**
   * These helpers overwrite the field unconditionally, with no null check, so a null provider
   * result replaces any earlier value.
   */
  public static void injectMErrorHandler(BatchDetailPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAdapter(BatchDetailPresenter instance, BatchDetailAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * The presenter keeps this exact list instance and clears and refills it on each response, so
   * whatever provides it shares those changes.
   */
  public static void injectBatchList(BatchDetailPresenter instance, List<BatchDetailEntity.ListBean> batchList) {
    instance.batchList = batchList;
  }
}
