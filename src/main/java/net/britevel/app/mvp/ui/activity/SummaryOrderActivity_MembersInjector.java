/*
 * Fills the injected fields of `SummaryOrderActivity` from three providers. The presenter goes
 * through the base activity's injector, and the adapter and list are set directly. Each
 * `injectMembers` call takes a value from every provider, so each provider's own scoping decides
 * whether instances are shared.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.presenter.SummaryOrderPresenter;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class SummaryOrderActivity_MembersInjector implements MembersInjector<SummaryOrderActivity> {
    private final Provider<SummaryOrderPresenter> mPresenterProvider;
    private final Provider<TurnoverStatAdapter> turnoverStatAdapterProvider;
    private final Provider<List<TurnoverEntity>> turnoverListProvider;

    public SummaryOrderActivity_MembersInjector(Provider<SummaryOrderPresenter> mPresenterProvider, Provider<TurnoverStatAdapter> turnoverStatAdapterProvider, Provider<List<TurnoverEntity>> turnoverListProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.turnoverStatAdapterProvider = turnoverStatAdapterProvider;
        this.turnoverListProvider = turnoverListProvider;
    }

    public static MembersInjector<SummaryOrderActivity> create(Provider<SummaryOrderPresenter> mPresenterProvider, Provider<TurnoverStatAdapter> turnoverStatAdapterProvider, Provider<List<TurnoverEntity>> turnoverListProvider) {
        return new SummaryOrderActivity_MembersInjector(mPresenterProvider, turnoverStatAdapterProvider, turnoverListProvider);
    }

    @Override
    public void injectMembers(SummaryOrderActivity instance) {
        // `mPresenter` is set through `BaseActivity_MembersInjector` rather than here.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectTurnoverStatAdapter(instance, turnoverStatAdapterProvider.get());
        injectTurnoverList(instance, turnoverListProvider.get());
    }

    /**
     * These write the activity's package-visible fields directly, so those fields cannot become
     * private while this class sets them.
     */
    public static void injectTurnoverStatAdapter(SummaryOrderActivity instance, TurnoverStatAdapter turnoverStatAdapter) {
        instance.turnoverStatAdapter = turnoverStatAdapter;
    }

    public static void injectTurnoverList(SummaryOrderActivity instance, List<TurnoverEntity> turnoverList) {
        instance.turnoverList = turnoverList;
    }
}
