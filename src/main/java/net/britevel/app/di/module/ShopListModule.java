/*
 * Dagger module for the shop list. It returns the View passed to its constructor, exposes
 * ShopListModel as the contract Model, and creates an empty area list, an empty map from String to
 * ShopInfo, and a ShopAreaAdapter built over the area list. All bindings are @FragmentScope, so
 * one component creates each object once, and the adapter gets the same area list instance that
 * other requesters receive.
 */
package net.britevel.app.di.module;

import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.mvp.contract.ShopListContract;
import net.britevel.app.mvp.model.ShopListModel;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.ui.adapter.ShopAreaAdapter;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.arms.di.scope.FragmentScope;

/**
 * ================================================
 * 商户列表对应的Module
 * <p> 需要创建一个返回 View 和 Model 的 Module 以支持 Dagger2
 * <p> Module 的使用, 将 View(V) 和 Model 建立联系, 让 Presenter 可以操作它们
 * ================================================
 */
@dagger.Module
public class ShopListModule {
    private ShopListContract.View view;

    /**
     * 构建ShopListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ShopListModule(ShopListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ShopListContract.View provideShopListView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    ShopListContract.Model provideShopListModel(ShopListModel model) {
        return model;
    }

    @FragmentScope
    @Provides
    List<ShopArea> provideShopAreaList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    Map<String, ShopInfo> provideAllIdWithShopInfoMap() {
        // Starts empty; with @FragmentScope, one map is shared by every requester in the same
        // component.
        return new HashMap<>();
    }

    @FragmentScope
    @Provides
    ShopAreaAdapter provideAreaAdapter(List<ShopArea> shopAreaList) {
        return new ShopAreaAdapter(shopAreaList);
    }
}
