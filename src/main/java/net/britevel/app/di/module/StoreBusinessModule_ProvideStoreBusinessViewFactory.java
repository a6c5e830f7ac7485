/*
 * Returns the StoreBusinessContract.View given to the StoreBusinessModule constructor, through
 * get() or the static proxy.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.StoreBusinessContract;

public final class StoreBusinessModule_ProvideStoreBusinessViewFactory implements Factory<StoreBusinessContract.View> {
  private final StoreBusinessModule module;

  public StoreBusinessModule_ProvideStoreBusinessViewFactory(StoreBusinessModule module) {
    this.module = module;
  }

  @Override
  public StoreBusinessContract.View get() {
    // The module keeps the view without validating it, so a null view passed to its constructor is
    // only detected here, as a NullPointerException when the view is injected.
    return Preconditions.checkNotNull(module.provideStoreBusinessView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreBusinessModule_ProvideStoreBusinessViewFactory create(
      StoreBusinessModule module) {
    return new StoreBusinessModule_ProvideStoreBusinessViewFactory(module);
  }

  public static StoreBusinessContract.View proxyProvideStoreBusinessView(
      StoreBusinessModule instance) {
    return Preconditions.checkNotNull(instance.provideStoreBusinessView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
