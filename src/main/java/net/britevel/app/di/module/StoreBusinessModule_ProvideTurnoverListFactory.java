/*
 * Supplies the List<TurnoverEntity> binding from StoreBusinessModule.provideTurnoverList, via
 * get() or the static proxy.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.TurnoverEntity;

public final class StoreBusinessModule_ProvideTurnoverListFactory implements Factory<List<TurnoverEntity>> {
  private final StoreBusinessModule module;

  public StoreBusinessModule_ProvideTurnoverListFactory(StoreBusinessModule module) {
    this.module = module;
  }

  @Override
  public List<TurnoverEntity> get() {
    // The module creates a new empty ArrayList per call and this class keeps no reference, so two
    // get() calls return two distinct lists; the null check can fail only if that method returns
    // null.
    return Preconditions.checkNotNull(module.provideTurnoverList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreBusinessModule_ProvideTurnoverListFactory create(StoreBusinessModule module) {
    return new StoreBusinessModule_ProvideTurnoverListFactory(module);
  }

  public static List<TurnoverEntity> proxyProvideTurnoverList(StoreBusinessModule instance) {
    return Preconditions.checkNotNull(instance.provideTurnoverList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
