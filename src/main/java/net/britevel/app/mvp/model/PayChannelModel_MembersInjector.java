package net.britevel.app.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the Gson and Application fields of a PayChannelModel. injectMembers pulls both values from
 * its providers, and the static methods let callers pass values directly, which is how
 * PayChannelModel_Factory uses them.
 */
public final class PayChannelModel_MembersInjector implements MembersInjector<PayChannelModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PayChannelModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PayChannelModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PayChannelModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PayChannelModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which depends on this class being in the same
   * package as PayChannelModel.
   */
  public static void injectMGson(PayChannelModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PayChannelModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
