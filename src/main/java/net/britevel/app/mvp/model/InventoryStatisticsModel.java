/*
 * Loads the warehouse list for the inventory statistics screen. It sends the caller's map to
 * CommonService.getWarehouseList and sends the result through flatMap with an ErrorFunctionHandle
 * whose onNext returns the upstream unchanged. The activity-scoped model holds no state of its
 * own.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.InventoryStatisticsContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.WarehouseEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class InventoryStatisticsModel extends BaseModel implements InventoryStatisticsContract.Model {

    @Inject
    public InventoryStatisticsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<WarehouseEntity>> getWarehouseList(HashMap<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getWarehouseList(map)
                .flatMap(new ErrorFunctionHandle<List<WarehouseEntity>>()
                {
                    @Override
                    public ObservableSource<List<WarehouseEntity>> onNext(Observable<List<WarehouseEntity>> upstream)
                    {
                        // Returning the upstream itself means this override adds no mapping of its
                        // own; any other handling comes from ErrorFunctionHandle.
                        return upstream;
                    }
                });
    }
}
