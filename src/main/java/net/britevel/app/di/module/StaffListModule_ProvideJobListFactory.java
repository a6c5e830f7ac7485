/*
 * Supplies the List<UserRole> binding from StaffListModule.provideJobList, through get() or the
 * static proxy.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.UserRole;

public final class StaffListModule_ProvideJobListFactory implements Factory<List<UserRole>> {
  private final StaffListModule module;

  public StaffListModule_ProvideJobListFactory(StaffListModule module) {
    this.module = module;
  }

  @Override
  public List<UserRole> get() {
    // Each call to the module yields a new empty ArrayList, so get() itself never returns the same
    // list twice; one shared list depends on the caller keeping the first result.
    return Preconditions.checkNotNull(module.provideJobList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StaffListModule_ProvideJobListFactory create(StaffListModule module) {
    return new StaffListModule_ProvideJobListFactory(module);
  }

  public static List<UserRole> proxyProvideJobList(StaffListModule instance) {
    return Preconditions.checkNotNull(instance.provideJobList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
