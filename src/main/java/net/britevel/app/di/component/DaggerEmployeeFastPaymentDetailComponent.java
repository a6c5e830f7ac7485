/*
 * Wires the fast-payment detail screen. Builder collects an EmployeeFastPaymentDetailModule and an
 * AppComponent, and build() checks that both are present before it constructs the component.
 * initialize() then chains providers: from app-wide services (repository manager, Gson,
 * Application) to the model, from the module to the view, and from both to the presenter. Bindings
 * wrapped in DoubleCheck hand out one cached instance per component, while the nested AppComponent
 * bridges ask the app component again on each get(). inject() reads the end of that chain and
 * places the presenter into the activity's mPresenter field.
 */
package net.britevel.app.di.component;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.di.module.EmployeeFastPaymentDetailModule;
import net.britevel.app.di.module.EmployeeFastPaymentDetailModule_ProvideEmployeeFastPaymentDetailModelFactory;
import net.britevel.app.di.module.EmployeeFastPaymentDetailModule_ProvideEmployeeFastPaymentDetailViewFactory;
import net.britevel.app.mvp.contract.EmployeeFastPaymentDetailContract;
import net.britevel.app.mvp.model.EmployeeFastPaymentDetailModel;
import net.britevel.app.mvp.model.EmployeeFastPaymentDetailModel_Factory;
import net.britevel.app.mvp.presenter.EmployeeFastPaymentDetailPresenter;
import net.britevel.app.mvp.presenter.EmployeeFastPaymentDetailPresenter_Factory;
import net.britevel.app.mvp.ui.activity.EmployeeFastPaymentDetailActivity;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds EmployeeFastPaymentDetailActivity's presenter and injected fields. Each instance holds
 * its own cached bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerEmployeeFastPaymentDetailComponent implements EmployeeFastPaymentDetailComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model built from three AppComponent services and cached. It is passed to the module's
   * model factory, which produces the contract-typed Model binding below.
   */
  private Provider<EmployeeFastPaymentDetailModel> employeeFastPaymentDetailModelProvider;

  private Provider<EmployeeFastPaymentDetailContract.Model> provideEmployeeFastPaymentDetailModelProvider;

  private Provider<EmployeeFastPaymentDetailContract.View> provideEmployeeFastPaymentDetailViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<EmployeeFastPaymentDetailPresenter> employeeFastPaymentDetailPresenterProvider;

  private DaggerEmployeeFastPaymentDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the provider fields as they stand at that
   * moment. A provider must therefore be assigned before any line that passes it on. Moving the
   * presenter block above the model or view assignments would hand its factory null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck.provider runs the wrapped factory on the first get() and returns that same
    // object on every later get(), so one model serves this whole component.
    this.employeeFastPaymentDetailModelProvider =
        DoubleCheck.provider(EmployeeFastPaymentDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideEmployeeFastPaymentDetailModelProvider =
        DoubleCheck.provider(
            EmployeeFastPaymentDetailModule_ProvideEmployeeFastPaymentDetailModelFactory.create(builder.employeeFastPaymentDetailModule, employeeFastPaymentDetailModelProvider));

    // The view binding depends only on the module, read from
    // builder.employeeFastPaymentDetailModule, which build() has already checked is non-null.
    this.provideEmployeeFastPaymentDetailViewProvider =
        DoubleCheck.provider(
            EmployeeFastPaymentDetailModule_ProvideEmployeeFastPaymentDetailViewFactory.create(builder.employeeFastPaymentDetailModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // applicationProvider is passed both to the model factory above and to this presenter factory.
    // Because that bridge does not cache, each of them reads AppComponent.application()
    // separately.
    this.employeeFastPaymentDetailPresenterProvider =
        DoubleCheck.provider(
            EmployeeFastPaymentDetailPresenter_Factory.create(
                provideEmployeeFastPaymentDetailModelProvider,
                provideEmployeeFastPaymentDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(EmployeeFastPaymentDetailActivity employeeFastPaymentDetailActivity) {
    injectEmployeeFastPaymentDetailActivity(employeeFastPaymentDetailActivity);
  }

  /**
   * The presenter provider caches, so injecting two activities with the same component gives both
   * of them the same presenter; getting a new presenter requires building a new component.
   */
  private EmployeeFastPaymentDetailActivity injectEmployeeFastPaymentDetailActivity(EmployeeFastPaymentDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, employeeFastPaymentDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two inputs until build(). Each setter rejects null at once through
   * Preconditions.checkNotNull, and calling a setter a second time replaces the earlier value.
   */
  public static final class Builder {
    private EmployeeFastPaymentDetailModule employeeFastPaymentDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if a setter was never called. Each
     * successful call creates a separate component with its own caches, so building twice yields
     * two distinct presenters.
     */
    public EmployeeFastPaymentDetailComponent build() {
      if (employeeFastPaymentDetailModule == null) {
        throw new IllegalStateException(EmployeeFastPaymentDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEmployeeFastPaymentDetailComponent(this);
    }

    public Builder employeeFastPaymentDetailModule(EmployeeFastPaymentDetailModule employeeFastPaymentDetailModule) {
      this.employeeFastPaymentDetailModule = Preconditions.checkNotNull(employeeFastPaymentDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent into this component's provider chain and keeps no instance of its own.
   * Each get() calls repositoryManager() again and throws NullPointerException with the message
   * below if that call returns null.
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
   * Same bridge pattern for gson(): it does no caching of its own, and a null result becomes a
   * NullPointerException.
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

  /**
   * Same bridge for application(). Both the model and the presenter pull through this one object.
   */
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

  /**
   * Same bridge for rxErrorHandler(), used only by the presenter factory.
   */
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
   * Same bridge for imageLoader(), used only by the presenter factory.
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

  /**
   * Same bridge for appManager(), used only by the presenter factory.
   */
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
