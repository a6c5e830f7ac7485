/*
 * Fills the six field dependencies of an already-constructed SummaryOrderPresenter. injectMembers
 * takes one value from each stored provider and passes it to the matching static setter.
 * SummaryOrderPresenter_Factory calls the same setters right after construction, so both paths
 * assign the fields in one fixed order.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.TurnoverEntity;
import net.britevel.app.mvp.ui.adapter.TurnoverStatAdapter;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;

public final class SummaryOrderPresenter_MembersInjector
        implements MembersInjector<SummaryOrderPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<TurnoverStatAdapter> turnoverStatAdapterProvider;

  /**
   * The presenter clears and refills the list it receives, so the provider's list object is the
   * one that holds the displayed rows.
   */
  private final Provider<List<TurnoverEntity>> turnoverListProvider;

  public SummaryOrderPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<TurnoverStatAdapter> turnoverStatAdapterProvider,
      Provider<List<TurnoverEntity>> turnoverListProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.turnoverStatAdapterProvider = turnoverStatAdapterProvider;
    this.turnoverListProvider = turnoverListProvider;
  }

  /**
   * Holds the providers without calling them; values are fetched only when injectMembers runs.
   */
  public static MembersInjector<SummaryOrderPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<TurnoverStatAdapter> turnoverStatAdapterProvider,
      Provider<List<TurnoverEntity>> turnoverListProvider) {
    return new SummaryOrderPresenter_MembersInjector(
        mErrorHandlerProvider,
            mApplicationProvider,
            mImageLoaderProvider,
            mAppManagerProvider,
            turnoverStatAdapterProvider,
            turnoverListProvider);
  }

  @Override
  public void injectMembers(SummaryOrderPresenter instance) {
    // The order follows the field declarations; each setter only assigns its own field and reads
    // no other, so the order does not change the result.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    // The presenter updates this adapter and notifies it on each reply and on each tab switch.
    injectTurnoverStatAdapter(instance, turnoverStatAdapterProvider.get());
    injectTurnoverList(instance, turnoverListProvider.get());
  }

  public static void injectMErrorHandler(
      SummaryOrderPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * The presenter's onDestroy clears the application and image loader references, along with the
   * error handler and app manager; the adapter and list fields stay set.
   */
  public static void injectMApplication(SummaryOrderPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SummaryOrderPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SummaryOrderPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectTurnoverStatAdapter(
      SummaryOrderPresenter instance, TurnoverStatAdapter turnoverStatAdapter) {
    instance.turnoverStatAdapter = turnoverStatAdapter;
  }

  /**
   * Assigns the given list itself, not a copy, which is why the presenter's clear-and-add on it is
   * visible to whoever supplied it.
   */
  public static void injectTurnoverList(
      SummaryOrderPresenter instance, List<TurnoverEntity> turnoverList) {
    instance.turnoverList = turnoverList;
  }
}
