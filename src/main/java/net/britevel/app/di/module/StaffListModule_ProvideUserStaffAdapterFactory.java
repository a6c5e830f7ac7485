/*
 * Builds a UserStaffAdapter from the List<UserStaff> in staffsProvider by calling
 * StaffListModule.provideUserStaffAdapter, which constructs a new adapter over the list; the
 * static proxy does the same for a list already in hand.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.UserStaff;
import net.britevel.app.mvp.ui.adapter.UserStaffAdapter;

public final class StaffListModule_ProvideUserStaffAdapterFactory implements Factory<UserStaffAdapter> {
  private final StaffListModule module;

  private final Provider<List<UserStaff>> staffsProvider;

  public StaffListModule_ProvideUserStaffAdapterFactory(StaffListModule module,
      Provider<List<UserStaff>> staffsProvider) {
    this.module = module;
    this.staffsProvider = staffsProvider;
  }

  @Override
  public UserStaffAdapter get() {
    // Each get() constructs a new adapter; with the module's List<UserStaff> binding starting as
    // an empty ArrayList, the adapter is built over an empty list unless something has added to
    // that list before this call.
    return Preconditions.checkNotNull(module.provideUserStaffAdapter(staffsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StaffListModule_ProvideUserStaffAdapterFactory create(StaffListModule module,
      Provider<List<UserStaff>> staffsProvider) {
    return new StaffListModule_ProvideUserStaffAdapterFactory(module, staffsProvider);
  }

  public static UserStaffAdapter proxyProvideUserStaffAdapter(StaffListModule instance,
      List<UserStaff> staffs) {
    return Preconditions.checkNotNull(instance.provideUserStaffAdapter(staffs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
