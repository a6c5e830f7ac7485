/*
 * Creates WaimaiOrderModel instances in two steps. It first constructs the model with a repository
 * manager from its provider, then sets the Gson and Application fields through
 * WaimaiOrderModel_MembersInjector. The create method wraps the three providers into a factory,
 * while newWaimaiOrderModel builds a model from the constructor argument alone.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class WaimaiOrderModel_Factory implements Factory<WaimaiOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WaimaiOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WaimaiOrderModel get() {
    // Construction comes first because the injected fields can only be assigned on an existing
    // instance. Until the two lines below run, both fields are null.
    WaimaiOrderModel instance = new WaimaiOrderModel(repositoryManagerProvider.get());
    WaimaiOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WaimaiOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WaimaiOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WaimaiOrderModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Models built here skip field injection, so mGson and mApplication stay null unless something
   * sets them later.
   */
  public static WaimaiOrderModel newWaimaiOrderModel(IRepositoryManager repositoryManager) {
    return new WaimaiOrderModel(repositoryManager);
  }
}
