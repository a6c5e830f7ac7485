/*
 * Supplies HistoryAdapter by taking the List<String> from listProvider and passing it to
 * SearchModule.provideHistoryAdapter, which wraps it in a new HistoryAdapter. The static proxy
 * does the same with a list the caller supplies.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import net.britevel.app.mvp.ui.adapter.HistoryAdapter;

public final class SearchModule_ProvideHistoryAdapterFactory implements Factory<HistoryAdapter> {
  private final SearchModule module;

  private final Provider<List<String>> listProvider;

  public SearchModule_ProvideHistoryAdapterFactory(SearchModule module,
      Provider<List<String>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HistoryAdapter get() {
    // The list is fetched first and handed to the module. The adapter comes from a constructor
    // call, so the null check only enforces the non-null @Provides rule.
    return Preconditions.checkNotNull(module.provideHistoryAdapter(listProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchModule_ProvideHistoryAdapterFactory create(SearchModule module,
      Provider<List<String>> listProvider) {
    return new SearchModule_ProvideHistoryAdapterFactory(module, listProvider);
  }

  public static HistoryAdapter proxyProvideHistoryAdapter(SearchModule instance, List<String> list) {
    return Preconditions.checkNotNull(instance.provideHistoryAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
