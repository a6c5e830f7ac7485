/*
 * Wraps providePhysicalCardRecordList as a Factory that needs only the module; get() and the
 * static proxy call it and throw NullPointerException if null comes back.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.PhysicalCardRecord;

public final class PhysicalCardDetailModule_ProvidePhysicalCardRecordListFactory
    implements Factory<List<PhysicalCardRecord>> {
  private final PhysicalCardDetailModule module;

  public PhysicalCardDetailModule_ProvidePhysicalCardRecordListFactory(
      PhysicalCardDetailModule module) {
    this.module = module;
  }

  @Override
  public List<PhysicalCardRecord> get() {
    // Calling this get() twice yields two separate empty lists, because the module method creates
    // a new ArrayList each time; any sharing comes from the binding's activity scope, not from
    // this class.
    return Preconditions.checkNotNull(
        module.providePhysicalCardRecordList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhysicalCardDetailModule_ProvidePhysicalCardRecordListFactory create(
      PhysicalCardDetailModule module) {
    return new PhysicalCardDetailModule_ProvidePhysicalCardRecordListFactory(module);
  }

  public static List<PhysicalCardRecord> proxyProvidePhysicalCardRecordList(
      PhysicalCardDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhysicalCardRecordList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
