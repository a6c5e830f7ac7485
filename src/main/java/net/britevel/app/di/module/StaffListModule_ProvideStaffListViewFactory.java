/*
 * Returns the StaffListContract.View that was passed to the StaffListModule constructor, via get()
 * or the static proxy.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.StaffListContract;

public final class StaffListModule_ProvideStaffListViewFactory implements Factory<StaffListContract.View> {
  private final StaffListModule module;

  public StaffListModule_ProvideStaffListViewFactory(StaffListModule module) {
    this.module = module;
  }

  @Override
  public StaffListContract.View get() {
    // The module stores the view without checking it, so a null view passed at construction is
    // first caught here, as a NullPointerException when the view is requested.
    return Preconditions.checkNotNull(module.provideStaffListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StaffListModule_ProvideStaffListViewFactory create(StaffListModule module) {
    return new StaffListModule_ProvideStaffListViewFactory(module);
  }

  public static StaffListContract.View proxyProvideStaffListView(StaffListModule instance) {
    return Preconditions.checkNotNull(instance.provideStaffListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
