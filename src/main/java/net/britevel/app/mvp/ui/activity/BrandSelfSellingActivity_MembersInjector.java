/*
 * Fills the injected fields of BrandSelfSellingActivity from two Providers. The presenter is
 * assigned through the base activity's injector, and the list adapter is assigned directly. Every
 * injectMembers call fetches a value from each provider, so whether instances are shared depends
 * on how the providers are scoped.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.BrandSelfSellingPresenter;
import net.britevel.app.mvp.ui.adapter.BrandSelfSellingAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class BrandSelfSellingActivity_MembersInjector implements MembersInjector<BrandSelfSellingActivity> {
  private final Provider<BrandSelfSellingPresenter> mPresenterProvider;

  private final Provider<BrandSelfSellingAdapter> brandSelfSellingAdapterProvider;

  public BrandSelfSellingActivity_MembersInjector(
      Provider<BrandSelfSellingPresenter> mPresenterProvider,
      Provider<BrandSelfSellingAdapter> brandSelfSellingAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.brandSelfSellingAdapterProvider = brandSelfSellingAdapterProvider;
  }

  /**
   * Static factory that simply wraps the two providers; it keeps no state beyond them.
   */
  public static MembersInjector<BrandSelfSellingActivity> create(
      Provider<BrandSelfSellingPresenter> mPresenterProvider,
      Provider<BrandSelfSellingAdapter> brandSelfSellingAdapterProvider) {
    return new BrandSelfSellingActivity_MembersInjector(mPresenterProvider, brandSelfSellingAdapterProvider);
  }

  @Override
  public void injectMembers(BrandSelfSellingActivity instance) {
    // Both fields must be set before initData, which uses the adapter for the list and the
    // presenter in its listeners.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectBrandSelfSellingAdapter(instance, brandSelfSellingAdapterProvider.get());
  }

  /**
   * Static so the field can be set without creating an injector; the direct assignment relies on
   * the field being package-visible in this package.
   */
  public static void injectBrandSelfSellingAdapter(BrandSelfSellingActivity instance,
      BrandSelfSellingAdapter brandSelfSellingAdapter) {
    instance.brandSelfSellingAdapter = brandSelfSellingAdapter;
  }
}
