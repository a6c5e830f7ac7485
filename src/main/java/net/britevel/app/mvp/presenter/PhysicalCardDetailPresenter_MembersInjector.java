/*
 * Sets the presenter's three injected fields, the error handler, the record adapter and the record
 * list, from Dagger providers. injectMembers asks each provider once and writes the fields through
 * the static setters. PhysicalCardDetailPresenter_Factory calls those same setters after
 * construction. The setters write the fields directly, which works because they are
 * package-private and this class is in the same package.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.PhysicalCardRecord;
import net.britevel.app.mvp.ui.adapter.PhysicalCardRecordAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class PhysicalCardDetailPresenter_MembersInjector implements MembersInjector<PhysicalCardDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<PhysicalCardRecordAdapter> mRecordAdapterProvider;

  private final Provider<List<PhysicalCardRecord>> consumeListProvider;

  public PhysicalCardDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<PhysicalCardRecordAdapter> mRecordAdapterProvider,
      Provider<List<PhysicalCardRecord>> consumeListProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mRecordAdapterProvider = mRecordAdapterProvider;
    this.consumeListProvider = consumeListProvider;
  }

  public static MembersInjector<PhysicalCardDetailPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<PhysicalCardRecordAdapter> mRecordAdapterProvider,
      Provider<List<PhysicalCardRecord>> consumeListProvider) {
    return new PhysicalCardDetailPresenter_MembersInjector(mErrorHandlerProvider, mRecordAdapterProvider, consumeListProvider);
  }

  /**
   * Asks each provider for its value once and assigns it, in the order of the fields.
   */
  @Override
  public void injectMembers(PhysicalCardDetailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMRecordAdapter(instance, mRecordAdapterProvider.get());
    injectConsumeList(instance, consumeListProvider.get());
  }

  /**
   * Writes the field directly; the factory reuses this static method, so no injector instance is
   * needed.
   */
  public static void injectMErrorHandler(PhysicalCardDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMRecordAdapter(PhysicalCardDetailPresenter instance,
      PhysicalCardRecordAdapter mRecordAdapter) {
    instance.mRecordAdapter = mRecordAdapter;
  }

  public static void injectConsumeList(PhysicalCardDetailPresenter instance,
      List<PhysicalCardRecord> consumeList) {
    instance.consumeList = consumeList;
  }
}
