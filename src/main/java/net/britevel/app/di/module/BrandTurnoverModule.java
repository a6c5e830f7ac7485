/*
 * Dagger module that returns the view it was constructed with and binds the Model contract to
 * BrandTurnoverModel, each once per activity-scoped component.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import net.britevel.app.mvp.contract.BrandTurnoverContract;
import net.britevel.app.mvp.model.BrandTurnoverModel;
import net.britevel.arms.di.scope.ActivityScope;

@Module
public class BrandTurnoverModule {

    private BrandTurnoverContract.View view;

    /**
     * 构建BrandTurnoverModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BrandTurnoverModule(BrandTurnoverContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BrandTurnoverContract.View provideBrandTurnoverView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BrandTurnoverContract.Model provideBrandTurnoverModel(BrandTurnoverModel model) {
        return model;
    }
}
