/*
 * Dagger module that binds the inventory-detail view and model, an empty
 * List<MaterialLogEntity.ListBean>, and an InventoryDetailAdapter constructed from that list, all
 * under @ActivityScope. The adapter's constructor argument comes from the list binding here, so
 * Dagger must resolve the list before it can build the adapter.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.mvp.contract.InventoryDetailContract;
import net.britevel.app.mvp.model.InventoryDetailModel;
import net.britevel.app.mvp.model.entity.MaterialLogEntity;
import net.britevel.app.mvp.ui.adapter.InventoryDetailAdapter;
import net.britevel.arms.di.scope.ActivityScope;

@Module
public class InventoryDetailModule {

    private InventoryDetailContract.View view;

    public InventoryDetailModule(InventoryDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InventoryDetailContract.View provideInventoryDetailView() {
        return view;
    }

    @ActivityScope
    @Provides
    List<MaterialLogEntity.ListBean> provideMaterialLogEntity() {
        // Starts empty; this module adds nothing to it.
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    InventoryDetailAdapter provideInventoryDetailAdapter(List<MaterialLogEntity.ListBean> listBeans) {
        return new InventoryDetailAdapter(listBeans);
    }


    @ActivityScope
    @Provides
    InventoryDetailContract.Model provideInventoryDetailModel(InventoryDetailModel model) {
        return model;
    }

}
