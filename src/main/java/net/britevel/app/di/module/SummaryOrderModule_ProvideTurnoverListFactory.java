/*
 * Wraps SummaryOrderModule.provideTurnoverList as a Factory for List<TurnoverEntity> and throws a
 * NullPointerException on a null result. Each get() calls the module again and so returns a new
 * empty ArrayList, and sharing one list per scope is not done here.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import net.britevel.app.mvp.model.entity.TurnoverEntity;

public final class SummaryOrderModule_ProvideTurnoverListFactory implements Factory<List<TurnoverEntity>> {
  private final SummaryOrderModule module;

  public SummaryOrderModule_ProvideTurnoverListFactory(SummaryOrderModule module) {
    this.module = module;
  }

  @Override
  public List<TurnoverEntity> get() {
    return Preconditions.checkNotNull(
        module.provideTurnoverList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SummaryOrderModule_ProvideTurnoverListFactory create(
      SummaryOrderModule module) {
    return new SummaryOrderModule_ProvideTurnoverListFactory(module);
  }

  /**
   * Static call for a caller that has the module instance directly.
   */
  public static List<TurnoverEntity> proxyProvideTurnoverList(SummaryOrderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTurnoverList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
