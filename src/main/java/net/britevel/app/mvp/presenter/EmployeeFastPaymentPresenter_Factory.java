/*
 * Builds EmployeeFastPaymentPresenter instances from nine providers: two supply the constructor
 * arguments and seven supply the fields set afterwards. get constructs the presenter with the
 * model and the view. It then fills the error handler, application, image loader, app manager,
 * adapter, staff list and staff map through the static setters of
 * EmployeeFastPaymentPresenter_MembersInjector. create is the static way to build the factory, and
 * newEmployeeFastPaymentPresenter builds a presenter without setting any field.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.EmployeeFastPaymentContract;
import net.britevel.app.mvp.ui.adapter.StaffFastPayAdapter;
import net.britevel.app.v13.employeelist.entity.Staff;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

public final class EmployeeFastPaymentPresenter_Factory implements Factory<EmployeeFastPaymentPresenter> {
  private final Provider<EmployeeFastPaymentContract.Model> modelProvider;

  private final Provider<EmployeeFastPaymentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<StaffFastPayAdapter> mAdapterProvider;

  private final Provider<List<Staff>> staffListProvider;

  private final Provider<Map<String, Staff>> staffMapProvider;

  public EmployeeFastPaymentPresenter_Factory(
      Provider<EmployeeFastPaymentContract.Model> modelProvider,
      Provider<EmployeeFastPaymentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<StaffFastPayAdapter> mAdapterProvider,
      Provider<List<Staff>> staffListProvider,
      Provider<Map<String, Staff>> staffMapProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.staffListProvider = staffListProvider;
    this.staffMapProvider = staffMapProvider;
  }

  /**
   * Each call asks every provider again and constructs a new presenter, so whether the adapter,
   * list and map are shared between presenters depends on those providers. The fields are set only
   * after the constructor returns, which means the constructor cannot use them.
   */
  @Override
  public EmployeeFastPaymentPresenter get() {
    EmployeeFastPaymentPresenter instance = new EmployeeFastPaymentPresenter(modelProvider.get(), rootViewProvider.get());
    EmployeeFastPaymentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    EmployeeFastPaymentPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    EmployeeFastPaymentPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    EmployeeFastPaymentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The adapter, list and map are set only here, never in the constructor; without them
    // getAllCodeList would call clear on a null list.
    EmployeeFastPaymentPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    EmployeeFastPaymentPresenter_MembersInjector.injectStaffList(instance, staffListProvider.get());
    EmployeeFastPaymentPresenter_MembersInjector.injectStaffMap(instance, staffMapProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and checks none of them for null.
   */
  public static EmployeeFastPaymentPresenter_Factory create(
      Provider<EmployeeFastPaymentContract.Model> modelProvider,
      Provider<EmployeeFastPaymentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<StaffFastPayAdapter> mAdapterProvider,
      Provider<List<Staff>> staffListProvider,
      Provider<Map<String, Staff>> staffMapProvider) {
    return new EmployeeFastPaymentPresenter_Factory(
        modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, staffListProvider, staffMapProvider);
  }

  /**
   * Only runs the constructor, so all seven injected fields stay null until the members injector
   * sets them, and the loading and scan methods fail if called before that.
   */
  public static EmployeeFastPaymentPresenter newEmployeeFastPaymentPresenter(EmployeeFastPaymentContract.Model model, EmployeeFastPaymentContract.View rootView) {
    return new EmployeeFastPaymentPresenter(model, rootView);
  }
}
