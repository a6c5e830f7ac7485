/*
 * Fills a StaffListActivity's injected fields from six providers. The presenter goes in first
 * through the base activity's injector, followed by the two adapters, the role and staff lists and
 * the role-to-staff map. Each injectMembers call takes one value from every provider. Whether two
 * activities share an instance therefore depends on how each provider is scoped. The static inject
 * methods each write a single field and can also be called on their own.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.UserRole;
import net.britevel.app.mvp.model.entity.UserStaff;
import net.britevel.app.mvp.presenter.StaffListPresenter;
import net.britevel.app.mvp.ui.adapter.UserRoleAdapter;
import net.britevel.app.mvp.ui.adapter.UserStaffAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class StaffListActivity_MembersInjector implements MembersInjector<StaffListActivity> {
  /**
   * The presenter field belongs to BaseActivity, so this value is written through the base class's
   * injector and not by a method here.
   */
  private final Provider<StaffListPresenter> mPresenterProvider;

  private final Provider<UserStaffAdapter> staffAdapterProvider;

  private final Provider<UserRoleAdapter> userRoleAdapterProvider;

  private final Provider<List<UserRole>> jobsProvider;

  private final Provider<List<UserStaff>> staffsProvider;

  private final Provider<Map<String, List<UserStaff>>> roleStaffMapProvider;

  public StaffListActivity_MembersInjector(Provider<StaffListPresenter> mPresenterProvider,
      Provider<UserStaffAdapter> staffAdapterProvider,
      Provider<UserRoleAdapter> userRoleAdapterProvider, Provider<List<UserRole>> jobsProvider,
      Provider<List<UserStaff>> staffsProvider,
      Provider<Map<String, List<UserStaff>>> roleStaffMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.staffAdapterProvider = staffAdapterProvider;
    this.userRoleAdapterProvider = userRoleAdapterProvider;
    this.jobsProvider = jobsProvider;
    this.staffsProvider = staffsProvider;
    this.roleStaffMapProvider = roleStaffMapProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<StaffListActivity> create(
      Provider<StaffListPresenter> mPresenterProvider,
      Provider<UserStaffAdapter> staffAdapterProvider,
      Provider<UserRoleAdapter> userRoleAdapterProvider, Provider<List<UserRole>> jobsProvider,
      Provider<List<UserStaff>> staffsProvider,
      Provider<Map<String, List<UserStaff>>> roleStaffMapProvider) {
    return new StaffListActivity_MembersInjector(mPresenterProvider, staffAdapterProvider, userRoleAdapterProvider, jobsProvider, staffsProvider, roleStaffMapProvider);
  }

  @Override
  public void injectMembers(StaffListActivity instance) {
    // mPresenter is declared in the base class, so its injector sets it. The remaining writes are
    // independent of each other and can run in any order.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectStaffAdapter(instance, staffAdapterProvider.get());
    injectUserRoleAdapter(instance, userRoleAdapterProvider.get());
    injectJobs(instance, jobsProvider.get());
    injectStaffs(instance, staffsProvider.get());
    injectRoleStaffMap(instance, roleStaffMapProvider.get());
  }

  public static void injectStaffAdapter(StaffListActivity instance,
      UserStaffAdapter staffAdapter) {
    // A direct field write like this only compiles if the field is not private, which is why the
    // activity's @Inject fields have package access.
    instance.staffAdapter = staffAdapter;
  }

  public static void injectUserRoleAdapter(StaffListActivity instance,
      UserRoleAdapter userRoleAdapter) {
    instance.userRoleAdapter = userRoleAdapter;
  }

  public static void injectJobs(StaffListActivity instance, List<UserRole> jobs) {
    // The list is stored as given, so the activity holds the same object the provider returned.
    instance.jobs = jobs;
  }

  public static void injectStaffs(StaffListActivity instance, List<UserStaff> staffs) {
    instance.staffs = staffs;
  }

  public static void injectRoleStaffMap(StaffListActivity instance,
      Map<String, List<UserStaff>> roleStaffMap) {
    // The map is stored by reference. The activity's role click handler reads this same map
    // object.
    instance.roleStaffMap = roleStaffMap;
  }
}
