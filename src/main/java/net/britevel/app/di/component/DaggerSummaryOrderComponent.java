/*
 * Wires the summary order screen. A Builder collects a SummaryOrderModule and an AppComponent, and
 * initialize connects the providers once. inject then gives a SummaryOrderActivity its presenter,
 * turnover stat adapter and turnover list. Six services come from the AppComponent on every
 * request: the repository manager, Gson, the Application, the error handler, the image loader and
 * the app manager. Bindings built from the module and the concrete model are cached with
 * DoubleCheck for the life of the component.
 */
package net.britevel.app.di.component;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.di.module.SummaryOrderModule;
import net.britevel.app.di.module.SummaryOrderModule_ProvideSummaryOrderModelFactory;
import net.britevel.app.di.module.SummaryOrderModule_ProvideSummaryOrderViewFactory;
import net.britevel.app.di.module.SummaryOrderModule_ProvideTurnoverListFactory;
import net.britevel.app.di.module.SummaryOrderModule_ProvideTurnoverStatAdapterFactory;
import net.britevel.app.mvp.contract.SummaryOrderContract;
import net.britevel.app.mvp.model.SummaryOrderModel;
import net.britevel.app.mvp.model.SummaryOrderModel_Factory;
import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.presenter.SummaryOrderPresenter;
import net.britevel.app.mvp.presenter.SummaryOrderPresenter_Factory;
import net.britevel.app.mvp.ui.activity.SummaryOrderActivity;
import net.britevel.app.mvp.ui.activity.SummaryOrderActivity_MembersInjector;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.integration.IRepositoryManager;

/**
 * Builds SummaryOrderActivity's presenter and injected fields. Each instance holds its own cached
 * bindings, so the objects the presenter gets are the ones the activity gets.
 */
public final class DaggerSummaryOrderComponent implements SummaryOrderComponent {
  /**
   * Uncached: every get calls the AppComponent, so any single-instance guarantee for the
   * repository manager comes from there.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  /**
   * Shared by the model and the presenter. Because it is uncached, each of them triggers its own
   * call to the AppComponent.
   */
  private ApplicationProvider applicationProvider;

  /**
   * Caches the concrete model so the contract-typed binding below always wraps the same instance.
   */
  private Provider<SummaryOrderModel> summaryOrderModelProvider;

  private Provider<SummaryOrderContract.Model> provideSummaryOrderModelProvider;

  private Provider<SummaryOrderContract.View> provideSummaryOrderViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * This one cached list reaches the adapter's factory, the presenter and the activity. All three
   * hold the same object, so a change made through one is seen by the others.
   */
  private Provider<List<TurnoverEntity>> provideTurnoverListProvider;

  private Provider<TurnoverStatAdapter> provideTurnoverStatAdapterProvider;

  /**
   * Its first get builds the model, view, adapter and list through their cached providers and
   * reads four AppComponent services.
   */
  private Provider<SummaryOrderPresenter> summaryOrderPresenterProvider;

  private DaggerSummaryOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call captures fields already
   * set above it. A field read before its assignment would still be null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // The model needs three inputs taken from the AppComponent. Each time the model is built, it
    // receives whatever the AppComponent returns at that moment for each of them.
    this.summaryOrderModelProvider =
        DoubleCheck.provider(SummaryOrderModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Takes the cached concrete model, so the module method runs at most once per component and
    // receives the single model instance.
    this.provideSummaryOrderModelProvider =
        DoubleCheck.provider(
            SummaryOrderModule_ProvideSummaryOrderModelFactory.create(builder.summaryOrderModule, summaryOrderModelProvider));

    // This factory takes only the module, so the view comes from the module passed to the builder.
    this.provideSummaryOrderViewProvider =
        DoubleCheck.provider(
            SummaryOrderModule_ProvideSummaryOrderViewFactory.create(builder.summaryOrderModule));

    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    this.provideTurnoverListProvider =
        DoubleCheck.provider(
            SummaryOrderModule_ProvideTurnoverListFactory.create(builder.summaryOrderModule));

    // Built from the cached list provider, so the adapter is created with the same list that is
    // injected into the activity.
    this.provideTurnoverStatAdapterProvider =
        DoubleCheck.provider(
            SummaryOrderModule_ProvideTurnoverStatAdapterFactory.create(builder.summaryOrderModule, provideTurnoverListProvider));

    // Arguments are positional and must follow the parameter order of
    // SummaryOrderPresenter_Factory.create. Here the adapter comes before the list, unlike some
    // sibling screens.
    this.summaryOrderPresenterProvider =
        DoubleCheck.provider(
            SummaryOrderPresenter_Factory.create(
                provideSummaryOrderModelProvider,
                provideSummaryOrderViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                provideTurnoverStatAdapterProvider,
                provideTurnoverListProvider));
  }

  /**
   * A second activity injected by this component would get the same cached presenter, adapter and
   * list, so each activity instance needs its own component.
   */
  @Override
  public void inject(SummaryOrderActivity summaryOrderActivity) {
    injectSummaryOrderActivity(summaryOrderActivity);
  }

  /**
   * Getting the presenter first creates the list and adapter as its dependencies. The two later
   * gets return those cached instances, so the activity's fields reference the exact objects the
   * presenter holds.
   */
  private SummaryOrderActivity injectSummaryOrderActivity(SummaryOrderActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, summaryOrderPresenterProvider.get());
    SummaryOrderActivity_MembersInjector.injectTurnoverStatAdapter(instance, provideTurnoverStatAdapterProvider.get());
    SummaryOrderActivity_MembersInjector.injectTurnoverList(instance, provideTurnoverListProvider.get());
    return instance;
  }

  public static final class Builder {
    private SummaryOrderModule summaryOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. A setter that was never called leaves a null field, and build
     * throws IllegalStateException naming the missing type before any wiring happens.
     */
    public SummaryOrderComponent build() {
      if (summaryOrderModule == null) {
        throw new IllegalStateException(SummaryOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSummaryOrderComponent(this);
    }

    /**
     * Passing null throws NullPointerException immediately. A second call replaces the earlier
     * module.
     */
    public Builder summaryOrderModule(SummaryOrderModule summaryOrderModule) {
      this.summaryOrderModule = Preconditions.checkNotNull(summaryOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repository manager method to a Provider so that factories can depend
   * on it. A null result becomes a NullPointerException with the given message.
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
   * Same adapter pattern for Gson. Each get calls the AppComponent again and rejects a null
   * result.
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
   * Same adapter pattern for the Application, used by both the model and the presenter.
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
   * Same adapter pattern for the error handler, with no caching in this component.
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
   * Same adapter pattern for the image loader, which reaches only the presenter.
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
   * Same adapter pattern for the app manager. A null from the AppComponent fails here rather than
   * later inside the presenter.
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
