/*
 * Builds PhysicalCardDetailPresenter for Dagger. It calls the constructor with the model and view
 * from their providers, then sets the error handler, the record adapter and the record list
 * through the static methods of PhysicalCardDetailPresenter_MembersInjector. The field values come
 * from the providers on each get() call, so which instances they are depends on how those
 * providers are bound.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.PhysicalCardDetailContract;
import net.britevel.app.mvp.model.entity.PhysicalCardRecord;
import net.britevel.app.mvp.ui.adapter.PhysicalCardRecordAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class PhysicalCardDetailPresenter_Factory implements Factory<PhysicalCardDetailPresenter> {
  private final Provider<PhysicalCardDetailContract.Model> modelProvider;

  private final Provider<PhysicalCardDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<PhysicalCardRecordAdapter> mRecordAdapterProvider;

  private final Provider<List<PhysicalCardRecord>> consumeListProvider;

  /**
   * Keeps the five providers; none is called until get().
   */
  public PhysicalCardDetailPresenter_Factory(
      Provider<PhysicalCardDetailContract.Model> modelProvider,
      Provider<PhysicalCardDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<PhysicalCardRecordAdapter> mRecordAdapterProvider,
      Provider<List<PhysicalCardRecord>> consumeListProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mRecordAdapterProvider = mRecordAdapterProvider;
    this.consumeListProvider = consumeListProvider;
  }

  /**
   * The constructor runs before field injection, so the presenter's fields are still null inside
   * its constructor.
   */
  @Override
  public PhysicalCardDetailPresenter get() {
    PhysicalCardDetailPresenter instance = new PhysicalCardDetailPresenter(modelProvider.get(), rootViewProvider.get());
    PhysicalCardDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PhysicalCardDetailPresenter_MembersInjector.injectMRecordAdapter(instance, mRecordAdapterProvider.get());
    PhysicalCardDetailPresenter_MembersInjector.injectConsumeList(instance, consumeListProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the five providers in a new factory.
   */
  public static PhysicalCardDetailPresenter_Factory create(
      Provider<PhysicalCardDetailContract.Model> modelProvider,
      Provider<PhysicalCardDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<PhysicalCardRecordAdapter> mRecordAdapterProvider,
      Provider<List<PhysicalCardRecord>> consumeListProvider) {
    return new PhysicalCardDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mRecordAdapterProvider, consumeListProvider);
  }

  /**
   * Calls only the constructor, so the three injected fields stay null unless they are set
   * separately.
   */
  public static PhysicalCardDetailPresenter newPhysicalCardDetailPresenter(
      PhysicalCardDetailContract.Model model, PhysicalCardDetailContract.View rootView) {
    return new PhysicalCardDetailPresenter(model, rootView);
  }
}
