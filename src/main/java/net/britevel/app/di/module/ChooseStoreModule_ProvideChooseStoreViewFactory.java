/*
 * Adapts ChooseStoreModule's view binding to a Factory. get and the static proxy both read the
 * view the module was constructed with and throw NullPointerException if it is null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.ChooseStoreContract;

public final class ChooseStoreModule_ProvideChooseStoreViewFactory implements Factory<ChooseStoreContract.View> {
    private final ChooseStoreModule module;

    /**
     * Keeps only the module. The view is read from it at each get call, so a module whose view is
     * null fails at that point.
     */
    public ChooseStoreModule_ProvideChooseStoreViewFactory(ChooseStoreModule module) {
        this.module = module;
    }

    @Override
    public ChooseStoreContract.View get() {
        return Preconditions.checkNotNull(module.provideChooseStoreView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ChooseStoreModule_ProvideChooseStoreViewFactory create(ChooseStoreModule module) {
        return new ChooseStoreModule_ProvideChooseStoreViewFactory(module);
    }

    public static ChooseStoreContract.View proxyProvideChooseStoreView(ChooseStoreModule instance) {
        return Preconditions.checkNotNull(instance.provideChooseStoreView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
