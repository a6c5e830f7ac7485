/*
 * Dagger module for the summary order screen. It supplies the constructor's View, a
 * SummaryOrderModel typed as the contract Model, and an empty TurnoverEntity list from which the
 * TurnoverStatAdapter is built. Activity scoping gives one list per component, so the adapter
 * receives the same list instance as any other injectee.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.mvp.contract.SummaryOrderContract;
import net.britevel.app.mvp.model.SummaryOrderModel;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.arms.di.scope.ActivityScope;

@Module
public class SummaryOrderModule {
    private SummaryOrderContract.View view;

    /**
     * 构建 {@link SummaryOrderModule} 时,将 {@link SummaryOrderContract.View} 传入,
     * 以供 {@link SummaryOrderModule} 使用
     *
     * @param view
     */
    public SummaryOrderModule(SummaryOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SummaryOrderContract.View provideSummaryOrderView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    List<TurnoverEntity> provideTurnoverList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    TurnoverStatAdapter provideTurnoverStatAdapter(List<TurnoverEntity> list) {
        return new TurnoverStatAdapter(list);
    }

    @ActivityScope
    @Provides
    SummaryOrderContract.Model provideSummaryOrderModel(SummaryOrderModel model) {
        return model;
    }
}
