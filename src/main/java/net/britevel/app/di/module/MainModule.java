package net.britevel.app.di.module;

import dagger.Module;
import dagger.Provides;

import net.britevel.app.mvp.contract.MainContract;
import net.britevel.app.mvp.model.MainModel;
import net.britevel.arms.di.scope.ActivityScope;

/**
 * Supplies the main screen's view and model. Each binding is activity scoped.
 */
@Module
public class MainModule {
    private MainContract.View view;

    /**
     * 构建 {@link MainModule} 时,将 {@link MainContract.View} 传入,
     * 以供 {@link MainModule} 使用
     *
     * @param view
     */
    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        return model;
    }
}
