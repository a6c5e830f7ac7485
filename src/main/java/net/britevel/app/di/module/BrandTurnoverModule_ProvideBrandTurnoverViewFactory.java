/*
 * Exposes the view held by BrandTurnoverModule as a Factory for BrandTurnoverContract.View,
 * through either create and get or the static proxy. Both paths refuse a null view.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.BrandTurnoverContract;

public final class BrandTurnoverModule_ProvideBrandTurnoverViewFactory implements Factory<BrandTurnoverContract.View> {
    private final BrandTurnoverModule module;

    public BrandTurnoverModule_ProvideBrandTurnoverViewFactory(BrandTurnoverModule module) {
        this.module = module;
    }

    @Override
    public BrandTurnoverContract.View get() {
        // No provider is involved: the module returns whatever view it holds, and a null one fails
        // here with NullPointerException instead of reaching an injection site.
        return Preconditions.checkNotNull(module.provideBrandTurnoverView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BrandTurnoverModule_ProvideBrandTurnoverViewFactory create(BrandTurnoverModule module) {
        return new BrandTurnoverModule_ProvideBrandTurnoverViewFactory(module);
    }

    public static BrandTurnoverContract.View proxyProvideBrandTurnoverView(BrandTurnoverModule instance) {
        return Preconditions.checkNotNull(instance.provideBrandTurnoverView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
