/*
 * Dagger module for the takeout statistics screen. It supplies the constructor's View, a
 * TakeoutStatisticsModel typed as the contract Model, and a TakeoutStatistAdapter built on an
 * empty TurnoverEntity list.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.mvp.contract.TakeoutStatisticsContract;
import net.britevel.app.mvp.model.TakeoutStatisticsModel;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TakeoutStatistAdapter;
import net.britevel.arms.di.scope.ActivityScope;

@Module
public class TakeoutStatisticsModule {
    private TakeoutStatisticsContract.View view;

    /**
     * 构建 {@link TakeoutStatisticsModule} 时,将 {@link TakeoutStatisticsContract.View} 传入,
     * 以供 {@link TakeoutStatisticsModule} 使用
     *
     * @param view
     */
    public TakeoutStatisticsModule(TakeoutStatisticsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TakeoutStatisticsContract.View provideTakeoutStatisticsView() {
        return this.view;
    }


    /**
     * Uses the activity-scoped list binding, so within one component the adapter and other
     * injectees get the same list instance.
     */
    @ActivityScope
    @Provides
    TakeoutStatistAdapter provideTakeoutStatistAdapter(List<TurnoverEntity> list) {
        return new TakeoutStatistAdapter(list);
    }

    /**
     * SummaryOrderModule provides this same List<TurnoverEntity> type, so a component installing
     * both modules would hold two bindings for it, which Dagger rejects as a duplicate.
     */
    @ActivityScope
    @Provides
    List<TurnoverEntity> provideTurnoverList() {
        return new ArrayList<>();
    }


    @ActivityScope
    @Provides
    TakeoutStatisticsContract.Model provideTakeoutStatisticsModel(TakeoutStatisticsModel model) {
        return model;
    }
}
