/*
 * Builds the RxErrorHandler on each get() call by passing the Application and a
 * ResponseErrorListener to ClientModule.provideRxErrorHandler, and throws if that returns null.
 */
package net.britevel.arms.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.errorhandler.handler.listener.ResponseErrorListener;

/**
 * Supplies the RxErrorHandler ClientModule.provideRxErrorHandler builds.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ClientModule_ProvideRxErrorHandlerFactory implements Factory<RxErrorHandler> {
  private final Provider<Application> applicationProvider;

  // GlobalConfigModule's provider of this type never returns null, since an unset listener becomes
  // ResponseErrorListener.EMPTY.
  private final Provider<ResponseErrorListener> listenerProvider;

  public ClientModule_ProvideRxErrorHandlerFactory(Provider<Application> applicationProvider,
      Provider<ResponseErrorListener> listenerProvider) {
    this.applicationProvider = applicationProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RxErrorHandler get() {
    // Both providers are read on every call; only the returned handler is null-checked, not the
    // listener.
    return Preconditions.checkNotNull(
        ClientModule.provideRxErrorHandler(applicationProvider.get(), listenerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  // Wraps the providers without calling them.
  public static ClientModule_ProvideRxErrorHandlerFactory create(Provider<Application> applicationProvider,
      Provider<ResponseErrorListener> listenerProvider) {
    return new ClientModule_ProvideRxErrorHandlerFactory(applicationProvider, listenerProvider);
  }

  // Same call and check as get(), for arguments already in hand.
  public static RxErrorHandler proxyProvideRxErrorHandler(Application application, ResponseErrorListener listener) {
    return Preconditions.checkNotNull(
        ClientModule.provideRxErrorHandler(application, listener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
