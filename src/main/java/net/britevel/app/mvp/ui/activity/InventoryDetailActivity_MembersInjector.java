/*
 * Fills the injectable fields of an InventoryDetailActivity from two Dagger providers. The
 * presenter goes through BaseActivity_MembersInjector.injectMPresenter, and the adapter is written
 * straight into mAdapter. The constructor and create only store the providers, and no value is
 * fetched until injectMembers runs. Each injectMembers call then asks both providers for a value,
 * presenter first.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.InventoryDetailPresenter;
import net.britevel.app.mvp.ui.adapter.InventoryDetailAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryDetailActivity_MembersInjector implements MembersInjector<InventoryDetailActivity> {
  private final Provider<InventoryDetailPresenter> mPresenterProvider;

  private final Provider<InventoryDetailAdapter> mAdapterProvider;

  public InventoryDetailActivity_MembersInjector(
      Provider<InventoryDetailPresenter> mPresenterProvider,
      Provider<InventoryDetailAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<InventoryDetailActivity> create(
      Provider<InventoryDetailPresenter> mPresenterProvider,
      Provider<InventoryDetailAdapter> mAdapterProvider) {
    return new InventoryDetailActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(InventoryDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  // Static, so a caller can set the adapter without an injector instance. It writes
  // instance.mAdapter directly, so that field must stay visible to this package.
  public static void injectMAdapter(InventoryDetailActivity instance,
      InventoryDetailAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
