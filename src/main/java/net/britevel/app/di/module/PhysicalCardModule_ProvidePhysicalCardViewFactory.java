/*
 * Supplies the PhysicalCardContract.View binding by returning whatever
 * PhysicalCardModule.providePhysicalCardView gives, through get() or the static proxy, after a
 * non-null check.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.PhysicalCardContract;

public final class PhysicalCardModule_ProvidePhysicalCardViewFactory implements Factory<PhysicalCardContract.View> {
  private final PhysicalCardModule module;

  public PhysicalCardModule_ProvidePhysicalCardViewFactory(PhysicalCardModule module) {
    this.module = module;
  }

  @Override
  public PhysicalCardContract.View get() {
    // A null view throws NullPointerException here with the message below, at the moment the
    // binding is requested rather than when the view is first used.
    return Preconditions.checkNotNull(module.providePhysicalCardView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhysicalCardModule_ProvidePhysicalCardViewFactory create(PhysicalCardModule module) {
    return new PhysicalCardModule_ProvidePhysicalCardViewFactory(module);
  }

  public static PhysicalCardContract.View proxyProvidePhysicalCardView(PhysicalCardModule instance) {
    return Preconditions.checkNotNull(instance.providePhysicalCardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
