/*
 * Supplies the order-detail screen's object graph: the view passed in at construction, two empty
 * goods lists, a list adapter built over each list, and the concrete model bound to its contract
 * type. Every binding is activity-scoped, so within one scoped component each adapter receives the
 * same list instance that any other injection site of that list type gets. The two lists are keyed
 * by their full generic types, so they stay separate bindings even though both element classes are
 * named GoodsBean.
 */
package net.britevel.app.di.module;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.mvp.contract.OrderDetailMoreContract;
import net.britevel.app.mvp.model.OrderDetailMoreModel;
import net.britevel.app.mvp.model.entity.GoodsEntity;
import net.britevel.app.mvp.model.entity.WaimaiOrderEntity;
import net.britevel.app.mvp.ui.adapter.CuisineAdapter;
import net.britevel.app.mvp.ui.adapter.OrderDetailAdapter;
import net.britevel.arms.di.scope.ActivityScope;

@dagger.Module
public class OrderDetailMoreModule {
    /**
     * Set once by the constructor and returned unchanged; if null is passed in, the view factory's
     * null check throws when the view is first requested.
     */
    private OrderDetailMoreContract.View view;

    /**
     * 构建OrderDetailMoreModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public OrderDetailMoreModule(OrderDetailMoreContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OrderDetailMoreContract.View provideOrderDetailMoreView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CuisineAdapter provideCuisineAdapter(List<GoodsEntity.GoodsBean> list) {
        return new CuisineAdapter(list);
    }

    @ActivityScope
    @Provides
    List<GoodsEntity.GoodsBean> provideGoodsList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    List<WaimaiOrderEntity.GoodsBean> provideWaimaiOrderEntityGoodsList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    OrderDetailAdapter provideOrderDetailAdapter(List<WaimaiOrderEntity.GoodsBean> list) {
        return new OrderDetailAdapter(list);
    }

    @ActivityScope
    @Provides
    OrderDetailMoreContract.Model provideOrderDetailMoreModel(OrderDetailMoreModel model) {
        return model;
    }
}
