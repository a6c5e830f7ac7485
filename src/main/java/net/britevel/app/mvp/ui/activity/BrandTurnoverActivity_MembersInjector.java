/*
 * Supplies a BrandTurnoverActivity with its presenter. Each injectMembers call takes one instance
 * from the provider and passes it to the base-activity injector's injectMPresenter.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.BrandTurnoverPresenter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class BrandTurnoverActivity_MembersInjector implements MembersInjector<BrandTurnoverActivity> {
  private final Provider<BrandTurnoverPresenter> mPresenterProvider;

  public BrandTurnoverActivity_MembersInjector(
      Provider<BrandTurnoverPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandTurnoverActivity> create(
      Provider<BrandTurnoverPresenter> mPresenterProvider) {
    return new BrandTurnoverActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandTurnoverActivity instance) {
    // Calls get() again on every injection, so whether two injections share a presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
