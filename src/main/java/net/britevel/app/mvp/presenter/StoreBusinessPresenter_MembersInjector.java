/*
 * Fills the four @Inject fields of an existing StoreBusinessPresenter from providers.
 * injectMembers pulls one value from each provider and writes it through the static setters. The
 * presenter factory also calls those setters directly after construction. The setters assign
 * package-private fields, so they only work from the presenter's package and overwrite whatever
 * the field held.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;

public final class StoreBusinessPresenter_MembersInjector
        implements MembersInjector<StoreBusinessPresenter> {
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<TurnoverStatAdapter> turnoverStatAdapterProvider;
    private final Provider<List<TurnoverEntity>> turnoverListProvider;

    public StoreBusinessPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<TurnoverStatAdapter> turnoverStatAdapterProvider,
            Provider<List<TurnoverEntity>> turnoverListProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.turnoverStatAdapterProvider = turnoverStatAdapterProvider;
        this.turnoverListProvider = turnoverListProvider;
    }

    /**
     * Only wraps the four providers; nothing is resolved until injectMembers runs.
     */
    public static MembersInjector<StoreBusinessPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<TurnoverStatAdapter> turnoverStatAdapterProvider,
            Provider<List<TurnoverEntity>> turnoverListProvider) {
        return new StoreBusinessPresenter_MembersInjector(
                mErrorHandlerProvider, mAppManagerProvider, turnoverStatAdapterProvider, turnoverListProvider);
    }

    @Override
    public void injectMembers(StoreBusinessPresenter instance) {
        // Order is error handler, app manager, adapter, then list, the same order the factory
        // uses.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectTurnoverStatAdapter(instance, turnoverStatAdapterProvider.get());
        injectTurnoverList(instance, turnoverListProvider.get());
    }

    /**
     * Plain field assignment with no checks; a null argument simply leaves the field null.
     */
    public static void injectMErrorHandler(
            StoreBusinessPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMAppManager(
            StoreBusinessPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectTurnoverStatAdapter(
            StoreBusinessPresenter instance, TurnoverStatAdapter turnoverStatAdapter) {
        instance.turnoverStatAdapter = turnoverStatAdapter;
    }

    public static void injectTurnoverList(
            StoreBusinessPresenter instance, List<TurnoverEntity> turnoverList) {
        instance.turnoverList = turnoverList;
    }
}
