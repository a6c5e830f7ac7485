/*
 * Supplies the Map<String, List<UserStaff>> binding from StaffListModule.provideRoleStaffMap, via
 * get() or the static proxy.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import net.britevel.app.mvp.model.entity.UserStaff;

public final class StaffListModule_ProvideRoleStaffMapFactory implements Factory<Map<String, List<UserStaff>>> {
  private final StaffListModule module;

  public StaffListModule_ProvideRoleStaffMapFactory(StaffListModule module) {
    this.module = module;
  }

  @Override
  public Map<String, List<UserStaff>> get() {
    // provideRoleStaffMap creates a fresh empty HashMap on every call, so two get() calls give two
    // separate maps; the null check can only fail if that method returns null.
    return Preconditions.checkNotNull(module.provideRoleStaffMap(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StaffListModule_ProvideRoleStaffMapFactory create(StaffListModule module) {
    return new StaffListModule_ProvideRoleStaffMapFactory(module);
  }

  public static Map<String, List<UserStaff>> proxyProvideRoleStaffMap(StaffListModule instance) {
    return Preconditions.checkNotNull(instance.provideRoleStaffMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
