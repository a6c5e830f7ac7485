/*
 * Supplies the BrandTurnoverContract.Model binding. It hands a BrandTurnoverModel from
 * modelProvider to BrandTurnoverModule.provideBrandTurnoverModel and rejects a null result. The
 * create-then-get path pulls a fresh argument from the provider on each call, while the static
 * proxy takes an argument the caller already has.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.BrandTurnoverContract;
import net.britevel.app.mvp.model.BrandTurnoverModel;

public final class BrandTurnoverModule_ProvideBrandTurnoverModelFactory implements Factory<BrandTurnoverContract.Model> {
    private final BrandTurnoverModule module;
    /**
     * Source of the argument. get asks it once per call, so whether the same model comes back
     * depends on how that provider is bound.
     */
    private final Provider<BrandTurnoverModel> modelProvider;

    public BrandTurnoverModule_ProvideBrandTurnoverModelFactory(BrandTurnoverModule module,
                                                                Provider<BrandTurnoverModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public BrandTurnoverContract.Model get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // method returns null.
        return Preconditions.checkNotNull(
                module.provideBrandTurnoverModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BrandTurnoverModule_ProvideBrandTurnoverModelFactory create(BrandTurnoverModule module,
                                                                              Provider<BrandTurnoverModel> modelProvider) {
        return new BrandTurnoverModule_ProvideBrandTurnoverModelFactory(module, modelProvider);
    }

    public static BrandTurnoverContract.Model proxyProvideBrandTurnoverModel(BrandTurnoverModule instance,
                                                                             BrandTurnoverModel model) {
        return Preconditions.checkNotNull(
                instance.provideBrandTurnoverModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
