/*
 * Dagger module that returns the view it was built with, binds the Model contract to
 * BatchDetailModel, and builds the adapter on an empty list. With @ActivityScope, each binding is
 * made once per component instance.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.mvp.contract.BatchDetailContract;
import net.britevel.app.mvp.model.BatchDetailModel;
import net.britevel.app.mvp.model.entity.BatchDetailEntity;
import net.britevel.app.mvp.ui.adapter.BatchDetailAdapter;
import net.britevel.arms.di.scope.ActivityScope;

@Module
public class BatchDetailModule {

    /**
     * A null view makes the view factory throw NullPointerException when the view is requested.
     */
    private BatchDetailContract.View view;

    /**
     * 构建BatchDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BatchDetailModule(BatchDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BatchDetailContract.View provideBatchDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BatchDetailAdapter provideBatchDetailAdapter(List<BatchDetailEntity.ListBean> list) {
        return new BatchDetailAdapter(list);
    }

    @ActivityScope
    @Provides
    List<BatchDetailEntity.ListBean> provideBatchDetailList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    BatchDetailContract.Model provideBatchDetailModel(BatchDetailModel model) {
        return model;
    }
}
