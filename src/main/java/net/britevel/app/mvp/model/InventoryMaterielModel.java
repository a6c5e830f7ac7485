/*
 * Fetches inventory statistics from the CommonService Retrofit interface and picks one of four
 * endpoints by a status code string. getStockStat passes the caller's query map unchanged to the
 * chosen endpoint. It then sends the response through flatMap with an ErrorFunctionHandle whose
 * onNext override returns its upstream as is. The model is fragment-scoped and keeps no state
 * besides the repository manager it gets from BaseModel.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.InventoryMaterielContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.StockStatEntity;
import net.britevel.arms.di.scope.FragmentScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@FragmentScope
public class InventoryMaterielModel extends BaseModel implements InventoryMaterielContract.Model {

    @Inject
    public InventoryMaterielModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<StockStatEntity> getStockStat(Map<String, String> map, String status) {

        // A switch on a String compares with equals, so a null status throws a
        // NullPointerException before any request is built. Any other unmatched value, such as "4"
        // or an empty string, goes to the default branch.
        switch (status) {
            // Status "0" calls the stock endpoint, which is the same request the default branch
            // makes.
            case "0":
                return mRepositoryManager.obtainRetrofitService(CommonService.class)
                        .getStockStat(map)
                        .flatMap(new ErrorFunctionHandle<StockStatEntity>()
                        {
                            @Override
                            public ObservableSource<StockStatEntity> onNext(Observable<StockStatEntity> upstream)
                            {
                                return upstream;
                            }
                        });
            // Status "1" calls the loss endpoint. The same map is passed without change, so its
            // keys must be ones that endpoint accepts.
            case "1":
                return mRepositoryManager.obtainRetrofitService(CommonService.class)
                        .getLossStat(map)
                        .flatMap(new ErrorFunctionHandle<StockStatEntity>()
                        {
                            @Override
                            public ObservableSource<StockStatEntity> onNext(Observable<StockStatEntity> upstream)
                            {
                                return upstream;
                            }
                        });
            // Status "2" calls the check-inventory endpoint with the unchanged map.
            case "2":
                return mRepositoryManager.obtainRetrofitService(CommonService.class)
                        .getCheckInventoryStat(map)
                        .flatMap(new ErrorFunctionHandle<StockStatEntity>()
                        {
                            @Override
                            public ObservableSource<StockStatEntity> onNext(Observable<StockStatEntity> upstream)
                            {
                                return upstream;
                            }
                        });
            // Status "3" calls the transfer endpoint with the unchanged map.
            case "3":
                return mRepositoryManager.obtainRetrofitService(CommonService.class)
                        .getTransferStat(map)
                        .flatMap(new ErrorFunctionHandle<StockStatEntity>()
                        {
                            @Override
                            public ObservableSource<StockStatEntity> onNext(Observable<StockStatEntity> upstream)
                            {
                                return upstream;
                            }
                        });
            // An unknown status falls back to the stock endpoint, so "0" and, for example, "9"
            // send identical requests and the caller cannot tell them apart from the result.
            default:
                // Each branch asks the repository manager for the service on every call instead of
                // keeping it in a field, so changing one branch's chain does not affect the
                // others.
                return mRepositoryManager.obtainRetrofitService(CommonService.class)
                        .getStockStat(map)
                        .flatMap(new ErrorFunctionHandle<StockStatEntity>()
                        {
                            @Override
                            public ObservableSource<StockStatEntity> onNext(Observable<StockStatEntity> upstream)
                            {
                                return upstream;
                            }
                        });
        }
    }
}
