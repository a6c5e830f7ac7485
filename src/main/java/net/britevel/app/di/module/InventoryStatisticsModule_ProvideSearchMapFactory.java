/*
 * Dagger Factory for the HashMap<String, String> search map of InventoryStatisticsModule. Each
 * call asks the module, which builds a new HashMap with capacity 1. A null result would raise a
 * NullPointerException.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

public final class InventoryStatisticsModule_ProvideSearchMapFactory
    implements Factory<HashMap<String, String>> {
  private final InventoryStatisticsModule module;

  public InventoryStatisticsModule_ProvideSearchMapFactory(InventoryStatisticsModule module) {
    this.module = module;
  }

  @Override
  public HashMap<String, String> get() {
    // The declared type is HashMap, matching the module, so this factory does not satisfy a
    // request for Map<String, String>.
    return Preconditions.checkNotNull(
        module.provideSearchMap(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InventoryStatisticsModule_ProvideSearchMapFactory create(
      InventoryStatisticsModule module) {
    return new InventoryStatisticsModule_ProvideSearchMapFactory(module);
  }

  public static HashMap<String, String> proxyProvideSearchMap(InventoryStatisticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
