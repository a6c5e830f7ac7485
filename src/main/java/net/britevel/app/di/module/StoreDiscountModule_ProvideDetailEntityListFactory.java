/*
 * Supplies List<DetailEntity> by calling StoreDiscountModule.provideDetailEntityList and rejecting
 * a null result with a NullPointerException. Nothing is cached, so each get() returns a new empty
 * list, and keeping one instance per scope is not handled here.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.v9.turnover.entity.DetailEntity;

public final class StoreDiscountModule_ProvideDetailEntityListFactory implements Factory<List<DetailEntity>> {
  private final StoreDiscountModule module;

  public StoreDiscountModule_ProvideDetailEntityListFactory(StoreDiscountModule module) {
    this.module = module;
  }

  @Override
  public List<DetailEntity> get() {
    return Preconditions.checkNotNull(
        module.provideDetailEntityList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreDiscountModule_ProvideDetailEntityListFactory create(StoreDiscountModule module) {
    return new StoreDiscountModule_ProvideDetailEntityListFactory(module);
  }

  /**
   * Does the same call and null check for callers that hold a module but no factory.
   */
  public static List<DetailEntity> proxyProvideDetailEntityList(StoreDiscountModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDetailEntityList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
