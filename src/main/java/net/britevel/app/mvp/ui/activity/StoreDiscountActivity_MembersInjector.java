/*
 * Fills StoreDiscountActivity's two injected members from Dagger providers: the presenter through
 * the shared BaseActivity injector, and the discount list adapter by direct assignment to its
 * package-visible field.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.StoreDiscountPresenter;
import net.britevel.app.mvp.ui.widget.DiscountDetailDialog;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class StoreDiscountActivity_MembersInjector implements MembersInjector<StoreDiscountActivity> {
  private final Provider<StoreDiscountPresenter> mPresenterProvider;

  private final Provider<DiscountDetailDialog.DialogListAdapter> adapterProvider;

  public StoreDiscountActivity_MembersInjector(
      Provider<StoreDiscountPresenter> mPresenterProvider,
      Provider<DiscountDetailDialog.DialogListAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<StoreDiscountActivity> create(
      Provider<StoreDiscountPresenter> mPresenterProvider,
      Provider<DiscountDetailDialog.DialogListAdapter> adapterProvider) {
    return new StoreDiscountActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(StoreDiscountActivity instance) {
    // Each call asks both providers again, so whether the activity gets a shared or a new instance
    // depends on the providers' scoping.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it simply overwrites the field,
   * replacing any earlier adapter.
   */
  public static void injectAdapter(StoreDiscountActivity instance,
      DiscountDetailDialog.DialogListAdapter adapter) {
    instance.adapter = adapter;
  }
}
