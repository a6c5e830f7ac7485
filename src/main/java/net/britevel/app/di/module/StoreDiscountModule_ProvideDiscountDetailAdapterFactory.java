/*
 * Builds the discount detail dialog's list adapter. get() first asks listProvider for a
 * List<DetailEntity>, hands it to StoreDiscountModule.provideDiscountDetailAdapter, and throws a
 * NullPointerException if the module returns null. Whether the adapter sees the list other classes
 * receive depends entirely on the provider passed to create.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.ui.widget.DiscountDetailDialog;
import net.britevel.app.v9.turnover.entity.DetailEntity;

public final class StoreDiscountModule_ProvideDiscountDetailAdapterFactory implements Factory<DiscountDetailDialog.DialogListAdapter> {
  private final StoreDiscountModule module;

  /**
   * Read on every get(), so a non-caching provider here gives each new adapter its own fresh list.
   */
  private final Provider<List<DetailEntity>> listProvider;

  public StoreDiscountModule_ProvideDiscountDetailAdapterFactory(
      StoreDiscountModule module, Provider<List<DetailEntity>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public DiscountDetailDialog.DialogListAdapter get() {
    return Preconditions.checkNotNull(
        module.provideDiscountDetailAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreDiscountModule_ProvideDiscountDetailAdapterFactory create(
      StoreDiscountModule module, Provider<List<DetailEntity>> listProvider) {
    return new StoreDiscountModule_ProvideDiscountDetailAdapterFactory(module, listProvider);
  }

  /**
   * Variant that takes an already resolved list instead of a provider.
   */
  public static DiscountDetailDialog.DialogListAdapter proxyProvideDiscountDetailAdapter(
      StoreDiscountModule instance, List<DetailEntity> list) {
    return Preconditions.checkNotNull(
        instance.provideDiscountDetailAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
