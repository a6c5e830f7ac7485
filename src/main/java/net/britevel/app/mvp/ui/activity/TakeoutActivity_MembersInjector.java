/*
 * Fills the injected fields of a TakeoutActivity from two providers. The presenter goes through
 * the base activity's injector into mPresenter, and the TurnOverAdapter is written straight into
 * the activity's turnOverAdapter field. Each injectMembers call asks both providers for a value.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.TakeoutPresenter;
import net.britevel.app.mvp.ui.adapter.TurnOverAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class TakeoutActivity_MembersInjector implements MembersInjector<TakeoutActivity> {
  private final Provider<TakeoutPresenter> mPresenterProvider;

  private final Provider<TurnOverAdapter> turnOverAdapterProvider;

  public TakeoutActivity_MembersInjector(Provider<TakeoutPresenter> mPresenterProvider,
      Provider<TurnOverAdapter> turnOverAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.turnOverAdapterProvider = turnOverAdapterProvider;
  }

  public static MembersInjector<TakeoutActivity> create(
      Provider<TakeoutPresenter> mPresenterProvider,
      Provider<TurnOverAdapter> turnOverAdapterProvider) {
    return new TakeoutActivity_MembersInjector(mPresenterProvider, turnOverAdapterProvider);
  }

  @Override
  public void injectMembers(TakeoutActivity instance) {
    // The presenter is set first, then the adapter. Each call uses whatever instance its provider
    // returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectTurnOverAdapter(instance, turnOverAdapterProvider.get());
  }

  /**
   * Assigns the field directly, which works because turnOverAdapter in TakeoutActivity is
   * package-private and this class is in the same package.
   */
  public static void injectTurnOverAdapter(TakeoutActivity instance,
      TurnOverAdapter turnOverAdapter) {
    instance.turnOverAdapter = turnOverAdapter;
  }
}
