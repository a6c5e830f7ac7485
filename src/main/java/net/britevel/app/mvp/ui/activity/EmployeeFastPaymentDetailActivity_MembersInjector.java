/*
 * Injects the presenter of an EmployeeFastPaymentDetailActivity through the base activity
 * injector, taking a new value from the provider on each injectMembers call. The presenter is the
 * only field this injector fills; the activity builds its adapter itself.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.EmployeeFastPaymentDetailPresenter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class EmployeeFastPaymentDetailActivity_MembersInjector implements MembersInjector<EmployeeFastPaymentDetailActivity> {
  private final Provider<EmployeeFastPaymentDetailPresenter> mPresenterProvider;

  public EmployeeFastPaymentDetailActivity_MembersInjector(
      Provider<EmployeeFastPaymentDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the single presenter provider.
   */
  public static MembersInjector<EmployeeFastPaymentDetailActivity> create(
      Provider<EmployeeFastPaymentDetailPresenter> mPresenterProvider) {
    return new EmployeeFastPaymentDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EmployeeFastPaymentDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
