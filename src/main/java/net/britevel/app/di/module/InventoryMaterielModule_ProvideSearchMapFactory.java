/*
 * Dagger Factory for the search Map<String, String> of InventoryMaterielModule. Each get() call
 * asks the module, which creates a new empty HashMap. Sharing of one map comes only from the
 * component's scoping, and a null result would throw a NullPointerException.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class InventoryMaterielModule_ProvideSearchMapFactory
    implements Factory<Map<String, String>> {
  private final InventoryMaterielModule module;

  public InventoryMaterielModule_ProvideSearchMapFactory(InventoryMaterielModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    // Without a scoping wrapper, each call here yields a separate map.
    return Preconditions.checkNotNull(
        module.provideSearchMap(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InventoryMaterielModule_ProvideSearchMapFactory create(
      InventoryMaterielModule module) {
    return new InventoryMaterielModule_ProvideSearchMapFactory(module);
  }

  public static Map<String, String> proxyProvideSearchMap(InventoryMaterielModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
