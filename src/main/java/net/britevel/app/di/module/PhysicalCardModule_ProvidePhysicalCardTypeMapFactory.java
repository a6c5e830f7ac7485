/*
 * Supplies a Map<String, String> binding from PhysicalCardModule.providePhysicalCardTypeMap,
 * either via get() on a factory made by create() or via the static proxy.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class PhysicalCardModule_ProvidePhysicalCardTypeMapFactory implements Factory<Map<String, String>> {
  private final PhysicalCardModule module;

  public PhysicalCardModule_ProvidePhysicalCardTypeMapFactory(PhysicalCardModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    // A null map from the module throws NullPointerException here with the message below rather
    // than being injected.
    return Preconditions.checkNotNull(module.providePhysicalCardTypeMap(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhysicalCardModule_ProvidePhysicalCardTypeMapFactory create(
      PhysicalCardModule module) {
    return new PhysicalCardModule_ProvidePhysicalCardTypeMapFactory(module);
  }

  public static Map<String, String> proxyProvidePhysicalCardTypeMap(PhysicalCardModule instance) {
    return Preconditions.checkNotNull(instance.providePhysicalCardTypeMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
