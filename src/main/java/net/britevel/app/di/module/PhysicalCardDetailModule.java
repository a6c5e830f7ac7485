/*
 * Provides the physical-card detail screen's view, an empty record list, an adapter built over
 * that list, and the concrete model bound to its contract type. All bindings are activity-scoped,
 * so within one scoped component the adapter receives the same list instance that other injection
 * sites of List<PhysicalCardRecord> get.
 */
package net.britevel.app.di.module;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.mvp.contract.PhysicalCardDetailContract;
import net.britevel.app.mvp.model.PhysicalCardDetailModel;
import net.britevel.app.mvp.model.entity.PhysicalCardRecord;
import net.britevel.app.mvp.ui.adapter.PhysicalCardRecordAdapter;
import net.britevel.arms.di.scope.ActivityScope;

@dagger.Module
public class PhysicalCardDetailModule {
    /**
     * Set once by the constructor and returned as is; a null here makes the view factory throw on
     * request.
     */
    private PhysicalCardDetailContract.View view;

    /**
     * 构建PhysicalCardDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public PhysicalCardDetailModule(PhysicalCardDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PhysicalCardDetailContract.View providePhysicalCardDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PhysicalCardRecordAdapter providePhysicalCardRecordAdapter(List<PhysicalCardRecord> list) {
        return new PhysicalCardRecordAdapter(list);
    }

    @ActivityScope
    @Provides
    List<PhysicalCardRecord> providePhysicalCardRecordList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    PhysicalCardDetailContract.Model providePhysicalCardDetailModel(PhysicalCardDetailModel model) {
        return model;
    }
}
