/*
 * Exposes the View stored in StoreDiscountModule as the StoreDiscountContract.View binding. get()
 * reads the module's field on each call and throws a NullPointerException if it is null, so a
 * module built with a null view fails here at injection rather than at construction.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.StoreDiscountContract;

public final class StoreDiscountModule_ProvideStoreDiscountViewFactory implements Factory<StoreDiscountContract.View> {
  private final StoreDiscountModule module;

  public StoreDiscountModule_ProvideStoreDiscountViewFactory(StoreDiscountModule module) {
    this.module = module;
  }

  @Override
  public StoreDiscountContract.View get() {
    return Preconditions.checkNotNull(
        module.provideStoreDiscountView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreDiscountModule_ProvideStoreDiscountViewFactory create(
      StoreDiscountModule module) {
    return new StoreDiscountModule_ProvideStoreDiscountViewFactory(module);
  }

  /**
   * Does the same lookup for a caller holding only the module.
   */
  public static StoreDiscountContract.View proxyProvideStoreDiscountView(StoreDiscountModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStoreDiscountView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
