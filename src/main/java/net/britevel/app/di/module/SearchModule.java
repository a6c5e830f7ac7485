/*
 * Dagger module for the search screen. It hands the View given to its constructor back to the
 * graph and exposes SearchModel as the contract Model. It also creates empty ArrayLists for shop
 * areas, brand shops and history strings, and builds one adapter over each list. Every binding is
 * @ActivityScope, so within one component each list and adapter is created once, and each adapter
 * receives the same list instance that other requesters get.
 */
package net.britevel.app.di.module;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.mvp.contract.SearchContract;
import net.britevel.app.mvp.model.SearchModel;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.ui.adapter.AreaAdapter;
import net.britevel.app.mvp.ui.adapter.HistoryAdapter;
import net.britevel.app.v3.home.BrandShopAdapter;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;
import net.britevel.arms.di.scope.ActivityScope;

/**
 * ================================================
 * Module 的使用, 将 View(V) 和 Model 建立联系, 让 Presenter 可以操作它们
 * ================================================
 */
@dagger.Module
public class SearchModule {
    private SearchContract.View view;

    /**
     * 构建SearchModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SearchModule(SearchContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SearchContract.View provideSearchView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SearchContract.Model provideSearchModel(SearchModel model) {
        return model;
    }

    //     商户筛选适配器
    @ActivityScope
    @Provides
    List<ShopArea> provideShopAreaList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    AreaAdapter provideAreaAdapter(List<ShopArea> shopAreaList) {
        return new AreaAdapter(shopAreaList);
    }

    @Inject
    List<ShopArea> shopAreaList;

    @Inject
    AreaAdapter areaAdapter;

    //     品牌商户列表适配器
    @ActivityScope
    @Provides
    List<BrandShopNewEntity> provideBrandShopNewEntityList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    BrandShopAdapter provideBrandShopAdapter(List<BrandShopNewEntity> brandShopNewEntityList) {
        return new BrandShopAdapter(brandShopNewEntityList);
    }

    @Inject
    List<BrandShopNewEntity> brandShopInfoList;

    @Inject
    BrandShopAdapter mBrandShopAdapter;

    // 搜索历史记录
    @ActivityScope
    @Provides
    List<String> provideHistoryList() {
        // Dagger matches this binding by the type List<String> alone, so every List<String>
        // requested in the component is this list, including historyList and the HistoryAdapter
        // argument.
        return new ArrayList<>();
    }

    //     历史记录适配器
    @ActivityScope
    @Provides
    HistoryAdapter provideHistoryAdapter(List<String> hisList) {
        return new HistoryAdapter(hisList);
    }

    @Inject
    HistoryAdapter mHistoryAdapter;
    @Inject
    List<String> historyList;

}
