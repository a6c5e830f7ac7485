/*
 * Builds OrderDetailMoreModel for Dagger in two steps. First it constructs the model with the
 * repository manager. Then it fills the Gson and Application fields through
 * OrderDetailMoreModel_MembersInjector's static methods. Three providers are stored, one for each
 * dependency, and each is queried on every get call.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.integration.IRepositoryManager;

public final class OrderDetailMoreModel_Factory implements Factory<OrderDetailMoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderDetailMoreModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderDetailMoreModel get() {
    // Construction has to come first because the fields can only be set on an existing instance.
    // Until the next two lines run, mGson and mApplication are null, so the constructor must not
    // read them.
    OrderDetailMoreModel instance =
        newOrderDetailMoreModel(repositoryManagerProvider.get());
    // The static injector methods are called directly instead of going through a MembersInjector
    // object, so no injector instance is needed here.
    OrderDetailMoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderDetailMoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderDetailMoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderDetailMoreModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through its constructor alone, leaving both injected fields null. Callers
   * that use it must inject the fields themselves, as get does.
   */
  public static OrderDetailMoreModel newOrderDetailMoreModel(
      IRepositoryManager repositoryManager) {
    return new OrderDetailMoreModel(repositoryManager);
  }
}
