/*
 * Sets the Gson and Application fields of an existing OrderDetailMoreModel. It does this either
 * through injectMembers, using the stored providers, or through the static methods with values the
 * caller supplies, as OrderDetailMoreModel_Factory does.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailMoreModel_MembersInjector
    implements MembersInjector<OrderDetailMoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderDetailMoreModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrderDetailMoreModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OrderDetailMoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each provider is queried once per call, and Gson is set before Application. Calling this again
   * replaces both fields with fresh provider values.
   */
  @Override
  public void injectMembers(OrderDetailMoreModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment works only because the model's field is package-private and this class is in
   * the same package; making the field private would break this line.
   */
  public static void injectMGson(OrderDetailMoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OrderDetailMoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
