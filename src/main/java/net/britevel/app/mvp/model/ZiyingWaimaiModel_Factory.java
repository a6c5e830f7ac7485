/*
 * Produces ZiyingWaimaiModel instances by constructing each one with a provided repository manager
 * and then filling its Gson and Application fields through the static helpers of
 * ZiyingWaimaiModel_MembersInjector. The create method bundles the three providers into a factory,
 * and newZiyingWaimaiModel offers creation from the constructor alone.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class ZiyingWaimaiModel_Factory implements Factory<ZiyingWaimaiModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZiyingWaimaiModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ZiyingWaimaiModel get() {
    // The object must exist before field injection can run, and both fields hold null until the
    // next two lines assign them.
    ZiyingWaimaiModel instance = new ZiyingWaimaiModel(repositoryManagerProvider.get());
    ZiyingWaimaiModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ZiyingWaimaiModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ZiyingWaimaiModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZiyingWaimaiModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so the returned model's mGson and mApplication stay null.
   */
  public static ZiyingWaimaiModel newZiyingWaimaiModel(IRepositoryManager repositoryManager) {
    return new ZiyingWaimaiModel(repositoryManager);
  }
}
