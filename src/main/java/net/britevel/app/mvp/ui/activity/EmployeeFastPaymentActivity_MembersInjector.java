/*
 * Fills the injectable fields of an EmployeeFastPaymentActivity from four providers. The presenter
 * is set through the base activity injector, while the adapter, staff list and staff map are
 * written straight into the activity's package-visible fields. Each injectMembers call asks every
 * provider for a value, so whether the activity receives a shared or a fresh object depends on how
 * that provider is scoped. The static inject methods can also be used one at a time to set a
 * single field.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.mvp.presenter.EmployeeFastPaymentPresenter;
import net.britevel.app.mvp.ui.adapter.StaffFastPayAdapter;
import net.britevel.app.v13.employeelist.entity.Staff;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class EmployeeFastPaymentActivity_MembersInjector implements MembersInjector<EmployeeFastPaymentActivity> {
  private final Provider<EmployeeFastPaymentPresenter> mPresenterProvider;

  private final Provider<StaffFastPayAdapter> mAdapterProvider;

  private final Provider<List<Staff>> staffListProvider;

  private final Provider<Map<String, Staff>> staffMapProvider;

  public EmployeeFastPaymentActivity_MembersInjector(
      Provider<EmployeeFastPaymentPresenter> mPresenterProvider,
      Provider<StaffFastPayAdapter> mAdapterProvider,
      Provider<List<Staff>> staffListProvider,
      Provider<Map<String, Staff>> staffMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.staffListProvider = staffListProvider;
    this.staffMapProvider = staffMapProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with these four
   * providers.
   */
  public static MembersInjector<EmployeeFastPaymentActivity> create(
      Provider<EmployeeFastPaymentPresenter> mPresenterProvider,
      Provider<StaffFastPayAdapter> mAdapterProvider, Provider<List<Staff>> staffListProvider,
      Provider<Map<String, Staff>> staffMapProvider) {
    return new EmployeeFastPaymentActivity_MembersInjector(
        mPresenterProvider, mAdapterProvider, staffListProvider, staffMapProvider);
  }

  @Override
  public void injectMembers(EmployeeFastPaymentActivity instance) {
    // The presenter is set first and the three activity fields follow, so by the time injection
    // returns, every one of the four fields holds the value its provider returned.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectStaffList(instance, staffListProvider.get());
    injectStaffMap(instance, staffMapProvider.get());
  }

  /**
   * A plain field write with no check, so a null from the provider is stored as null.
   */
  public static void injectMAdapter(EmployeeFastPaymentActivity instance, StaffFastPayAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectStaffList(EmployeeFastPaymentActivity instance, List<Staff> staffList) {
    instance.staffList = staffList;
  }

  public static void injectStaffMap(EmployeeFastPaymentActivity instance, Map<String, Staff> staffMap) {
    instance.staffMap = staffMap;
  }
}
