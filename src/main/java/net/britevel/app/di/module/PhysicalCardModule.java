/*
 * Supplies the physical-card screen's view, an empty card list with an adapter built over it, an
 * empty String-to-String map and the concrete model bound to its contract type. Each binding is
 * activity-scoped, so one scoped component hands out a single instance of each; in particular, the
 * adapter and any other injection site of List<PhysicalCard> share one list.
 */
package net.britevel.app.di.module;

import dagger.Provides;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.mvp.contract.PhysicalCardContract;
import net.britevel.app.mvp.model.PhysicalCardModel;
import net.britevel.app.mvp.model.entity.PhysicalCard;
import net.britevel.app.mvp.ui.adapter.PhysicalCardAdapter;
import net.britevel.arms.di.scope.ActivityScope;

@dagger.Module
public class PhysicalCardModule {
    private PhysicalCardContract.View view;

    public PhysicalCardModule(PhysicalCardContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PhysicalCardContract.View providePhysicalCardView() {
        return view;
    }

    @ActivityScope
    @Provides
    List<PhysicalCard> providePhysicalCardList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    PhysicalCardAdapter providePhysicalCardAdapter(List<PhysicalCard> list) {
        return new PhysicalCardAdapter(list);
    }

    @ActivityScope
    @Provides
    Map<String, String> providePhysicalCardTypeMap() {
        return new HashMap<>();
    }

    @ActivityScope
    @Provides
    PhysicalCardContract.Model providePhysicalCardModel(PhysicalCardModel model) {
        return model;
    }
}
