/*
 * Returns the view held by a PayChannelModule as a Factory result; get() and the static proxy both
 * go through providePayChannelView and throw NullPointerException, with the message shown, if the
 * module holds null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.PayChannelContract;

public final class PayChannelModule_ProvidePayChannelViewFactory
    implements Factory<PayChannelContract.View> {
  private final PayChannelModule module;

  public PayChannelModule_ProvidePayChannelViewFactory(PayChannelModule module) {
    this.module = module;
  }

  @Override
  public PayChannelContract.View get() {
    return Preconditions.checkNotNull(
        module.providePayChannelView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayChannelModule_ProvidePayChannelViewFactory create(PayChannelModule module) {
    // Builds a factory bound to this module only; no view lookup happens until get() is called.
    return new PayChannelModule_ProvidePayChannelViewFactory(module);
  }

  public static PayChannelContract.View proxyProvidePayChannelView(PayChannelModule instance) {
    return Preconditions.checkNotNull(
        instance.providePayChannelView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
