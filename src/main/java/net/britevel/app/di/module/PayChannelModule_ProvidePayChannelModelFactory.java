/*
 * Resolves the payment-channel contract Model by pulling a PayChannelModel from the stored
 * provider and running it through the module's identity binding, then null-checking the result.
 * create builds the factory from a module and provider; the static proxy accepts a model directly
 * and applies the same check.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.PayChannelContract;
import net.britevel.app.mvp.model.PayChannelModel;

public final class PayChannelModule_ProvidePayChannelModelFactory
    implements Factory<PayChannelContract.Model> {
  private final PayChannelModule module;

  private final Provider<PayChannelModel> modelProvider;

  public PayChannelModule_ProvidePayChannelModelFactory(
      PayChannelModule module, Provider<PayChannelModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayChannelContract.Model get() {
    // The provider is consulted on every get(), so whether repeated calls share one model depends
    // on that provider, not on this class.
    return Preconditions.checkNotNull(
        module.providePayChannelModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayChannelModule_ProvidePayChannelModelFactory create(
      PayChannelModule module, Provider<PayChannelModel> modelProvider) {
    return new PayChannelModule_ProvidePayChannelModelFactory(module, modelProvider);
  }

  public static PayChannelContract.Model proxyProvidePayChannelModel(
      PayChannelModule instance, PayChannelModel model) {
    return Preconditions.checkNotNull(
        instance.providePayChannelModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
