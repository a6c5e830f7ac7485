/*
 * Creates StoreBusinessPresenter instances for the dependency graph. The model and view go through
 * the constructor. The error handler, app manager, adapter and turnover list are then set on the
 * fields through StoreBusinessPresenter_MembersInjector. Every get() asks each of the six
 * providers again, so any reuse of objects depends on the providers themselves.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.StoreBusinessContract;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;

public final class StoreBusinessPresenter_Factory implements Factory<StoreBusinessPresenter> {
    /**
     * One provider per dependency, stored exactly as passed in, with no null checks.
     */
    private final Provider<StoreBusinessContract.Model> modelProvider;
    private final Provider<StoreBusinessContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<TurnoverStatAdapter> turnoverStatAdapterProvider;
    private final Provider<List<TurnoverEntity>> turnoverListProvider;

    public StoreBusinessPresenter_Factory(
            Provider<StoreBusinessContract.Model> modelProvider,
            Provider<StoreBusinessContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<TurnoverStatAdapter> turnoverStatAdapterProvider,
            Provider<List<TurnoverEntity>> turnoverListProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.turnoverStatAdapterProvider = turnoverStatAdapterProvider;
        this.turnoverListProvider = turnoverListProvider;
    }

    @Override
    public StoreBusinessPresenter get() {
        // Fields are set only after construction returns, so the constructor itself cannot rely on
        // any of the four injected fields.
        StoreBusinessPresenter instance = new StoreBusinessPresenter(modelProvider.get(), rootViewProvider.get());
        StoreBusinessPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        StoreBusinessPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        StoreBusinessPresenter_MembersInjector.injectTurnoverStatAdapter(instance, turnoverStatAdapterProvider.get());
        StoreBusinessPresenter_MembersInjector.injectTurnoverList(instance, turnoverListProvider.get());
        return instance;
    }

    /**
     * Static entry point that only forwards the six providers to the constructor.
     */
    public static StoreBusinessPresenter_Factory create(
            Provider<StoreBusinessContract.Model> modelProvider,
            Provider<StoreBusinessContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<TurnoverStatAdapter> turnoverStatAdapterProvider,
            Provider<List<TurnoverEntity>> turnoverListProvider) {
        return new StoreBusinessPresenter_Factory(
                modelProvider, rootViewProvider, mErrorHandlerProvider, mAppManagerProvider, turnoverStatAdapterProvider, turnoverListProvider);
    }

    /**
     * Builds a presenter from model and view alone; its four injected fields stay null until
     * something injects them.
     */
    public static StoreBusinessPresenter newStoreBusinessPresenter(StoreBusinessContract.Model model, StoreBusinessContract.View rootView) {
        return new StoreBusinessPresenter(model, rootView);
    }
}
