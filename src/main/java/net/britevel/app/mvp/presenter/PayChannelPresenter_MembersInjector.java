/*
 * Fills the error-handler field of a PayChannelPresenter. create wraps a provider, injectMembers
 * asks it for a handler, and the static injectMErrorHandler assigns that handler to the field
 * directly.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class PayChannelPresenter_MembersInjector implements MembersInjector<PayChannelPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public PayChannelPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<PayChannelPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new PayChannelPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PayChannelPresenter instance) {
    // get() runs again on every injectMembers call; whether it yields a new handler each time
    // depends on the provider.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(PayChannelPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
