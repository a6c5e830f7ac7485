/*
 * Produces ChooseStoreContract.Model by passing a ChooseStoreModel from modelProvider through
 * ChooseStoreModule.provideChooseStoreModel, which returns it unchanged, and failing on null.
 * Callers either wrap a module with create and call get, or call the static proxy with a model
 * already in hand.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.ChooseStoreContract;
import net.britevel.app.mvp.model.ChooseStoreModel;

public final class ChooseStoreModule_ProvideChooseStoreModelFactory implements Factory<ChooseStoreContract.Model> {
    private final ChooseStoreModule module;
    private final Provider<ChooseStoreModel> modelProvider;

    public ChooseStoreModule_ProvideChooseStoreModelFactory(ChooseStoreModule module,
                                                            Provider<ChooseStoreModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ChooseStoreContract.Model get() {
        // modelProvider.get() runs before the module method, once per get call; a null return
        // throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideChooseStoreModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ChooseStoreModule_ProvideChooseStoreModelFactory create(ChooseStoreModule module,
                                                                          Provider<ChooseStoreModel> modelProvider) {
        return new ChooseStoreModule_ProvideChooseStoreModelFactory(module, modelProvider);
    }

    /**
     * Same null check as get, but the caller supplies the model, so no provider is consulted.
     */
    public static ChooseStoreContract.Model proxyProvideChooseStoreModel(ChooseStoreModule instance,
                                                                         ChooseStoreModel model) {
        return Preconditions.checkNotNull(
                instance.provideChooseStoreModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
