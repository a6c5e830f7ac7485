/*
 * Dagger module for the inventory materiel screen. It returns the view given to its constructor, a
 * fresh search map, a fresh empty stock-stat list, an adapter built on that list, and the contract
 * model backed by InventoryMaterielModel. Every binding is @FragmentScope, so within one component
 * each is created once and shared, and the adapter receives the same list instance that other
 * injection sites get.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.mvp.contract.InventoryMaterielContract;
import net.britevel.app.mvp.model.InventoryMaterielModel;
import net.britevel.app.mvp.model.entity.StockStatEntity;
import net.britevel.app.mvp.ui.adapter.InventoryMaterielAdapter;
import net.britevel.arms.di.scope.FragmentScope;

/**
 * 如果你看不懂这个类的意思,说彻底点就是 ===> 为 InventoryMaterielContract.View 提供所需实例的类
 */
@Module
public class InventoryMaterielModule {
    /**
     * Set only by the constructor, so the module must be built with the screen's view before the
     * component is assembled.
     */
    private InventoryMaterielContract.View view;

    /**
     * 构建InventoryMaterielModule时,将View的实现类传进来,这样就可以通过 provideInventoryMaterielView()
     * 提供View的实现类
     *
     * @param view InventoryMaterielContract.View
     */
    public InventoryMaterielModule(InventoryMaterielContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    InventoryMaterielContract.View provideInventoryMaterielView() {
        return view;
    }

    @FragmentScope
    @Provides
    Map<String, String> provideSearchMap() {
        // Starts empty, and being scoped, one map is shared by everything in the component that
        // injects Map<String, String>.
        return new HashMap<>();
    }

    @FragmentScope
    @Provides
    List<StockStatEntity.ListBean> provideStockStatList() {
        return new ArrayList<>();
    }

    /**
     * Dagger fills the parameter from provideStockStatList, so the adapter and other holders of
     * that scoped list share one object.
     */
    @FragmentScope
    @Provides
    InventoryMaterielAdapter provideInventoryMaterielAdapter(List<StockStatEntity.ListBean> list) {
        return new InventoryMaterielAdapter(list);
    }

    /**
     * Dagger supplies the concrete InventoryMaterielModel, and this method only exposes it under
     * the contract interface.
     */
    @FragmentScope
    @Provides
    InventoryMaterielContract.Model provideInventoryMaterielModel(InventoryMaterielModel model) {
        return model;
    }

}
