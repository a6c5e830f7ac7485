/*
 * Fills a StoreBusinessActivity's presenter, through the base activity's injector, and its
 * turnover statistics adapter. Each injectMembers call takes one value from each of the two
 * providers, so whether an adapter instance is shared depends on the provider's scope.
 * injectTurnoverStatAdapter can also be called alone to set just the adapter field.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.StoreBusinessPresenter;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class StoreBusinessActivity_MembersInjector implements MembersInjector<StoreBusinessActivity> {
  private final Provider<StoreBusinessPresenter> mPresenterProvider;

  private final Provider<TurnoverStatAdapter> turnoverStatAdapterProvider;

  public StoreBusinessActivity_MembersInjector(
      Provider<StoreBusinessPresenter> mPresenterProvider,
      Provider<TurnoverStatAdapter> turnoverStatAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.turnoverStatAdapterProvider = turnoverStatAdapterProvider;
  }

  public static MembersInjector<StoreBusinessActivity> create(
      Provider<StoreBusinessPresenter> mPresenterProvider,
      Provider<TurnoverStatAdapter> turnoverStatAdapterProvider) {
    return new StoreBusinessActivity_MembersInjector(mPresenterProvider, turnoverStatAdapterProvider);
  }

  @Override
  public void injectMembers(StoreBusinessActivity instance) {
    // mPresenter is a BaseActivity field, so the base injector writes it and the adapter is set
    // after it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTurnoverStatAdapter(instance, turnoverStatAdapterProvider.get());
  }

  public static void injectTurnoverStatAdapter(StoreBusinessActivity instance,
      TurnoverStatAdapter turnoverStatAdapter) {
    // A direct write like this works only because the field is not private.
    instance.turnoverStatAdapter = turnoverStatAdapter;
  }
}
