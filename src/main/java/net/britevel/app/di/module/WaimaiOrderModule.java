package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.mvp.contract.WaimaiOrderContract;
import net.britevel.app.mvp.model.WaimaiOrderModel;
import net.britevel.app.mvp.model.entity.ElemeOrder;
import net.britevel.app.mvp.ui.adapter.ElemeOrderAdapter;
import net.britevel.arms.di.scope.ActivityScope;

/**
 * Supplies the platform takeout order screen's view, model, order list and adapter. Each binding
 * is activity scoped, so the adapter, the presenter and the activity share one order list.
 */
@Module
public class WaimaiOrderModule {
    private WaimaiOrderContract.View view;

    /**
     * 构建 {@link WaimaiOrderModule} 时,将 {@link WaimaiOrderContract.View} 传入,
     * 以供 {@link WaimaiOrderModule} 使用
     *
     * @param view
     */
    public WaimaiOrderModule(WaimaiOrderContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WaimaiOrderContract.View provideWaimaiOrderView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    List<ElemeOrder.ElemeOrderDetail> provideOrderList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    ElemeOrderAdapter provideElemeOrderAdapter(List<ElemeOrder.ElemeOrderDetail> list) {
        return new ElemeOrderAdapter(list);
    }

    @ActivityScope
    @Provides
    WaimaiOrderContract.Model provideWaimaiOrderModel(WaimaiOrderModel model) {
        return model;
    }
}
