/*
 * Supplies the PhysicalCardAdapter binding for Dagger. get() first pulls the card list from
 * listProvider, then hands it to PhysicalCardModule.providePhysicalCardAdapter and rejects a null
 * result. create() wires a factory from the module and the list provider.
 * proxyProvidePhysicalCardAdapter makes the same null-checked call with a list the caller already
 * holds.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.model.entity.PhysicalCard;
import net.britevel.app.mvp.ui.adapter.PhysicalCardAdapter;

public final class PhysicalCardModule_ProvidePhysicalCardAdapterFactory implements Factory<PhysicalCardAdapter> {
  private final PhysicalCardModule module;

  private final Provider<List<PhysicalCard>> listProvider;

  public PhysicalCardModule_ProvidePhysicalCardAdapterFactory(PhysicalCardModule module,
      Provider<List<PhysicalCard>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public PhysicalCardAdapter get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so a null adapter never reaches an injection site.
    return Preconditions.checkNotNull(module.providePhysicalCardAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhysicalCardModule_ProvidePhysicalCardAdapterFactory create(
      PhysicalCardModule module, Provider<List<PhysicalCard>> listProvider) {
    return new PhysicalCardModule_ProvidePhysicalCardAdapterFactory(module, listProvider);
  }

  public static PhysicalCardAdapter proxyProvidePhysicalCardAdapter(PhysicalCardModule instance,
      List<PhysicalCard> list) {
    return Preconditions.checkNotNull(instance.providePhysicalCardAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
