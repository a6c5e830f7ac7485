/*
 * Wires the store business feature for Dagger: the view comes in through the constructor, an empty
 * turnover list is created here and a TurnoverStatAdapter is built over it, and StoreBusinessModel
 * is widened to the contract's Model. Every binding is @ActivityScope, so inside one scoped
 * component the adapter is constructed over the same list object that other consumers of
 * List<TurnoverEntity> receive.
 */
package net.britevel.app.di.module;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.mvp.contract.StoreBusinessContract;
import net.britevel.app.mvp.model.StoreBusinessModel;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.arms.di.scope.ActivityScope;

@dagger.Module
public class StoreBusinessModule {
    private StoreBusinessContract.View view;

    /**
     * 构建StoreBusinessModule时,将View的实现类传进来
     */
    public StoreBusinessModule(StoreBusinessContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StoreBusinessContract.View provideStoreBusinessView() {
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
    StoreBusinessContract.Model provideStoreBusinessModel(StoreBusinessModel model) {
        return model;
    }
}
