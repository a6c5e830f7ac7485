/*
 * Wires the choose-store screen. initialize joins ChooseStoreModel, the module's model and view
 * bindings and five AppComponent services into a presenter provider, and inject sets that
 * presenter on the activity. Bindings made from ChooseStoreModule and the presenter are cached by
 * DoubleCheck per component instance. Application, ImageLoader, AppManager, the error handler and
 * the repository manager are read from AppComponent on every get() through the wrapper classes at
 * the end. The builder needs both the module and the AppComponent, and initialize must assign
 * providers before the factories that take them.
 */
package net.britevel.app.di.component;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.di.module.ChooseStoreModule;
import net.britevel.app.di.module.ChooseStoreModule_ProvideChooseStoreModelFactory;
import net.britevel.app.di.module.ChooseStoreModule_ProvideChooseStoreViewFactory;
import net.britevel.app.mvp.contract.ChooseStoreContract;
import net.britevel.app.mvp.model.ChooseStoreModel;
import net.britevel.app.mvp.model.ChooseStoreModel_Factory;
import net.britevel.app.mvp.presenter.ChooseStorePresenter;
import net.britevel.app.mvp.presenter.ChooseStorePresenter_Factory;
import net.britevel.app.mvp.ui.activity.ChooseStoreActivity;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds ChooseStoreActivity's presenter and injected fields. Each instance holds its own cached
 * bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerChooseStoreComponent implements ChooseStoreComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ChooseStoreModel> chooseStoreModelProvider;

  private Provider<ChooseStoreContract.Model> provideChooseStoreModelProvider;

  private Provider<ChooseStoreContract.View> provideChooseStoreViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Wrapper around appComponent.application(). It, imageLoaderProvider and appManagerProvider are
   * passed only to the presenter factory, so they are first used when the presenter is created.
   */
  private ApplicationProvider applicationProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<ChooseStorePresenter> chooseStorePresenterProvider;

  /**
   * Initialization happens entirely in this constructor, so a component is fully wired as soon as
   * build returns.
   */
  private DaggerChooseStoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The five AppComponent wrappers are independent of each other. All must exist before the
   * presenter factory is created, since that factory keeps the six provider references it is
   * given.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.chooseStoreModelProvider =
        DoubleCheck.provider(ChooseStoreModel_Factory.create(repositoryManagerProvider));

    this.provideChooseStoreModelProvider =
        DoubleCheck.provider(
            ChooseStoreModule_ProvideChooseStoreModelFactory.create(builder.chooseStoreModule, chooseStoreModelProvider));

    this.provideChooseStoreViewProvider =
        DoubleCheck.provider(
            ChooseStoreModule_ProvideChooseStoreViewFactory.create(builder.chooseStoreModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.chooseStorePresenterProvider =
        DoubleCheck.provider(
            ChooseStorePresenter_Factory.create(
                provideChooseStoreModelProvider,
                provideChooseStoreViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ChooseStoreActivity chooseStoreActivity) {
    injectChooseStoreActivity(chooseStoreActivity);
  }

  /**
   * The presenter is created here on first use, which is when the AppComponent wrappers are first
   * called. A null from any of them stops injection with NullPointerException before mPresenter is
   * set.
   */
  private ChooseStoreActivity injectChooseStoreActivity(ChooseStoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, chooseStorePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChooseStoreModule chooseStoreModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null field reaches these checks only if a setter was never called, because the setters
     * reject null. Given the check order, a missing module is reported even when the AppComponent
     * is also missing.
     */
    public ChooseStoreComponent build() {
      if (chooseStoreModule == null) {
        throw new IllegalStateException(ChooseStoreModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseStoreComponent(this);
    }

    public Builder chooseStoreModule(ChooseStoreModule chooseStoreModule) {
      this.chooseStoreModule = Preconditions.checkNotNull(chooseStoreModule);
      return this;
    }

    /**
     * A null AppComponent fails here with NullPointerException. Calling this twice keeps the later
     * value.
     */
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
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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
   * Asks the AppComponent each time and converts a null Application into a NullPointerException
   * with the message below.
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
   * Same lookup pattern for ImageLoader. Nothing is cached, so repeated get() calls return
   * whatever imageLoader() returns at that moment.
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
   * Supplies AppManager on demand, failing with NullPointerException if appManager() returns null.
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
