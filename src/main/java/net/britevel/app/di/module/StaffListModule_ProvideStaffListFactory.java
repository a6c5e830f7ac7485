/*
 * Supplies the List<UserStaff> binding from StaffListModule.provideStaffList, via get() or the
 * static proxy.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.UserStaff;

public final class StaffListModule_ProvideStaffListFactory implements Factory<List<UserStaff>> {
  private final StaffListModule module;

  public StaffListModule_ProvideStaffListFactory(StaffListModule module) {
    this.module = module;
  }

  @Override
  public List<UserStaff> get() {
    // The module returns a new empty ArrayList each time and this factory keeps none of them, so
    // an adapter and other users see one list only if a single result is reused outside this
    // class.
    return Preconditions.checkNotNull(module.provideStaffList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StaffListModule_ProvideStaffListFactory create(StaffListModule module) {
    return new StaffListModule_ProvideStaffListFactory(module);
  }

  public static List<UserStaff> proxyProvideStaffList(StaffListModule instance) {
    return Preconditions.checkNotNull(instance.provideStaffList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
