/*
 * Fills ZiyingWaimaiModel's Gson and Application fields from providers. It does this either all at
 * once through injectMembers or one field at a time through the static helpers that
 * ZiyingWaimaiModel_Factory uses right after construction. Assignment is direct field access,
 * which only works while those fields are not private.
 */
package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZiyingWaimaiModel_MembersInjector implements MembersInjector<ZiyingWaimaiModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZiyingWaimaiModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ZiyingWaimaiModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ZiyingWaimaiModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ZiyingWaimaiModel instance) {
    // Every call fetches values from the providers again, so whether the same Gson or Application
    // is reused depends on how those providers are scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ZiyingWaimaiModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ZiyingWaimaiModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
