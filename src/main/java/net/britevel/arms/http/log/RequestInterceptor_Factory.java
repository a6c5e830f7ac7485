/*
 * Builds a new RequestInterceptor on each get() from the handler, printer and log-level providers.
 * The handler provider may yield null, and that null is passed through unchecked because the
 * constructor accepts a nullable handler.
 */
package net.britevel.arms.http.log;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.britevel.arms.http.GlobalHttpHandler;

public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<GlobalHttpHandler> handlerProvider;

  private final Provider<FormatPrinter> printerProvider;

  private final Provider<RequestInterceptor.Level> printLevelProvider;

  public RequestInterceptor_Factory(
      Provider<GlobalHttpHandler> handlerProvider,
      Provider<FormatPrinter> printerProvider,
      Provider<RequestInterceptor.Level> printLevelProvider) {
    this.handlerProvider = handlerProvider;
    this.printerProvider = printerProvider;
    this.printLevelProvider = printLevelProvider;
  }

  @Override
  public RequestInterceptor get() {
    // Reads all three providers on every call, in constructor order, and caches nothing itself.
    return new RequestInterceptor(handlerProvider.get(), printerProvider.get(), printLevelProvider.get());
  }

  /**
   * Stores the providers only; nothing is built until get().
   */
  public static RequestInterceptor_Factory create(
      Provider<GlobalHttpHandler> handlerProvider,
      Provider<FormatPrinter> printerProvider,
      Provider<RequestInterceptor.Level> printLevelProvider) {
    return new RequestInterceptor_Factory(handlerProvider, printerProvider, printLevelProvider);
  }

  /**
   * Builds directly from resolved values; the handler may be null here too.
   */
  public static RequestInterceptor newRequestInterceptor(
      GlobalHttpHandler handler, FormatPrinter printer, RequestInterceptor.Level printLevel) {
    return new RequestInterceptor(handler, printer, printLevel);
  }
}
