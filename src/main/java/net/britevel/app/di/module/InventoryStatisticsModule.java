/*
 * Dagger module for the inventory statistics screen, activity-scoped. It returns the constructor's
 * view, the contract model backed by InventoryStatisticsModel, a search HashMap, an empty
 * warehouse list, and a WarehouseSelectAdapter built on that list. Scoping makes the adapter and
 * other consumers of List<WarehouseEntity> hold one list instance.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.britevel.app.mvp.contract.InventoryStatisticsContract;
import net.britevel.app.mvp.model.InventoryStatisticsModel;
import net.britevel.app.mvp.model.entity.WarehouseEntity;
import net.britevel.app.mvp.ui.adapter.WarehouseSelectAdapter;
import net.britevel.arms.di.scope.ActivityScope;

@Module
public class InventoryStatisticsModule {
    private InventoryStatisticsContract.View view;

    public InventoryStatisticsModule(InventoryStatisticsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InventoryStatisticsContract.View provideInventoryStatisticsView() {
        return view;
    }

    @ActivityScope
    @Provides
    InventoryStatisticsContract.Model provideInventoryStatisticsModel(InventoryStatisticsModel model) {
        return model;
    }

    /**
     * The binding is for HashMap, not Map, so injection sites must declare HashMap<String, String>
     * to receive it.
     */
    @ActivityScope
    @Provides
    HashMap<String, String> provideSearchMap() {
        // The initial capacity of 1 only sizes the starting table, and the map still grows as keys
        // are added.
        return new HashMap<>(1);
    }

    /**
     * The list parameter comes from provideWarehouseEntity, so under activity scope the adapter
     * and the screen share the same list.
     */
    @ActivityScope
    @Provides
    WarehouseSelectAdapter provideWarehouseSelectAdapter(List<WarehouseEntity> list) {
        return new WarehouseSelectAdapter(list);
    }

    @ActivityScope
    @Provides
    List<WarehouseEntity> provideWarehouseEntity() {
        return new ArrayList<>();
    }

}
