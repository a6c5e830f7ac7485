/*
 * Dagger Factory that produces LoginContract.Model. get() takes a LoginModel from modelProvider
 * and passes it to LoginModule's provideLoginModel. The static proxy accepts a model directly.
 * Both paths throw a NullPointerException with a fixed message if the module returns null.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.LoginContract;
import net.britevel.app.mvp.model.LoginModel;

public final class LoginModule_ProvideLoginModelFactory
    implements Factory<LoginContract.Model> {
  private final LoginModule module;

  /**
   * This provider supplies the concrete LoginModel, and how many instances exist depends on its
   * scope.
   */
  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(
      LoginModule module,
      Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    // The provider is asked first, then the module, and only then does the null check run on the
    // module's result.
    return Preconditions.checkNotNull(
        module.provideLoginModel(
            modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideLoginModelFactory create(
      LoginModule module,
      Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(
        module, modelProvider);
  }

  public static LoginContract.Model proxyProvideLoginModel(
      LoginModule instance, LoginModel model) {
    return Preconditions.checkNotNull(
        instance.provideLoginModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
