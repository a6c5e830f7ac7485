/*
 * Resolves the contract Model by asking the stored provider for a concrete OrderDetailMoreModel
 * and passing it through the module, which returns it unchanged under the interface type. get()
 * null-checks the result with a NullPointerException carrying the message shown; the static proxy
 * does the same for a model the caller supplies, and create just builds the factory.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.OrderDetailMoreContract;
import net.britevel.app.mvp.model.OrderDetailMoreModel;

public final class OrderDetailMoreModule_ProvideOrderDetailMoreModelFactory
    implements Factory<OrderDetailMoreContract.Model> {
  private final OrderDetailMoreModule module;

  private final Provider<OrderDetailMoreModel> modelProvider;

  public OrderDetailMoreModule_ProvideOrderDetailMoreModelFactory(
      OrderDetailMoreModule module, Provider<OrderDetailMoreModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderDetailMoreContract.Model get() {
    // Since the module returns its argument as is, whatever instance the provider yields is
    // exactly what callers of get() receive.
    return Preconditions.checkNotNull(
        module.provideOrderDetailMoreModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderDetailMoreModule_ProvideOrderDetailMoreModelFactory create(
      OrderDetailMoreModule module, Provider<OrderDetailMoreModel> modelProvider) {
    return new OrderDetailMoreModule_ProvideOrderDetailMoreModelFactory(module, modelProvider);
  }

  public static OrderDetailMoreContract.Model proxyProvideOrderDetailMoreModel(
      OrderDetailMoreModule instance, OrderDetailMoreModel model) {
    return Preconditions.checkNotNull(
        instance.provideOrderDetailMoreModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
