/*
 * Supplies ChooseStoreActivity with its presenter. The injector holds a Provider for
 * ChooseStorePresenter; each injectMembers call takes a value from it with get and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.ChooseStorePresenter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class ChooseStoreActivity_MembersInjector implements MembersInjector<ChooseStoreActivity> {
  private final Provider<ChooseStorePresenter> mPresenterProvider;

  public ChooseStoreActivity_MembersInjector(Provider<ChooseStorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseStoreActivity> create(
      Provider<ChooseStorePresenter> mPresenterProvider) {
    return new ChooseStoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseStoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
