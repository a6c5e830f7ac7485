/*
 * Fills the seven injected fields of an EmployeeFastPaymentPresenter that already exists: error
 * handler, application, image loader, app manager, adapter, staff list and staff map.
 * injectMembers fetches one value from each stored provider and passes it to the matching static
 * setter. Each setter assigns the field directly, so those fields must stay non-private.
 * EmployeeFastPaymentPresenter_Factory also calls the static setters on their own, right after it
 * constructs a presenter.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.mvp.ui.adapter.StaffFastPayAdapter;
import net.britevel.app.v13.employeelist.entity.Staff;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

public final class EmployeeFastPaymentPresenter_MembersInjector implements MembersInjector<EmployeeFastPaymentPresenter> {
  /**
   * One provider per injected field, each read again on every call to injectMembers.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<StaffFastPayAdapter> mAdapterProvider;

  private final Provider<List<Staff>> staffListProvider;

  private final Provider<Map<String, Staff>> staffMapProvider;

  public EmployeeFastPaymentPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<StaffFastPayAdapter> mAdapterProvider,
      Provider<List<Staff>> staffListProvider,
      Provider<Map<String, Staff>> staffMapProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.staffListProvider = staffListProvider;
    this.staffMapProvider = staffMapProvider;
  }

  /**
   * Static counterpart of the constructor that returns the injector as the MembersInjector
   * interface.
   */
  public static MembersInjector<EmployeeFastPaymentPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<StaffFastPayAdapter> mAdapterProvider,
      Provider<List<Staff>> staffListProvider,
      Provider<Map<String, Staff>> staffMapProvider) {
    return new EmployeeFastPaymentPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        staffListProvider,
        staffMapProvider);
  }

  /**
   * The order of assignment does not matter to the presenter, because it reads none of these
   * fields until a later method call; each call replaces all seven values.
   */
  @Override
  public void injectMembers(EmployeeFastPaymentPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectStaffList(instance, staffListProvider.get());
    injectStaffMap(instance, staffMapProvider.get());
  }

  public static void injectMErrorHandler(
      EmployeeFastPaymentPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      EmployeeFastPaymentPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      EmployeeFastPaymentPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      EmployeeFastPaymentPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMAdapter(
      EmployeeFastPaymentPresenter instance, StaffFastPayAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Stores the reference as given, so getAllCodeList clears and refills this same list object, and
   * any other holder of it sees those changes.
   */
  public static void injectStaffList(
      EmployeeFastPaymentPresenter instance, List<Staff> staffList) {
    instance.staffList = staffList;
  }

  /**
   * The same holds for the map: getAllCodeList clears it and refills it by staff id, and later
   * lookups by id fill those Staff entries in place.
   */
  public static void injectStaffMap(
      EmployeeFastPaymentPresenter instance, Map<String, Staff> staffMap) {
    instance.staffMap = staffMap;
  }
}
