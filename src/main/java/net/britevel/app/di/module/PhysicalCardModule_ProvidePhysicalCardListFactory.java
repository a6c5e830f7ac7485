/*
 * Supplies the List<PhysicalCard> binding by calling PhysicalCardModule.providePhysicalCardList,
 * either through get() on a factory instance or through the static proxy for a caller holding the
 * module.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.PhysicalCard;

public final class PhysicalCardModule_ProvidePhysicalCardListFactory implements Factory<List<PhysicalCard>> {
  private final PhysicalCardModule module;

  public PhysicalCardModule_ProvidePhysicalCardListFactory(PhysicalCardModule module) {
    this.module = module;
  }

  @Override
  public List<PhysicalCard> get() {
    // A null list from the module fails here with NullPointerException carrying the message below,
    // instead of being injected.
    return Preconditions.checkNotNull(module.providePhysicalCardList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhysicalCardModule_ProvidePhysicalCardListFactory create(PhysicalCardModule module) {
    return new PhysicalCardModule_ProvidePhysicalCardListFactory(module);
  }

  public static List<PhysicalCard> proxyProvidePhysicalCardList(PhysicalCardModule instance) {
    return Preconditions.checkNotNull(instance.providePhysicalCardList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
