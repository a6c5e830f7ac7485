/*
 * Builds the staff list screen's object graph from a StaffListModule and an AppComponent given to
 * the builder. It holds two list-and-adapter pairs and a map, each cached by DoubleCheck. The
 * staff list feeds the UserStaff adapter, the role list feeds the UserRole adapter, and the map
 * comes from the module alone. The presenter is created from the model, view and error handler
 * plus all five of those providers. inject then gives the activity that presenter and the very
 * same adapters, lists and map, so changes made through one holder are visible to the other.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.di.module.StaffListModule;
import net.britevel.app.di.module.StaffListModule_ProvideJobListFactory;
import net.britevel.app.di.module.StaffListModule_ProvideRoleStaffMapFactory;
import net.britevel.app.di.module.StaffListModule_ProvideStaffListFactory;
import net.britevel.app.di.module.StaffListModule_ProvideStaffListModelFactory;
import net.britevel.app.di.module.StaffListModule_ProvideStaffListViewFactory;
import net.britevel.app.di.module.StaffListModule_ProvideUserRoleAdapterFactory;
import net.britevel.app.di.module.StaffListModule_ProvideUserStaffAdapterFactory;
import net.britevel.app.mvp.contract.StaffListContract;
import net.britevel.app.mvp.model.StaffListModel;
import net.britevel.app.mvp.model.StaffListModel_Factory;
import net.britevel.app.mvp.model.entity.UserRole;
import net.britevel.app.mvp.model.entity.UserStaff;
import net.britevel.app.mvp.presenter.StaffListPresenter;
import net.britevel.app.mvp.presenter.StaffListPresenter_Factory;
import net.britevel.app.mvp.ui.activity.StaffListActivity;
import net.britevel.app.mvp.ui.activity.StaffListActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.UserRoleAdapter;
import net.britevel.app.mvp.ui.adapter.UserStaffAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.IRepositoryManager;

public final class DaggerStaffListComponent implements StaffListComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<StaffListModel> staffListModelProvider;

  private Provider<StaffListContract.Model> provideStaffListModelProvider;

  private Provider<StaffListContract.View> provideStaffListViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Shared staff list: the staff adapter factory, the presenter factory and injectStaffs all read
   * this one cached provider.
   */
  private Provider<List<UserStaff>> provideStaffListProvider;

  private Provider<UserStaffAdapter> provideUserStaffAdapterProvider;

  /**
   * A list of UserRole, supplied by the module and reused by the role adapter factory, the
   * presenter factory and injectJobs.
   */
  private Provider<List<UserRole>> provideJobListProvider;

  private Provider<UserRoleAdapter> provideUserRoleAdapterProvider;

  /**
   * Map from String keys to lists of UserStaff; built only from the module and handed to both the
   * presenter and the activity.
   */
  private Provider<Map<String, List<UserStaff>>> provideRoleStaffMapProvider;

  private Provider<StaffListPresenter> staffListPresenterProvider;

  private DaggerStaffListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call captures the field values
   * it is passed. The staff list is assigned before the staff adapter and the role list before the
   * role adapter, and the presenter comes last.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.staffListModelProvider =
        DoubleCheck.provider(StaffListModel_Factory.create(repositoryManagerProvider));

    this.provideStaffListModelProvider =
        DoubleCheck.provider(
            StaffListModule_ProvideStaffListModelFactory.create(
                builder.staffListModule, staffListModelProvider));

    this.provideStaffListViewProvider =
        DoubleCheck.provider(
            StaffListModule_ProvideStaffListViewFactory.create(builder.staffListModule));

    this.rxErrorHandlerProvider =
            new RxErrorHandlerProvider(builder.appComponent);

    this.provideStaffListProvider =
            DoubleCheck.provider(
                    StaffListModule_ProvideStaffListFactory.create(builder.staffListModule));

    // The staff adapter is wired to the cached staff list provider, so it is tied to the same list
    // the activity receives as its staffs field.
    this.provideUserStaffAdapterProvider =
            DoubleCheck.provider(
                    StaffListModule_ProvideUserStaffAdapterFactory.create(
                            builder.staffListModule, provideStaffListProvider));

    this.provideJobListProvider =
            DoubleCheck.provider(
                    StaffListModule_ProvideJobListFactory.create(builder.staffListModule));

    // Pairs the role adapter with the role list provider assigned just above; swapping these two
    // steps would pass a null provider.
    this.provideUserRoleAdapterProvider =
            DoubleCheck.provider(
                    StaffListModule_ProvideUserRoleAdapterFactory.create(builder.staffListModule, provideJobListProvider));

    this.provideRoleStaffMapProvider =
            DoubleCheck.provider(
                    StaffListModule_ProvideRoleStaffMapFactory.create(builder.staffListModule));

    // Eight providers go in, and all except the error handler are cached. A single presenter per
    // component therefore sees the same two adapters, two lists and map as the activity.
    this.staffListPresenterProvider =
        DoubleCheck.provider(
            StaffListPresenter_Factory.create(
                provideStaffListModelProvider,
                provideStaffListViewProvider,
                rxErrorHandlerProvider,
                provideUserStaffAdapterProvider,
                provideUserRoleAdapterProvider,
                provideJobListProvider,
                provideStaffListProvider,
                provideRoleStaffMapProvider));
  }

  @Override
  public void inject(StaffListActivity staffListActivity) {
    injectStaffListActivity(staffListActivity);
  }

  private StaffListActivity injectStaffListActivity(StaffListActivity instance) {
    // The presenter is fetched first, then five shared objects; each later get returns an already
    // cached instance once one exists, so their order has no effect on identity.
    BaseActivity_MembersInjector.injectMPresenter(instance, staffListPresenterProvider.get());
    StaffListActivity_MembersInjector.injectStaffAdapter(instance, provideUserStaffAdapterProvider.get());
    StaffListActivity_MembersInjector.injectUserRoleAdapter(instance, provideUserRoleAdapterProvider.get());
    StaffListActivity_MembersInjector.injectJobs(instance, provideJobListProvider.get());
    StaffListActivity_MembersInjector.injectStaffs(instance, provideStaffListProvider.get());
    StaffListActivity_MembersInjector.injectRoleStaffMap(instance, provideRoleStaffMapProvider.get());
    return instance;
  }

  public static final class Builder {
    private StaffListModule staffListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is required before the AppComponent is even checked; either missing piece raises
     * IllegalStateException with the class name followed by must be set.
     */
    public StaffListComponent build() {
      if (staffListModule == null) {
        throw new IllegalStateException(StaffListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStaffListComponent(this);
    }

    public Builder staffListModule(StaffListModule staffListModule) {
      // A null module fails here with NullPointerException from checkNotNull, so build never sees
      // a null.
      this.staffListModule = Preconditions.checkNotNull(staffListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Not cached; each call asks the AppComponent and turns a null answer into a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // The error handler goes to the presenter factory through this uncached, null-guarded
      // lookup.
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
