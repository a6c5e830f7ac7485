/*
 * Dagger factory for PayChannelPresenter: create stores three providers. Each get builds a new
 * presenter from the resolved model and view, then injects the RxErrorHandler field through
 * PayChannelPresenter_MembersInjector before returning it.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.PayChannelContract;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class PayChannelPresenter_Factory implements Factory<PayChannelPresenter> {
  private final Provider<PayChannelContract.Model> modelProvider;

  private final Provider<PayChannelContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PayChannelPresenter_Factory(
      Provider<PayChannelContract.Model> modelProvider,
      Provider<PayChannelContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public PayChannelPresenter get() {
    PayChannelPresenter instance = new PayChannelPresenter(modelProvider.get(), rootViewProvider.get());
    // Must follow construction, as field injection needs an instance; until this line
    // mErrorHandler is null, and a getNewPayStatistic call would subscribe without a handler.
    PayChannelPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static PayChannelPresenter_Factory create(
      Provider<PayChannelContract.Model> modelProvider,
      Provider<PayChannelContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PayChannelPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Constructs without field injection, leaving mErrorHandler null; callers must set it before
   * requesting statistics.
   */
  public static PayChannelPresenter newPayChannelPresenter(
      PayChannelContract.Model model, PayChannelContract.View rootView) {
    return new PayChannelPresenter(model, rootView);
  }
}
