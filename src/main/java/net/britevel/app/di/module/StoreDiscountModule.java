/*
 * Dagger module for the store discount screen. It supplies the View given to its constructor, a
 * StoreDiscountModel typed as the contract Model, and an empty DetailEntity list that the dialog
 * adapter is built around. Each binding is activity-scoped, so each is created once per such
 * component, and the adapter and other injectees receive the same list instance.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.mvp.contract.StoreDiscountContract;
import net.britevel.app.mvp.model.StoreDiscountModel;
import net.britevel.app.mvp.ui.widget.DiscountDetailDialog;
import net.britevel.app.v9.turnover.entity.DetailEntity;
import net.britevel.arms.di.scope.ActivityScope;

@Module
public class StoreDiscountModule {
    private StoreDiscountContract.View view;

    /**
     * 构建 {@link StoreDiscountModule} 时,将 {@link StoreDiscountContract.View} 传入,
     * 以供 {@link StoreDiscountModule} 使用
     *
     * @param view
     */
    public StoreDiscountModule(StoreDiscountContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    StoreDiscountContract.View provideStoreDiscountView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    List<DetailEntity> provideDetailEntityList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    DiscountDetailDialog.DialogListAdapter provideDiscountDetailAdapter(List<DetailEntity> list) {
        return new DiscountDetailDialog.DialogListAdapter(list);
    }

    /**
     * Dagger must be able to build StoreDiscountModel on its own; this method only changes its
     * static type.
     */
    @ActivityScope
    @Provides
    StoreDiscountContract.Model provideStoreDiscountModel(StoreDiscountModel model) {
        return model;
    }
}
