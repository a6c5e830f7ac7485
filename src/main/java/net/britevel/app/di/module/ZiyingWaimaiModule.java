package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.mvp.contract.ZiyingWaimaiContract;
import net.britevel.app.mvp.model.ZiyingWaimaiModel;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.ui.adapter.WaimaiOrderAdapter;
import net.britevel.arms.di.scope.ActivityScope;

/**
 * Supplies the self-run takeout / quick-pay order screen's view, model, order list and adapter.
 * Each binding is activity scoped, so the adapter, the presenter and the activity share one list.
 */
@Module
public class ZiyingWaimaiModule {
    private ZiyingWaimaiContract.View view;

    /**
     * 构建 {@link ZiyingWaimaiModule} 时,将 {@link ZiyingWaimaiContract.View} 传入,
     * 以供 {@link ZiyingWaimaiModule} 使用
     *
     * @param view
     */
    public ZiyingWaimaiModule(ZiyingWaimaiContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ZiyingWaimaiContract.View provideZiyingWaimaiView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<WaimaiOrderEntity.WaimaiOrder> provideOrderList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    WaimaiOrderAdapter provideWaimaiOrderAdapter(List<WaimaiOrderEntity.WaimaiOrder> list) {
        return new WaimaiOrderAdapter(list);
    }

    @ActivityScope
    @Provides
    ZiyingWaimaiContract.Model provideZiyingWaimaiModel(ZiyingWaimaiModel model) {
        return model;
    }
}
