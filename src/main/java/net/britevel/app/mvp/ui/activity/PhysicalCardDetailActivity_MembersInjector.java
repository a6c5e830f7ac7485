/*
 * Fills a PhysicalCardDetailActivity's injected members from three providers: the presenter
 * through BaseActivity_MembersInjector.injectMPresenter, and the record adapter and record list by
 * writing the fields directly. Each injectMembers call takes a new get() from every provider, so
 * whether instances are shared depends on how those providers are scoped.
 */
package net.britevel.app.mvp.ui.activity;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.PhysicalCardRecord;
import net.britevel.app.mvp.presenter.PhysicalCardDetailPresenter;
import net.britevel.app.mvp.ui.adapter.PhysicalCardRecordAdapter;
import net.britevel.arms.base.BaseActivity_MembersInjector;

public final class PhysicalCardDetailActivity_MembersInjector implements MembersInjector<PhysicalCardDetailActivity> {
  private final Provider<PhysicalCardDetailPresenter> mPresenterProvider;

  private final Provider<PhysicalCardRecordAdapter> mRecordAdapterProvider;

  private final Provider<List<PhysicalCardRecord>> consumeListProvider;

  public PhysicalCardDetailActivity_MembersInjector(
      Provider<PhysicalCardDetailPresenter> mPresenterProvider,
      Provider<PhysicalCardRecordAdapter> mRecordAdapterProvider,
      Provider<List<PhysicalCardRecord>> consumeListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRecordAdapterProvider = mRecordAdapterProvider;
    this.consumeListProvider = consumeListProvider;
  }

  /**
   * Does the same as calling the constructor; it gives callers a typed MembersInjector.
   */
  public static MembersInjector<PhysicalCardDetailActivity> create(
      Provider<PhysicalCardDetailPresenter> mPresenterProvider,
      Provider<PhysicalCardRecordAdapter> mRecordAdapterProvider,
      Provider<List<PhysicalCardRecord>> consumeListProvider) {
    return new PhysicalCardDetailActivity_MembersInjector(
        mPresenterProvider, mRecordAdapterProvider, consumeListProvider);
  }

  @Override
  public void injectMembers(PhysicalCardDetailActivity instance) {
    // Sets the presenter, then the adapter, then the list.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRecordAdapter(instance, mRecordAdapterProvider.get());
    injectConsumeList(instance, consumeListProvider.get());
  }

  /**
   * These static setters write the fields directly, so mRecordAdapter and consumeList must stay
   * non-private and in this package.
   */
  public static void injectMRecordAdapter(
      PhysicalCardDetailActivity instance, PhysicalCardRecordAdapter mRecordAdapter) {
    instance.mRecordAdapter = mRecordAdapter;
  }

  public static void injectConsumeList(
      PhysicalCardDetailActivity instance, List<PhysicalCardRecord> consumeList) {
    instance.consumeList = consumeList;
  }
}
