/*
 * Supplies the RxPermissions made by LoginModule.provideRxPermissions and throws
 * NullPointerException if that returns null. get calls the module every time, so sharing one
 * instance depends on a caching wrapper around this factory. proxyProvideRxPermissions makes the
 * same call for callers that already hold the module.
 */
package net.britevel.app.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final LoginModule module;

  public LoginModule_ProvideRxPermissionsFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return Preconditions.checkNotNull(
        module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideRxPermissionsFactory create(LoginModule module) {
    return new LoginModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions proxyProvideRxPermissions(LoginModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
