/*
 * Dagger factory that builds OrderDetailMorePresenter in two steps: constructor injection of model
 * and view, then field injection of the RxErrorHandler. Each get resolves all three providers anew
 * and returns a fresh presenter; the factory itself caches nothing.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.OrderDetailMoreContract;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class OrderDetailMorePresenter_Factory implements Factory<OrderDetailMorePresenter> {
  private final Provider<OrderDetailMoreContract.Model> modelProvider;

  private final Provider<OrderDetailMoreContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public OrderDetailMorePresenter_Factory(
      Provider<OrderDetailMoreContract.Model> modelProvider,
      Provider<OrderDetailMoreContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public OrderDetailMorePresenter get() {
    OrderDetailMorePresenter instance = new OrderDetailMorePresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection runs after the constructor, so the handler is still null inside the
    // constructor and only usable once get returns.
    OrderDetailMorePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  /**
   * create only wraps the providers; nothing is resolved until get.
   */
  public static OrderDetailMorePresenter_Factory create(
      Provider<OrderDetailMoreContract.Model> modelProvider,
      Provider<OrderDetailMoreContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new OrderDetailMorePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Builds through the constructor alone; mErrorHandler stays null unless injectMErrorHandler is
   * called afterwards.
   */
  public static OrderDetailMorePresenter newOrderDetailMorePresenter(
      OrderDetailMoreContract.Model model, OrderDetailMoreContract.View rootView) {
    return new OrderDetailMorePresenter(model, rootView);
  }
}
