/*
 * Loads material inventory records: a log list, which a second request enriches with unit
 * relations, and a material detail. The log call runs in sequence. The unit request starts only
 * after the log entity arrives, and the caller receives that same entity with its unit list filled
 * in.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.InventoryDetailContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.MaterialDetailEntity;
import net.britevel.app.mvp.model.entity.MaterialLogEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

/**
 * 明细列表model
 **/
@ActivityScope
public class InventoryDetailModel extends BaseModel implements InventoryDetailContract.Model {

    @Inject
    public InventoryDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MaterialLogEntity> getMaterialLogList(HashMap<String, String> params) {
        // The log reply passes through ErrorFunctionHandle first, and the unit lookup below runs
        // on each entity that emerges.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMaterialLogList(params).flatMap(new ErrorFunctionHandle<MaterialLogEntity>() {
            @Override
            public ObservableSource<MaterialLogEntity> onNext(Observable<MaterialLogEntity> observable) {
                return observable;
            }
        }).flatMap(entity -> {
            // The unit endpoint takes the id under the key mids, copied from the mid entry of the
            // caller's params. If params has no mid, the map holds mids mapped to null.
            HashMap<String, String> map = new HashMap<>(1);
            map.put("mids", params.get("mid"));
            // This second reply does not go through ErrorFunctionHandle. getData() is read
            // directly and stored on the entity, which is then emitted again. If the unit request
            // fails, the returned Observable fails too, so no log entity reaches the caller
            // without its units.
            return mRepositoryManager.obtainRetrofitService(CommonService.class).getUnitRelation(map).flatMap(response -> {
                entity.setUnitList(response.getData());
                return Observable.just(entity);
            });
        });
    }

    @Override
    public Observable<MaterialDetailEntity> getMaterialDetail(HashMap<String, String> params) {
        // params goes unchanged to getMaterialDetail, and the reply passes through
        // ErrorFunctionHandle, whose onNext returns it as is.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMaterialDetail(params).flatMap(new ErrorFunctionHandle<MaterialDetailEntity>() {
            @Override
            public ObservableSource<MaterialDetailEntity> onNext(Observable<MaterialDetailEntity> observable) {
                return observable;
            }
        });
    }
}
