/*
 * Exposes the injected StaffListModel as StaffListContract.Model: get() pulls a StaffListModel
 * from modelProvider and passes it to StaffListModule.provideStaffListModel, which returns it
 * unchanged. The static proxy does the same with a model the caller supplies.
 */
package net.britevel.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.britevel.app.mvp.contract.StaffListContract;
import net.britevel.app.mvp.model.StaffListModel;

public final class StaffListModule_ProvideStaffListModelFactory implements Factory<StaffListContract.Model> {
  private final StaffListModule module;

  private final Provider<StaffListModel> modelProvider;

  public StaffListModule_ProvideStaffListModelFactory(StaffListModule module,
      Provider<StaffListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StaffListContract.Model get() {
    // Because the module returns its argument, the result is non-null exactly when
    // modelProvider.get() is; a null from the provider fails here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideStaffListModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StaffListModule_ProvideStaffListModelFactory create(StaffListModule module,
      Provider<StaffListModel> modelProvider) {
    return new StaffListModule_ProvideStaffListModelFactory(module, modelProvider);
  }

  public static StaffListContract.Model proxyProvideStaffListModel(StaffListModule instance,
      StaffListModel model) {
    return Preconditions.checkNotNull(instance.provideStaffListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
