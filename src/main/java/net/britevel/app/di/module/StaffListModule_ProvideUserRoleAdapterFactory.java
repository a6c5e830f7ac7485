/*
 * Builds a UserRoleAdapter by taking the List<UserRole> from jobsProvider and passing it to
 * StaffListModule.provideUserRoleAdapter, which constructs a new adapter over that list. The
 * static proxy accepts the list directly.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.UserRole;
import net.britevel.app.mvp.ui.adapter.UserRoleAdapter;

public final class StaffListModule_ProvideUserRoleAdapterFactory implements Factory<UserRoleAdapter> {
  private final StaffListModule module;

  private final Provider<List<UserRole>> jobsProvider;

  public StaffListModule_ProvideUserRoleAdapterFactory(StaffListModule module,
      Provider<List<UserRole>> jobsProvider) {
    this.module = module;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public UserRoleAdapter get() {
    // A new adapter is made on every call; the list is read from the provider first, so the
    // adapter is built over whatever list instance the provider hands out at that moment.
    return Preconditions.checkNotNull(module.provideUserRoleAdapter(jobsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StaffListModule_ProvideUserRoleAdapterFactory create(StaffListModule module,
      Provider<List<UserRole>> jobsProvider) {
    return new StaffListModule_ProvideUserRoleAdapterFactory(module, jobsProvider);
  }

  public static UserRoleAdapter proxyProvideUserRoleAdapter(StaffListModule instance,
      List<UserRole> jobs) {
    return Preconditions.checkNotNull(instance.provideUserRoleAdapter(jobs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
