/*
 * Wires the login screen. Builder requires a LoginModule and an AppComponent. initialize() derives
 * the model from the repository manager, and takes the view and an RxPermissions instance from the
 * module. These, with the app's RxErrorHandler, make up the presenter. DoubleCheck caches the
 * model, view, permissions and presenter per component, while the two nested bridges re-read
 * AppComponent on each get(). inject() puts only the presenter into the activity.
 */
package net.britevel.app.di.component;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.di.module.LoginModule;
import net.britevel.app.di.module.LoginModule_ProvideLoginModelFactory;
import net.britevel.app.di.module.LoginModule_ProvideLoginViewFactory;
import net.britevel.app.di.module.LoginModule_ProvideRxPermissionsFactory;
import net.britevel.app.mvp.contract.LoginContract;
import net.britevel.app.mvp.model.LoginModel;
import net.britevel.app.mvp.model.LoginModel_Factory;
import net.britevel.app.mvp.presenter.LoginPresenter;
import net.britevel.app.mvp.presenter.LoginPresenter_Factory;
import net.britevel.app.mvp.ui.activity.LoginActivity;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds LoginActivity's presenter from LoginModule and AppComponent. Scoped bindings are cached
 * per component instance.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LoginModel> loginModelProvider;

  private Provider<LoginContract.Model> provideLoginModelProvider;

  private Provider<LoginContract.View> provideLoginViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * RxPermissions comes from the module and is cached. The presenter receives this provider, so it
   * shares one permissions object for the life of this component.
   */
  private Provider<RxPermissions> provideRxPermissionsProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, because each create call takes the fields' current
   * values. The presenter block therefore has to stay last, after the model, view, error handler
   * and permissions.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.loginModelProvider =
        DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider));

    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginModelFactory.create(builder.loginModule, loginModelProvider));

    this.provideLoginViewProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginViewFactory.create(builder.loginModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.provideRxPermissionsProvider =
        DoubleCheck.provider(
            LoginModule_ProvideRxPermissionsFactory.create(builder.loginModule));

    // The presenter factory receives four providers. Of these, only rxErrorHandlerProvider is
    // uncached, so that value is re-read from AppComponent rather than held here.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                provideLoginModelProvider,
                provideLoginViewProvider,
                rxErrorHandlerProvider,
                provideRxPermissionsProvider));
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  /**
   * The cached presenter provider means repeated inject calls on one component share a single
   * presenter.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the type of whichever input is missing, with the module
     * checked first.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Preconditions.checkNotNull makes a null module fail at this call instead of in build().
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks AppComponent.repositoryManager() on every get() and converts a null answer into
   * NullPointerException.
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
   * Same uncached bridge for rxErrorHandler(), with the same null check.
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
}
