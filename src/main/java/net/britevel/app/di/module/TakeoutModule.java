/*
 * Dagger module for the takeout screen. It supplies the constructor's View, a TakeoutModel typed
 * as the contract Model, and a TurnOverAdapter built on an empty TurnOverItem list.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.mvp.contract.TakeoutContract;
import net.britevel.app.mvp.model.TakeoutModel;
import net.britevel.app.mvp.ui.adapter.TurnOverAdapter;
import net.britevel.app.v9.turnover.entity.TurnOverItem;
import net.britevel.arms.di.scope.ActivityScope;

@Module
public class TakeoutModule {
    private TakeoutContract.View view;

    /**
     * 构建 {@link TakeoutModule} 时,将 {@link TakeoutContract.View} 传入,
     * 以供 {@link TakeoutModule} 使用
     *
     * @param view
     */
    public TakeoutModule(TakeoutContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TakeoutContract.View provideTakeoutView() {
        return this.view;
    }


    /**
     * This is declared before the list provider it depends on. Dagger wires bindings by type, so
     * the order of methods here has no effect.
     */
    @ActivityScope
    @Provides
    TurnOverAdapter provideTurnOverAdapter(List<TurnOverItem> turnOverItemList) {
        return new TurnOverAdapter(turnOverItemList);
    }

    @ActivityScope
    @Provides
    List<TurnOverItem> provideTurnOverItemList() {
        return new ArrayList<>();
    }

    /**
     * Dagger must be able to construct TakeoutModel itself, since only retyping happens here.
     */
    @ActivityScope
    @Provides
    TakeoutContract.Model provideTakeoutModel(TakeoutModel model) {
        return model;
    }
}
