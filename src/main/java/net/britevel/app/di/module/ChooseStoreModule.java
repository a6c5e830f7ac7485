/*
 * Dagger module that binds ChooseStoreContract.View to the instance passed to its constructor and
 * ChooseStoreContract.Model to the injected ChooseStoreModel, both under @ActivityScope.
 */
package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import net.britevel.app.mvp.contract.ChooseStoreContract;
import net.britevel.app.mvp.model.ChooseStoreModel;
import net.britevel.arms.di.scope.ActivityScope;

@Module
public class ChooseStoreModule {

    /**
     * Must be non-null by the time the View binding is requested, because that binding rejects
     * null.
     */
    private ChooseStoreContract.View view;

    public ChooseStoreModule(ChooseStoreContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ChooseStoreContract.View provideChooseStoreView() {
        return view;
    }

    @ActivityScope
    @Provides
    ChooseStoreContract.Model provideChooseStoreModel(ChooseStoreModel model) {
        return model;
    }
}
