/*
 * Dagger member injector for BaseFragment: it holds a Provider for the presenter type and, on
 * injectMembers, takes one presenter from it and writes it to mPresenter through the static
 * injectMPresenter.
 */
package net.britevel.arms.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.arms.mvp.BasePresenter;

public final class BaseFragment_MembersInjector<P extends BasePresenter<?, ?>>
    implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter<?, ?>> MembersInjector<BaseFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    // Each injection calls get again, so the binding's scope decides whether presenters are
    // shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The subclasses' injectors and components call this to set the presenter field, which is
   * declared here.
   */
  public static <P extends BasePresenter<?, ?>> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
