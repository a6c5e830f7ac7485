/*
 * Dagger module that returns the view given at construction, binds the Model contract to
 * BrandSelfSellingModel, and builds a BrandSelfSellingAdapter over an empty list of
 * TakeoutShopIdsEntity.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.mvp.contract.BrandSelfSellingContract;
import net.britevel.app.mvp.model.BrandSelfSellingModel;
import net.britevel.app.mvp.model.entity.TakeoutShopIdsEntity;
import net.britevel.app.mvp.ui.adapter.BrandSelfSellingAdapter;
import net.britevel.arms.di.scope.ActivityScope;

@Module
public class BrandSelfSellingModule {
    private BrandSelfSellingContract.View view;

    public BrandSelfSellingModule(BrandSelfSellingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BrandSelfSellingContract.View provideBrandSelfSellingView() {
        return view;
    }

    @ActivityScope
    @Provides
    BrandSelfSellingAdapter provideBrandTurnoverAdapter(List<TakeoutShopIdsEntity> data) {
        return new BrandSelfSellingAdapter(data);
    }

    @ActivityScope
    @Provides
    List<TakeoutShopIdsEntity> provideBrandShopList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    BrandSelfSellingContract.Model provideBrandSelfSellingModel(BrandSelfSellingModel model) {
        return model;
    }
}
