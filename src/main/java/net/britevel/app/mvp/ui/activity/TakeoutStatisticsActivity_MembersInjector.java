/*
 * Fills TakeoutStatisticsActivity's injected fields from two providers: the presenter goes through
 * BaseActivity's injector and the adapter is assigned directly. Each injectMembers call asks both
 * providers for a value, so whether the activity gets new or shared instances depends on how those
 * providers are scoped.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.TakeoutStatisticsPresenter;
import net.britevel.app.mvp.ui.adapter.TakeoutStatistAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class TakeoutStatisticsActivity_MembersInjector
    implements MembersInjector<TakeoutStatisticsActivity> {
  private final Provider<TakeoutStatisticsPresenter> mPresenterProvider;

  private final Provider<TakeoutStatistAdapter> turnoverStatAdapterProvider;

  public TakeoutStatisticsActivity_MembersInjector(
      Provider<TakeoutStatisticsPresenter> mPresenterProvider,
      Provider<TakeoutStatistAdapter> turnoverStatAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.turnoverStatAdapterProvider = turnoverStatAdapterProvider;
  }

  public static MembersInjector<TakeoutStatisticsActivity> create(
      Provider<TakeoutStatisticsPresenter> mPresenterProvider,
      Provider<TakeoutStatistAdapter> turnoverStatAdapterProvider) {
    return new TakeoutStatisticsActivity_MembersInjector(mPresenterProvider, turnoverStatAdapterProvider);
  }

  @Override
  public void injectMembers(TakeoutStatisticsActivity instance) {
    // The presenter is set before the adapter; both must be in place before initData uses
    // mPresenter and turnoverStatAdapter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTurnoverStatAdapter(instance, turnoverStatAdapterProvider.get());
  }

  /**
   * Static so a component can inject the adapter without an injector instance; the field is
   * package-private, which lets this same-package class assign it.
   */
  public static void injectTurnoverStatAdapter(
      TakeoutStatisticsActivity instance, TakeoutStatistAdapter turnoverStatAdapter) {
    instance.turnoverStatAdapter = turnoverStatAdapter;
  }
}
