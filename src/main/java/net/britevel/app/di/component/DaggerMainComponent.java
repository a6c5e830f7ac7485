/*
 * Wires the main screen from a MainModule and an AppComponent. initialize() turns the repository
 * manager into a cached model, and takes the view from the module. It then gives model, view, the
 * app's RxErrorHandler and its AppManager to a cached presenter. The error handler and app manager
 * pass through bridges that keep nothing and query AppComponent on each get(). inject() writes
 * that presenter into the activity's mPresenter field and nothing else.
 */
package net.britevel.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.di.module.MainModule;
import net.britevel.app.di.module.MainModule_ProvideMainModelFactory;
import net.britevel.app.di.module.MainModule_ProvideMainViewFactory;
import net.britevel.app.mvp.contract.MainContract;
import net.britevel.app.mvp.model.MainModel;
import net.britevel.app.mvp.model.MainModel_Factory;
import net.britevel.app.mvp.presenter.MainPresenter;
import net.britevel.app.mvp.presenter.MainPresenter_Factory;
import net.britevel.app.mvp.ui.activity.MainActivity;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds MainActivity's presenter from MainModule and AppComponent. Scoped bindings are cached per
 * component instance.
 */
public final class DaggerMainComponent implements MainComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainContract.Model> provideMainModelProvider;

  private Provider<MainContract.View> provideMainViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Uncached bridge to AppComponent.appManager(). It is passed only to the presenter factory, so
   * the model never sees the app manager.
   */
  private AppManagerProvider appManagerProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call copies the provider fields it receives at that moment. For that reason the
   * presenter assignment must follow all four of its inputs, or it would be handed null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck runs MainModel_Factory once, on the first get(), and returns that model
    // afterwards. The contract-typed Model binding below builds on this cached instance.
    this.mainModelProvider =
        DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider));

    this.provideMainModelProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));

    this.provideMainViewProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainViewFactory.create(builder.mainModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                provideMainModelProvider,
                provideMainViewProvider,
                rxErrorHandlerProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * The presenter comes from a caching provider, so a second inject on the same component passes
   * the same presenter again.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; whichever was never set, checked module first, is named in the
     * IllegalStateException.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * A null module is rejected here by Preconditions.checkNotNull; calling this again replaces
     * the stored module.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Re-reads AppComponent.repositoryManager() on each get(); a null result raises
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
   * Same uncached bridge for rxErrorHandler(), used only by the presenter.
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
   * Calls appManager() on each get() and applies the same null check as the other bridges.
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
