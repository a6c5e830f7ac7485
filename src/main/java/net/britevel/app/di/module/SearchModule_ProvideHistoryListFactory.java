/*
 * Supplies the List<String> binding by calling SearchModule.provideHistoryList, which returns a
 * new empty ArrayList, through get() or the static proxy.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SearchModule_ProvideHistoryListFactory implements Factory<List<String>> {
  private final SearchModule module;

  public SearchModule_ProvideHistoryListFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    // The module returns a new list per call, so this factory by itself hands out a different
    // empty list on every get().
    return Preconditions.checkNotNull(module.provideHistoryList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideHistoryListFactory create(SearchModule module) {
    return new SearchModule_ProvideHistoryListFactory(module);
  }

  public static List<String> proxyProvideHistoryList(SearchModule instance) {
    return Preconditions.checkNotNull(instance.provideHistoryList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
