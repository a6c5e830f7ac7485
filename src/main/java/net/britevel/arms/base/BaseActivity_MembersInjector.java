/*
 * Dagger member injector for BaseActivity: it holds a Provider for the presenter type and, on
 * injectMembers, takes one presenter from it and stores it in mPresenter through the static
 * injectMPresenter.
 */
package net.britevel.arms.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.arms.mvp.BasePresenter;

public final class BaseActivity_MembersInjector<P extends BasePresenter<?, ?>>
    implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter<?, ?>> MembersInjector<BaseActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // Each call asks the provider again; whether that gives a new or a shared presenter depends on
    // the binding's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The subclasses' injectors call this to set the presenter field, which is declared here.
   */
  public static <P extends BasePresenter<?, ?>> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
