/*
 * Hands out the View kept in TakeoutModule as the TakeoutContract.View binding. get() rereads it
 * on each call and throws a NullPointerException when it is null, so a null view surfaces only at
 * injection.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.TakeoutContract;

public final class TakeoutModule_ProvideTakeoutViewFactory implements Factory<TakeoutContract.View> {
  private final TakeoutModule module;

  public TakeoutModule_ProvideTakeoutViewFactory(TakeoutModule module) {
    this.module = module;
  }

  @Override
  public TakeoutContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTakeoutView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TakeoutModule_ProvideTakeoutViewFactory create(TakeoutModule module) {
    return new TakeoutModule_ProvideTakeoutViewFactory(module);
  }

  /**
   * Does the same read for a caller with only the module.
   */
  public static TakeoutContract.View proxyProvideTakeoutView(TakeoutModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTakeoutView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
