/*
 * Dagger members injector that fills a fragment's presenter and adapter from two providers.
 * injectMembers calls get() on each provider once per injection, so the provider's scope decides
 * whether instances are shared.
 */
package net.britevel.app.mvp.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.InventoryMaterielPresenter;
import net.britevel.app.mvp.ui.adapter.InventoryMaterielAdapter;
import net.britevel.arms.base.BaseFragment_MembersInjector;

public final class InventoryMaterielFragment_MembersInjector implements MembersInjector<InventoryMaterielFragment> {
  private final Provider<InventoryMaterielPresenter> mPresenterProvider;

  private final Provider<InventoryMaterielAdapter> mAdapterProvider;

  public InventoryMaterielFragment_MembersInjector(
      Provider<InventoryMaterielPresenter> mPresenterProvider,
      Provider<InventoryMaterielAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<InventoryMaterielFragment> create(
      Provider<InventoryMaterielPresenter> mPresenterProvider,
      Provider<InventoryMaterielAdapter> mAdapterProvider) {
    return new InventoryMaterielFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(InventoryMaterielFragment instance) {
    // The presenter field lives in the base fragment, so it is set through the base class's
    // injector. The adapter field is package-visible and is assigned directly.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Static entry point, so other generated code can inject the adapter alone.
   */
  public static void injectMAdapter(
      InventoryMaterielFragment instance, InventoryMaterielAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
