/*
 * Fills a PhysicalCardActivity's injected fields from four Dagger providers. injectMembers calls
 * get() on each provider once per call and passes the value to a setter. The presenter is handed
 * to the base activity's injector, and the other three go to this class's static setters. Those
 * setters write the fields directly, so they can also set a single field on their own.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.PhysicalCard;
import net.britevel.app.mvp.presenter.PhysicalCardPresenter;
import net.britevel.app.mvp.ui.adapter.PhysicalCardAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class PhysicalCardActivity_MembersInjector implements MembersInjector<PhysicalCardActivity> {
  /**
   * Each provider's scope decides whether repeated injections receive the same instance or a fresh
   * one.
   */
  private final Provider<PhysicalCardPresenter> mPresenterProvider;

  private final Provider<PhysicalCardAdapter> mPhysicalCardAdapterProvider;

  private final Provider<List<PhysicalCard>> physicalCardListProvider;

  private final Provider<Map<String, String>> cardTypeMapProvider;

  public PhysicalCardActivity_MembersInjector(Provider<PhysicalCardPresenter> mPresenterProvider,
      Provider<PhysicalCardAdapter> mPhysicalCardAdapterProvider,
      Provider<List<PhysicalCard>> physicalCardListProvider,
      Provider<Map<String, String>> cardTypeMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPhysicalCardAdapterProvider = mPhysicalCardAdapterProvider;
    this.physicalCardListProvider = physicalCardListProvider;
    this.cardTypeMapProvider = cardTypeMapProvider;
  }

  /**
   * Static factory with the same arguments as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<PhysicalCardActivity> create(
      Provider<PhysicalCardPresenter> mPresenterProvider,
      Provider<PhysicalCardAdapter> mPhysicalCardAdapterProvider,
      Provider<List<PhysicalCard>> physicalCardListProvider,
      Provider<Map<String, String>> cardTypeMapProvider) {
    return new PhysicalCardActivity_MembersInjector(mPresenterProvider, mPhysicalCardAdapterProvider, physicalCardListProvider, cardTypeMapProvider);
  }

  @Override
  public void injectMembers(PhysicalCardActivity instance) {
    // The presenter is set first and through the base activity's injector; the three
    // activity-specific fields follow in declaration order.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMPhysicalCardAdapter(instance, mPhysicalCardAdapterProvider.get());
    injectPhysicalCardList(instance, physicalCardListProvider.get());
    injectCardTypeMap(instance, cardTypeMapProvider.get());
  }

  public static void injectMPhysicalCardAdapter(PhysicalCardActivity instance,
      PhysicalCardAdapter mPhysicalCardAdapter) {
    // Plain field assignment, so the field must be visible to this class (not private) and no null
    // check is made.
    instance.mPhysicalCardAdapter = mPhysicalCardAdapter;
  }

  public static void injectPhysicalCardList(PhysicalCardActivity instance,
      List<PhysicalCard> physicalCardList) {
    instance.physicalCardList = physicalCardList;
  }

  public static void injectCardTypeMap(PhysicalCardActivity instance,
      Map<String, String> cardTypeMap) {
    instance.cardTypeMap = cardTypeMap;
  }
}
