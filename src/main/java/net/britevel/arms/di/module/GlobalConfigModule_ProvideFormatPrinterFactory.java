/*
 * Exposes the FormatPrinter supplied by a GlobalConfigModule instance to injection. The module is
 * captured at construction, and each get() calls its provideFormatPrinter, throwing
 * NullPointerException if that returns null. create is the entry point a component uses, while the
 * static proxy calls the module directly.
 */
package net.britevel.arms.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.britevel.arms.http.log.FormatPrinter;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class GlobalConfigModule_ProvideFormatPrinterFactory implements Factory<FormatPrinter> {
  private final GlobalConfigModule module;

  public GlobalConfigModule_ProvideFormatPrinterFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public FormatPrinter get() {
    return Preconditions.checkNotNull(
        module.provideFormatPrinter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideFormatPrinterFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideFormatPrinterFactory(module);
  }

  public static FormatPrinter proxyProvideFormatPrinter(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFormatPrinter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
