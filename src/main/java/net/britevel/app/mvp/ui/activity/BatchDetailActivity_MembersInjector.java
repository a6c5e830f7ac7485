/*
 * Fills the injected fields of BatchDetailActivity from two Providers. The presenter is set
 * through the base activity's injector and the adapter through the static helper here. Every
 * injectMembers call asks both providers for an instance, so whether the instances are shared is
 * up to the providers.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.BatchDetailPresenter;
import net.britevel.app.mvp.ui.adapter.BatchDetailAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class BatchDetailActivity_MembersInjector implements MembersInjector<BatchDetailActivity> {
  private final Provider<BatchDetailPresenter> mPresenterProvider;

  private final Provider<BatchDetailAdapter> mAdapterProvider;

  public BatchDetailActivity_MembersInjector(
      Provider<BatchDetailPresenter> mPresenterProvider,
      Provider<BatchDetailAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<BatchDetailActivity> create(
      Provider<BatchDetailPresenter> mPresenterProvider,
      Provider<BatchDetailAdapter> mAdapterProvider) {
    return new BatchDetailActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(BatchDetailActivity instance) {
    // Sets the presenter before the adapter; both must be set before initData runs, since it uses
    // both.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static and assigning the field directly, which works because mAdapter is package-visible and
   * this class is in the same package.
   */
  public static void injectMAdapter(BatchDetailActivity instance, BatchDetailAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
