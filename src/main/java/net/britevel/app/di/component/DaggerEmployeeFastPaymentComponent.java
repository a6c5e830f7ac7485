/*
 * Wires the employee fast-payment screen. initialize builds a provider graph from
 * EmployeeFastPaymentModule and the AppComponent, and inject places the presenter,
 * StaffFastPayAdapter, Staff list and Staff map on the activity. The staff list feeds the adapter
 * factory. List, adapter and map are all cached by DoubleCheck and also handed to the presenter,
 * so the activity and presenter work on the same collections and adapter. EmployeeFastPaymentModel
 * takes the repository manager, Gson and Application. Like the other AppComponent services, these
 * are fetched on every get() rather than cached here. Both builder inputs are required.
 */
package net.britevel.app.di.component;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.di.module.EmployeeFastPaymentModule;
import net.britevel.app.di.module.EmployeeFastPaymentModule_ProvideEmployeeFastPaymentModelFactory;
import net.britevel.app.di.module.EmployeeFastPaymentModule_ProvideEmployeeFastPaymentViewFactory;
import net.britevel.app.di.module.EmployeeFastPaymentModule_ProvideStaffFastPayAdapterFactory;
import net.britevel.app.di.module.EmployeeFastPaymentModule_ProvideStaffListFactory;
import net.britevel.app.di.module.EmployeeFastPaymentModule_ProvideStaffMapFactory;
import net.britevel.app.mvp.contract.EmployeeFastPaymentContract;
import net.britevel.app.mvp.model.EmployeeFastPaymentModel;
import net.britevel.app.mvp.model.EmployeeFastPaymentModel_Factory;
import net.britevel.app.mvp.presenter.EmployeeFastPaymentPresenter;
import net.britevel.app.mvp.presenter.EmployeeFastPaymentPresenter_Factory;
import net.britevel.app.mvp.ui.activity.EmployeeFastPaymentActivity;
import net.britevel.app.mvp.ui.activity.EmployeeFastPaymentActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.StaffFastPayAdapter;
import net.britevel.app.v13.employeelist.entity.Staff;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds EmployeeFastPaymentActivity's presenter and injected fields. Each instance holds its own
 * cached bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerEmployeeFastPaymentComponent implements EmployeeFastPaymentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Created before the model provider because EmployeeFastPaymentModel_Factory receives this
   * wrapper along with the repository manager and application wrappers.
   */
  private GsonProvider gsonProvider;

  /**
   * Both the model factory and the presenter factory receive this one wrapper. Each get() still
   * asks AppComponent anew.
   */
  private ApplicationProvider applicationProvider;

  private Provider<EmployeeFastPaymentModel> employeeFastPaymentModelProvider;

  private Provider<EmployeeFastPaymentContract.Model> provideEmployeeFastPaymentModelProvider;

  private Provider<EmployeeFastPaymentContract.View> provideEmployeeFastPaymentViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Single cached list: the adapter is built from it, the presenter receives it and the activity's
   * staffList field gets it. All three refer to one instance.
   */
  private Provider<List<Staff>> provideStaffListProvider;

  private Provider<StaffFastPayAdapter> provideStaffFastPayAdapterProvider;

  /**
   * Cached separately and built only from the module, whose factory receives no other provider, so
   * the map is not built from the list. The presenter and the activity's staffMap field share this
   * one map.
   */
  private Provider<Map<String, Staff>> provideStaffMapProvider;

  private Provider<EmployeeFastPaymentPresenter> employeeFastPaymentPresenterProvider;

  private DaggerEmployeeFastPaymentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies: the three AppComponent wrappers come before the model, the
   * list before the adapter, and all nine presenter inputs before the presenter. Each factory
   * keeps the provider references passed to create.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.employeeFastPaymentModelProvider =
        DoubleCheck.provider(EmployeeFastPaymentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideEmployeeFastPaymentModelProvider =
        DoubleCheck.provider(
            EmployeeFastPaymentModule_ProvideEmployeeFastPaymentModelFactory.create(builder.employeeFastPaymentModule, employeeFastPaymentModelProvider));

    this.provideEmployeeFastPaymentViewProvider =
        DoubleCheck.provider(
            EmployeeFastPaymentModule_ProvideEmployeeFastPaymentViewFactory.create(builder.employeeFastPaymentModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.provideStaffListProvider =
        DoubleCheck.provider(
            EmployeeFastPaymentModule_ProvideStaffListFactory.create(builder.employeeFastPaymentModule));

    this.provideStaffFastPayAdapterProvider =
        DoubleCheck.provider(
            EmployeeFastPaymentModule_ProvideStaffFastPayAdapterFactory.create(builder.employeeFastPaymentModule, provideStaffListProvider));

    this.provideStaffMapProvider =
        DoubleCheck.provider(
            EmployeeFastPaymentModule_ProvideStaffMapFactory.create(builder.employeeFastPaymentModule));

    // The presenter is cached, so its module-built inputs are obtained at most once per component.
    // The four AppComponent wrappers among its inputs are consulted each time they are called.
    this.employeeFastPaymentPresenterProvider =
        DoubleCheck.provider(
            EmployeeFastPaymentPresenter_Factory.create(
                provideEmployeeFastPaymentModelProvider,
                provideEmployeeFastPaymentViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideStaffFastPayAdapterProvider,
                provideStaffListProvider,
                provideStaffMapProvider));
  }

  @Override
  public void inject(EmployeeFastPaymentActivity employeeFastPaymentActivity) {
    injectEmployeeFastPaymentActivity(employeeFastPaymentActivity);
  }

  /**
   * Creating the presenter builds and caches the list, adapter and map, so the three following
   * lines only read the cached instances. For example, after inject the adapter, staffList and
   * staffMap fields hold the very objects passed to the presenter's factory. A second inject on
   * the same component repeats this with the same objects.
   */
  private EmployeeFastPaymentActivity injectEmployeeFastPaymentActivity(EmployeeFastPaymentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, employeeFastPaymentPresenterProvider.get());
    EmployeeFastPaymentActivity_MembersInjector.injectMAdapter(instance, provideStaffFastPayAdapterProvider.get());
    EmployeeFastPaymentActivity_MembersInjector.injectStaffList(instance, provideStaffListProvider.get());
    EmployeeFastPaymentActivity_MembersInjector.injectStaffMap(instance, provideStaffMapProvider.get());
    return instance;
  }

  public static final class Builder {
    private EmployeeFastPaymentModule employeeFastPaymentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks only catch inputs that were never set, since the setters throw
     * NullPointerException on null. A missing module is reported before a missing AppComponent.
     */
    public EmployeeFastPaymentComponent build() {
      if (employeeFastPaymentModule == null) {
        throw new IllegalStateException(EmployeeFastPaymentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmployeeFastPaymentComponent(this);
    }

    public Builder employeeFastPaymentModule(EmployeeFastPaymentModule employeeFastPaymentModule) {
      // A null argument fails here at once. The module is read only during initialize, so later
      // calls do not affect components already built.
      this.employeeFastPaymentModule = Preconditions.checkNotNull(employeeFastPaymentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * These wrappers keep only the AppComponent reference. Each get() calls the matching
   * AppComponent method and throws NullPointerException with the shown message if it returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson comes from AppComponent on each call. The model factory receives this wrapper, so the
   * lookup happens when the model is created.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * No cache here: ImageLoader and AppManager below are both looked up on AppComponent at each
   * get(), with a null result turned into NullPointerException.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
