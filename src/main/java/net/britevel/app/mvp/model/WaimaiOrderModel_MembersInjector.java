/*
 * Assigns WaimaiOrderModel's Gson and Application fields from two providers. This happens either
 * through injectMembers on an existing instance or through the static helpers, which
 * WaimaiOrderModel_Factory calls right after constructing a model. The helpers write the fields
 * directly, so those fields cannot be private.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaimaiOrderModel_MembersInjector
    implements MembersInjector<WaimaiOrderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WaimaiOrderModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WaimaiOrderModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WaimaiOrderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WaimaiOrderModel instance) {
    // Each injection asks its provider for a value at that moment, so repeated calls may assign
    // different objects if the providers are not scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WaimaiOrderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WaimaiOrderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
