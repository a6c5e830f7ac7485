/*
 * Assigns the presenter's injected RxErrorHandler field. injectMembers takes a new value from the
 * provider on each call, and the static injectMErrorHandler writes a given handler directly. That
 * direct write works because the field is package-private and this class shares its package.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class OrderDetailMorePresenter_MembersInjector implements MembersInjector<OrderDetailMorePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderDetailMorePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<OrderDetailMorePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderDetailMorePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(OrderDetailMorePresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(OrderDetailMorePresenter instance, RxErrorHandler mErrorHandler) {
    // Overwrites any handler already present; a null argument is stored as given.
    instance.mErrorHandler = mErrorHandler;
  }
}
