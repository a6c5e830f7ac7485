/*
 * Wires the pay-channel screen, whose activity receives only a presenter. A Builder collects a
 * PayChannelModule and an AppComponent. initialize() chains providers from app-wide services,
 * through the model and the module's view, into the presenter, and inject() sets that presenter on
 * the activity. The screen-level providers are DoubleCheck-wrapped, so within one component each
 * object is created lazily and at most once.
 */
package net.britevel.app.di.component;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.di.module.PayChannelModule;
import net.britevel.app.di.module.PayChannelModule_ProvidePayChannelModelFactory;
import net.britevel.app.di.module.PayChannelModule_ProvidePayChannelViewFactory;
import net.britevel.app.mvp.contract.PayChannelContract;
import net.britevel.app.mvp.model.PayChannelModel;
import net.britevel.app.mvp.model.PayChannelModel_Factory;
import net.britevel.app.mvp.presenter.PayChannelPresenter;
import net.britevel.app.mvp.presenter.PayChannelPresenter_Factory;
import net.britevel.app.mvp.ui.activity.PayChannelActivity;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds PayChannelActivity's presenter and injected fields. Each instance holds its own cached
 * bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerPayChannelComponent implements PayChannelComponent {
  /**
   * Not cached here: each get() forwards to the AppComponent accessor again. The Gson, Application
   * and RxErrorHandler wrappers below behave the same way.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached concrete model built from the repository manager, Gson and Application providers. The
   * module factory exposes it as PayChannelContract.Model.
   */
  private Provider<PayChannelModel> payChannelModelProvider;

  private Provider<PayChannelContract.Model> providePayChannelModelProvider;

  private Provider<PayChannelContract.View> providePayChannelViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<PayChannelPresenter> payChannelPresenterProvider;

  /**
   * Reachable only from Builder.build(), after both inputs have been confirmed non-null.
   */
  private DaggerPayChannelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the provider fields as they stand at the time of the
   * call, so a dependency must be assigned before the line that uses it, or null would be passed
   * in. Nothing on the screen is built yet, because DoubleCheck defers each factory call until the
   * first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.payChannelModelProvider =
        DoubleCheck.provider(PayChannelModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    this.providePayChannelModelProvider =
        DoubleCheck.provider(
            PayChannelModule_ProvidePayChannelModelFactory.create(builder.payChannelModule, payChannelModelProvider));

    this.providePayChannelViewProvider =
        DoubleCheck.provider(
            PayChannelModule_ProvidePayChannelViewFactory.create(builder.payChannelModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    // The arguments are positional and must match the parameter order of
    // PayChannelPresenter_Factory.create.
    this.payChannelPresenterProvider =
        DoubleCheck.provider(
            PayChannelPresenter_Factory.create(
                providePayChannelModelProvider,
                providePayChannelViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(PayChannelActivity payChannelActivity) {
    injectPayChannelActivity(payChannelActivity);
  }

  /**
   * payChannelPresenterProvider is DoubleCheck-wrapped, so repeated inject() calls on one
   * component, even for different activity objects, all set the same presenter instance.
   */
  private PayChannelActivity injectPayChannelActivity(PayChannelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, payChannelPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null immediately with a NullPointerException. build() separately catches
   * any input that was never set.
   */
  public static final class Builder {
    private PayChannelModule payChannelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither input is set, the IllegalStateException names
     * PayChannelModule. Each call returns a new component with fresh caches.
     */
    public PayChannelComponent build() {
      if (payChannelModule == null) {
        throw new IllegalStateException(PayChannelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayChannelComponent(this);
    }

    public Builder payChannelModule(PayChannelModule payChannelModule) {
      this.payChannelModule = Preconditions.checkNotNull(payChannelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns a null from the AppComponent into an immediate NullPointerException with this message.
   * The three classes below follow the same pattern for their own accessors.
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
}
