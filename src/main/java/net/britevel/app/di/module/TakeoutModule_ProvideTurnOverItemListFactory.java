/*
 * Factory for List<TurnOverItem> that calls TakeoutModule.provideTurnOverItemList on every get(),
 * so each call yields a new empty ArrayList. It throws a NullPointerException if the module
 * returns null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.v9.turnover.entity.TurnOverItem;

public final class TakeoutModule_ProvideTurnOverItemListFactory implements Factory<List<TurnOverItem>> {
  private final TakeoutModule module;

  public TakeoutModule_ProvideTurnOverItemListFactory(TakeoutModule module) {
    this.module = module;
  }

  @Override
  public List<TurnOverItem> get() {
    return Preconditions.checkNotNull(
        module.provideTurnOverItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TakeoutModule_ProvideTurnOverItemListFactory create(
      TakeoutModule module) {
    return new TakeoutModule_ProvideTurnOverItemListFactory(module);
  }

  /**
   * Static counterpart for a caller holding the module directly; it does the same call and check.
   */
  public static List<TurnOverItem> proxyProvideTurnOverItemList(TakeoutModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTurnOverItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
