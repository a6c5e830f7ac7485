/*
 * Dagger members injector for PayChannelActivity: it holds a PayChannelPresenter provider and, in
 * injectMembers, passes a presenter from it to the base activity's injection, which sets
 * mPresenter.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.PayChannelPresenter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class PayChannelActivity_MembersInjector implements MembersInjector<PayChannelActivity> {
    private final Provider<PayChannelPresenter> mPresenterProvider;

    public PayChannelActivity_MembersInjector(Provider<PayChannelPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PayChannelActivity> create(Provider<PayChannelPresenter> mPresenterProvider) {
        return new PayChannelActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PayChannelActivity instance) {
        // Calls get() once per injection; whether that yields a new presenter depends on the
        // provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
