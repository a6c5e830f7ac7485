/*
 * Fills the four @Inject fields of an existing PhysicalCardPresenter from providers. injectMembers
 * calls one static setter per field, and the factory calls the same static setters directly after
 * construction. The setters assign the presenter's fields straight from this class, which works
 * because both classes share a package and the fields are not private.
 */
package net.britevel.app.mvp.presenter;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.PhysicalCard;
import net.britevel.app.mvp.ui.adapter.PhysicalCardAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;

public final class PhysicalCardPresenter_MembersInjector implements MembersInjector<PhysicalCardPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<PhysicalCardAdapter> mPhysicalCardAdapterProvider;

  private final Provider<List<PhysicalCard>> physicalCardListProvider;

  private final Provider<Map<String, String>> cardTypeMapProvider;

  /**
   * Keeps providers rather than values, so each injectMembers call pulls values from them anew.
   */
  public PhysicalCardPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<PhysicalCardAdapter> mPhysicalCardAdapterProvider,
      Provider<List<PhysicalCard>> physicalCardListProvider,
      Provider<Map<String, String>> cardTypeMapProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mPhysicalCardAdapterProvider = mPhysicalCardAdapterProvider;
    this.physicalCardListProvider = physicalCardListProvider;
    this.cardTypeMapProvider = cardTypeMapProvider;
  }

  public static MembersInjector<PhysicalCardPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<PhysicalCardAdapter> mPhysicalCardAdapterProvider,
      Provider<List<PhysicalCard>> physicalCardListProvider,
      Provider<Map<String, String>> cardTypeMapProvider) {
    return new PhysicalCardPresenter_MembersInjector(mErrorHandlerProvider, mPhysicalCardAdapterProvider, physicalCardListProvider, cardTypeMapProvider);
  }

  @Override
  public void injectMembers(PhysicalCardPresenter instance) {
    // No setter reads another field, so the order of these calls has no effect on the result.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMPhysicalCardAdapter(instance, mPhysicalCardAdapterProvider.get());
    injectPhysicalCardList(instance, physicalCardListProvider.get());
    injectCardTypeMap(instance, cardTypeMapProvider.get());
  }

  public static void injectMErrorHandler(PhysicalCardPresenter instance,
      RxErrorHandler mErrorHandler) {
    // A plain assignment: it replaces any earlier value and accepts null.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMPhysicalCardAdapter(PhysicalCardPresenter instance,
      PhysicalCardAdapter mPhysicalCardAdapter) {
    instance.mPhysicalCardAdapter = mPhysicalCardAdapter;
  }

  public static void injectPhysicalCardList(PhysicalCardPresenter instance,
      List<PhysicalCard> physicalCardList) {
    instance.physicalCardList = physicalCardList;
  }

  public static void injectCardTypeMap(PhysicalCardPresenter instance,
      Map<String, String> cardTypeMap) {
    instance.cardTypeMap = cardTypeMap;
  }
}
