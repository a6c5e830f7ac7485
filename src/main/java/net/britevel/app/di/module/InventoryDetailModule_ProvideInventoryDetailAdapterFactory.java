/*
 * Produces InventoryDetailAdapter by taking a List<MaterialLogEntity.ListBean> from listProvider
 * and passing it to InventoryDetailModule.provideInventoryDetailAdapter, which constructs the
 * adapter around it. A caller either builds the factory with create and calls get, or uses the
 * static proxy with a list it already holds. Both paths reject a null adapter with
 * NullPointerException.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.MaterialLogEntity;
import net.britevel.app.mvp.ui.adapter.InventoryDetailAdapter;

public final class InventoryDetailModule_ProvideInventoryDetailAdapterFactory implements Factory<InventoryDetailAdapter> {
    private final InventoryDetailModule module;
    /**
     * Asked for a list on each get call, before the adapter is constructed.
     */
    private final Provider<List<MaterialLogEntity.ListBean>> listProvider;

    public InventoryDetailModule_ProvideInventoryDetailAdapterFactory(InventoryDetailModule module,
                                                                      Provider<List<MaterialLogEntity.ListBean>> listProvider) {
        this.module = module;
        this.listProvider = listProvider;
    }

    @Override
    public InventoryDetailAdapter get() {
        // Each call returns a new adapter from the module method, since nothing is cached in this
        // factory.
        return Preconditions.checkNotNull(
                module.provideInventoryDetailAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InventoryDetailModule_ProvideInventoryDetailAdapterFactory create(InventoryDetailModule module,
                                                                                    Provider<List<MaterialLogEntity.ListBean>> listProvider) {
        return new InventoryDetailModule_ProvideInventoryDetailAdapterFactory(module, listProvider);
    }

    public static InventoryDetailAdapter proxyProvideInventoryDetailAdapter(InventoryDetailModule instance,
                                                                            List<MaterialLogEntity.ListBean> listBeans) {
        return Preconditions.checkNotNull(
                instance.provideInventoryDetailAdapter(listBeans), "Cannot return null from a non-@Nullable @Provides method");
    }
}
