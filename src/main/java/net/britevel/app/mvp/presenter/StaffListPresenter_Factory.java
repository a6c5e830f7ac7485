/*
 * Builds StaffListPresenter instances in two steps: constructor injection with the model and view,
 * then field injection through StaffListPresenter_MembersInjector's static methods. Eight
 * providers are stored, two for the constructor and six for the fields, and create() takes them in
 * the same order as the constructor. newStaffListPresenter covers only the first step, so a caller
 * using it must set the fields itself.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.StaffListContract;
import net.britevel.app.mvp.model.entity.UserRole;
import net.britevel.app.mvp.model.entity.UserStaff;
import net.britevel.app.mvp.ui.adapter.UserRoleAdapter;
import net.britevel.app.mvp.ui.adapter.UserStaffAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

/**
 * A factory for creating StaffListPresenter objects.
 */
@SuppressWarnings(value = { "unchecked", "rawtypes" })
public final class StaffListPresenter_Factory implements Factory<StaffListPresenter> {
  // The first two providers feed the constructor. The other six match the presenter's @Inject
  // fields one for one.
  private final Provider<StaffListContract.Model> modelProvider;

  private final Provider<StaffListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<UserStaffAdapter> staffAdapterProvider;

  private final Provider<UserRoleAdapter> staffMenuAdapterProvider;

  private final Provider<List<UserRole>> jobsProvider;

  private final Provider<List<UserStaff>> staffsProvider;

  private final Provider<Map<String, List<UserStaff>>> roleStaffMapProvider;

  public StaffListPresenter_Factory(
      Provider<StaffListContract.Model> modelProvider,
      Provider<StaffListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserStaffAdapter> staffAdapterProvider,
      Provider<UserRoleAdapter> staffMenuAdapterProvider,
      Provider<List<UserRole>> jobsProvider,
      Provider<List<UserStaff>> staffsProvider,
      Provider<Map<String, List<UserStaff>>> roleStaffMapProvider) {  
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.staffAdapterProvider = staffAdapterProvider;
    this.staffMenuAdapterProvider = staffMenuAdapterProvider;
    this.jobsProvider = jobsProvider;
    this.staffsProvider = staffsProvider;
    this.roleStaffMapProvider = roleStaffMapProvider;
  }  

  // Every call constructs a new presenter and asks each provider once. The presenter is returned
  // only after all six fields are set, because its load methods touch every one of them.
  @Override
  public StaffListPresenter get() {
    StaffListPresenter instance = new StaffListPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are assigned in their declaration order. None of the assignments depends on another,
    // so the order does not affect the result.
    StaffListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    StaffListPresenter_MembersInjector.injectStaffAdapter(instance, staffAdapterProvider.get());
    StaffListPresenter_MembersInjector.injectStaffMenuAdapter(instance, staffMenuAdapterProvider.get());
    StaffListPresenter_MembersInjector.injectJobs(instance, jobsProvider.get());
    StaffListPresenter_MembersInjector.injectStaffs(instance, staffsProvider.get());
    StaffListPresenter_MembersInjector.injectRoleStaffMap(instance, roleStaffMapProvider.get());
    return instance;
  }

  // Static entry point that takes the same eight providers, in the same order, as the constructor.
  public static StaffListPresenter_Factory create(
      Provider<StaffListContract.Model> modelProvider,
      Provider<StaffListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<UserStaffAdapter> staffAdapterProvider,
      Provider<UserRoleAdapter> staffMenuAdapterProvider,
      Provider<List<UserRole>> jobsProvider,
      Provider<List<UserStaff>> staffsProvider,
      Provider<Map<String, List<UserStaff>>> roleStaffMapProvider) {
    return new StaffListPresenter_Factory(
        modelProvider, 
        rootViewProvider, 
        mErrorHandlerProvider, 
        staffAdapterProvider, 
        staffMenuAdapterProvider, 
        jobsProvider, 
        staffsProvider, 
        roleStaffMapProvider);
  }

  // Runs only the constructor. The six @Inject fields stay null until they are set, for example
  // with StaffListPresenter_MembersInjector.injectMembers or its static methods.
  public static StaffListPresenter newStaffListPresenter(
      StaffListContract.Model model, StaffListContract.View rootView) {    
    return new StaffListPresenter(model, rootView);
  }
}
