/*
 * Serves the view stored in a PhysicalCardDetailModule as a Factory result through
 * providePhysicalCardDetailView, with a non-null check in both the instance get() and the static
 * proxy.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.app.mvp.contract.PhysicalCardDetailContract;

public final class PhysicalCardDetailModule_ProvidePhysicalCardDetailViewFactory
    implements Factory<PhysicalCardDetailContract.View> {
  private final PhysicalCardDetailModule module;

  public PhysicalCardDetailModule_ProvidePhysicalCardDetailViewFactory(
      PhysicalCardDetailModule module) {
    this.module = module;
  }

  @Override
  public PhysicalCardDetailContract.View get() {
    // Every call yields the same object the module was constructed with, since the module returns
    // its field; a null field turns each call into a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePhysicalCardDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhysicalCardDetailModule_ProvidePhysicalCardDetailViewFactory create(
      PhysicalCardDetailModule module) {
    return new PhysicalCardDetailModule_ProvidePhysicalCardDetailViewFactory(module);
  }

  public static PhysicalCardDetailContract.View proxyProvidePhysicalCardDetailView(
      PhysicalCardDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.providePhysicalCardDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
