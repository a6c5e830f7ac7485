/*
 * Dagger Factory that produces MainContract.Model. get() pulls a MainModel from modelProvider and
 * hands it to MainModule's provideMainModel. The static proxy does the same with a model the
 * caller passes in. A null result in either path throws a NullPointerException with a fixed
 * message.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.MainContract;
import net.britevel.app.mvp.model.MainModel;

public final class MainModule_ProvideMainModelFactory
    implements Factory<MainContract.Model> {
  private final MainModule module;

  /**
   * This provider supplies the concrete MainModel, so whether one instance is shared depends on
   * its scope.
   */
  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(
      MainModule module,
      Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    // modelProvider.get() runs before the module call on every invocation, and the null check
    // applies to what the module returns.
    return Preconditions.checkNotNull(
        module.provideMainModel(
            modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainModule_ProvideMainModelFactory create(
      MainModule module,
      Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(
        module, modelProvider);
  }

  public static MainContract.Model proxyProvideMainModel(
      MainModule instance, MainModel model) {
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
