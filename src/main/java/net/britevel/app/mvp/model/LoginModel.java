/*
 * Sends login parameters to CommonService.getLoginInfo and returns the resulting PrimaryInfoEntity
 * stream. The call goes through flatMap with an ErrorFunctionHandle whose onNext passes the
 * upstream through unchanged. The model is activity-scoped and holds only the inherited repository
 * manager.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.HashMap;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.LoginContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.PrimaryInfoEntity;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PrimaryInfoEntity> startLogin(HashMap<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getLoginInfo(paramsMap)
                .flatMap(new ErrorFunctionHandle<PrimaryInfoEntity>() {
                    @Override
                    public ObservableSource<PrimaryInfoEntity> onNext(Observable<PrimaryInfoEntity> upstream) {
                        // The override returns its input, so any error handling on this chain
                        // comes from ErrorFunctionHandle.
                        return upstream;
                    }
                });
    }
}
