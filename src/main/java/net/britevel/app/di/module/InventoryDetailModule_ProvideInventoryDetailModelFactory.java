/*
 * Resolves InventoryDetailContract.Model by handing an InventoryDetailModel from modelProvider to
 * InventoryDetailModule.provideInventoryDetailModel, which returns the same object typed as the
 * contract. get pulls the argument from the provider at each call, and the static proxy takes it
 * from the caller. Either path throws NullPointerException if the module method returns null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.InventoryDetailContract;
import net.britevel.app.mvp.model.InventoryDetailModel;

public final class InventoryDetailModule_ProvideInventoryDetailModelFactory implements Factory<InventoryDetailContract.Model> {
    private final InventoryDetailModule module;
    /**
     * Not called in the constructor; the model is requested only when get runs.
     */
    private final Provider<InventoryDetailModel> modelProvider;

    public InventoryDetailModule_ProvideInventoryDetailModelFactory(InventoryDetailModule module,
                                                                    Provider<InventoryDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public InventoryDetailContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideInventoryDetailModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InventoryDetailModule_ProvideInventoryDetailModelFactory create(InventoryDetailModule module,
                                                                                  Provider<InventoryDetailModel> modelProvider) {
        return new InventoryDetailModule_ProvideInventoryDetailModelFactory(module, modelProvider);
    }

    /**
     * Lets code holding the module and a model skip the provider while keeping the same null
     * check.
     */
    public static InventoryDetailContract.Model proxyProvideInventoryDetailModel(InventoryDetailModule instance,
                                                                                 InventoryDetailModel model) {
        return Preconditions.checkNotNull(
                instance.provideInventoryDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
