/*
 * Sets the six @Inject fields of a StaffListPresenter after its constructor has run: the error
 * handler, the staff and role adapters, the role and staff lists, and the role-to-staff map.
 * injectMembers reads one value from each stored provider and passes it to the matching static
 * method. The factory calls those static methods directly. Each method assigns a package-visible
 * field, so this class depends on staying in the presenter's package.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.UserRole;
import net.britevel.app.mvp.model.entity.UserStaff;
import net.britevel.app.mvp.ui.adapter.UserRoleAdapter;
import net.britevel.app.mvp.ui.adapter.UserStaffAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

@SuppressWarnings(value = { "unchecked", "rawtypes" })
public final class StaffListPresenter_MembersInjector implements MembersInjector<StaffListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<UserStaffAdapter> staffAdapterProvider;

  private final Provider<UserRoleAdapter> staffMenuAdapterProvider;

  private final Provider<List<UserRole>> jobsProvider;

  private final Provider<List<UserStaff>> staffsProvider;

  private final Provider<Map<String, List<UserStaff>>> roleStaffMapProvider;

  // The providers are stored as given and nothing is read here. Values are fetched only when
  // injectMembers runs.
  public StaffListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserStaffAdapter> staffAdapterProvider,
      Provider<UserRoleAdapter> staffMenuAdapterProvider,
      Provider<List<UserRole>> jobsProvider,
      Provider<List<UserStaff>> staffsProvider,
      Provider<Map<String, List<UserStaff>>> roleStaffMapProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.staffAdapterProvider = staffAdapterProvider;
    this.staffMenuAdapterProvider = staffMenuAdapterProvider;
    this.jobsProvider = jobsProvider;
    this.staffsProvider = staffsProvider;
    this.roleStaffMapProvider = roleStaffMapProvider;
  }

  public static MembersInjector<StaffListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserStaffAdapter> staffAdapterProvider,
      Provider<UserRoleAdapter> staffMenuAdapterProvider,
      Provider<List<UserRole>> jobsProvider,
      Provider<List<UserStaff>> staffsProvider,
      Provider<Map<String, List<UserStaff>>> roleStaffMapProvider) {
    return new StaffListPresenter_MembersInjector(
        mErrorHandlerProvider,
        staffAdapterProvider,
        staffMenuAdapterProvider,
        jobsProvider,
        staffsProvider,
        roleStaffMapProvider);
  }

  @Override
  public void injectMembers(StaffListPresenter instance) {
    // Calling injectMembers twice replaces every field with fresh provider values. It does not
    // merge them into the existing objects.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectStaffAdapter(instance, staffAdapterProvider.get());
    injectStaffMenuAdapter(instance, staffMenuAdapterProvider.get());
    injectJobs(instance, jobsProvider.get());
    injectStaffs(instance, staffsProvider.get());
    injectRoleStaffMap(instance, roleStaffMapProvider.get());
  }

  public static void injectMErrorHandler(StaffListPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectStaffAdapter(StaffListPresenter instance,
      UserStaffAdapter staffAdapter) {
    instance.staffAdapter = staffAdapter;
  }

  public static void injectStaffMenuAdapter(StaffListPresenter instance,
      UserRoleAdapter staffMenuAdapter) {
    instance.staffMenuAdapter = staffMenuAdapter;
  }

  // The presenter clears and refills this list on each role load, so anyone else holding the same
  // list sees those changes.
  public static void injectJobs(StaffListPresenter instance, List<UserRole> jobs) {
    instance.jobs = jobs;
  }

  public static void injectStaffs(StaffListPresenter instance, List<UserStaff> staffs) {
    instance.staffs = staffs;
  }

  // The presenter keys this map by role id plus 'all' and adds or overwrites buckets without ever
  // clearing it. A map shared here keeps entries from earlier loads.
  public static void injectRoleStaffMap(StaffListPresenter instance,
      Map<String, List<UserStaff>> roleStaffMap) {
    instance.roleStaffMap = roleStaffMap;
  }
}
