/*
 * Builds a PhysicalCardRecordAdapter on demand: get() resolves the record list through
 * consumeListProvider, passes it to the module's adapter method and rejects a null adapter with
 * NullPointerException. The static create pairs a module with that provider, and the static proxy
 * takes the list directly, running the same module call and check.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.PhysicalCardRecord;
import net.britevel.app.mvp.ui.adapter.PhysicalCardRecordAdapter;

public final class PhysicalCardDetailModule_ProvidePhysicalCardRecordAdapterFactory
    implements Factory<PhysicalCardRecordAdapter> {
  private final PhysicalCardDetailModule module;

  /**
   * Supplies the List<PhysicalCardRecord> the adapter is built over; the field name differs from
   * the module's parameter name, but only the type decides which binding is used.
   */
  private final Provider<List<PhysicalCardRecord>> consumeListProvider;

  public PhysicalCardDetailModule_ProvidePhysicalCardRecordAdapterFactory(
      PhysicalCardDetailModule module, Provider<List<PhysicalCardRecord>> consumeListProvider) {
    this.module = module;
    this.consumeListProvider = consumeListProvider;
  }

  @Override
  public PhysicalCardRecordAdapter get() {
    return Preconditions.checkNotNull(
        module.providePhysicalCardRecordAdapter(consumeListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhysicalCardDetailModule_ProvidePhysicalCardRecordAdapterFactory create(
      PhysicalCardDetailModule module, Provider<List<PhysicalCardRecord>> consumeListProvider) {
    return new PhysicalCardDetailModule_ProvidePhysicalCardRecordAdapterFactory(
        module, consumeListProvider);
  }

  public static PhysicalCardRecordAdapter proxyProvidePhysicalCardRecordAdapter(
      PhysicalCardDetailModule instance, List<PhysicalCardRecord> consumeList) {
    return Preconditions.checkNotNull(
        instance.providePhysicalCardRecordAdapter(consumeList),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
