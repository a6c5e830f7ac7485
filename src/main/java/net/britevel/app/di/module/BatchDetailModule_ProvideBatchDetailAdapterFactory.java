/*
 * Dagger factory that builds BatchDetailAdapter by pulling the list from its provider and passing
 * it to the module method. Nothing is cached here, so each get() calls the module again, and any
 * one-instance sharing must come from the component's scoping.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.BatchDetailEntity;
import net.britevel.app.mvp.ui.adapter.BatchDetailAdapter;

public final class BatchDetailModule_ProvideBatchDetailAdapterFactory
    implements Factory<BatchDetailAdapter> {
  private final BatchDetailModule module;

  private final Provider<List<BatchDetailEntity.ListBean>> listProvider;

  public BatchDetailModule_ProvideBatchDetailAdapterFactory(
      BatchDetailModule module, Provider<List<BatchDetailEntity.ListBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public BatchDetailAdapter get() {
    // The list is fetched on every call, and a null adapter from the module throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideBatchDetailAdapter(listProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BatchDetailModule_ProvideBatchDetailAdapterFactory create(
      BatchDetailModule module, Provider<List<BatchDetailEntity.ListBean>> listProvider) {
    return new BatchDetailModule_ProvideBatchDetailAdapterFactory(module, listProvider);
  }

  /**
   * Same check as get(), but for a caller that already holds the list.
   */
  public static BatchDetailAdapter proxyProvideBatchDetailAdapter(
      BatchDetailModule instance, List<BatchDetailEntity.ListBean> list) {
    return Preconditions.checkNotNull(
        instance.provideBatchDetailAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
