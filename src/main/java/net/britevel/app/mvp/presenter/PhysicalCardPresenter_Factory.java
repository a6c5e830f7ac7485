/*
 * Builds PhysicalCardPresenter instances for Dagger. get() takes the model and view from their
 * providers for the constructor, then sets the four @Inject fields through
 * PhysicalCardPresenter_MembersInjector, so each call returns a new presenter with all fields set.
 * create wraps the six providers in a factory, while newPhysicalCardPresenter runs only the
 * constructor and leaves the injected fields unset.
 */
package net.britevel.app.mvp.presenter;

import dagger.internal.Factory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.PhysicalCardContract;
import net.britevel.app.mvp.model.entity.PhysicalCard;
import net.britevel.app.mvp.ui.adapter.PhysicalCardAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class PhysicalCardPresenter_Factory implements Factory<PhysicalCardPresenter> {
  /**
   * Providers are held unresolved and queried only inside get(), once per presenter built.
   */
  private final Provider<PhysicalCardContract.Model> modelProvider;

  private final Provider<PhysicalCardContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<PhysicalCardAdapter> mPhysicalCardAdapterProvider;

  private final Provider<List<PhysicalCard>> physicalCardListProvider;

  private final Provider<Map<String, String>> cardTypeMapProvider;

  public PhysicalCardPresenter_Factory(Provider<PhysicalCardContract.Model> modelProvider,
      Provider<PhysicalCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<PhysicalCardAdapter> mPhysicalCardAdapterProvider,
      Provider<List<PhysicalCard>> physicalCardListProvider,
      Provider<Map<String, String>> cardTypeMapProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mPhysicalCardAdapterProvider = mPhysicalCardAdapterProvider;
    this.physicalCardListProvider = physicalCardListProvider;
    this.cardTypeMapProvider = cardTypeMapProvider;
  }

  @Override
  public PhysicalCardPresenter get() {
    // Constructor arguments come first because the field injections that follow need the instance
    // to exist.
    PhysicalCardPresenter instance = new PhysicalCardPresenter(modelProvider.get(), rootViewProvider.get());
    // The four field injections are independent of each other, and each provider's get() is called
    // once per presenter.
    PhysicalCardPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PhysicalCardPresenter_MembersInjector.injectMPhysicalCardAdapter(instance, mPhysicalCardAdapterProvider.get());
    PhysicalCardPresenter_MembersInjector.injectPhysicalCardList(instance, physicalCardListProvider.get());
    PhysicalCardPresenter_MembersInjector.injectCardTypeMap(instance, cardTypeMapProvider.get());
    return instance;
  }

  public static PhysicalCardPresenter_Factory create(
      Provider<PhysicalCardContract.Model> modelProvider,
      Provider<PhysicalCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<PhysicalCardAdapter> mPhysicalCardAdapterProvider,
      Provider<List<PhysicalCard>> physicalCardListProvider,
      Provider<Map<String, String>> cardTypeMapProvider) {
    return new PhysicalCardPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mPhysicalCardAdapterProvider, physicalCardListProvider, cardTypeMapProvider);
  }

  /**
   * Only the constructor runs here: mErrorHandler, the adapter, the card list and the type map
   * stay null until they are injected separately.
   */
  public static PhysicalCardPresenter newPhysicalCardPresenter(PhysicalCardContract.Model model,
      PhysicalCardContract.View rootView) {
    return new PhysicalCardPresenter(model, rootView);
  }
}
