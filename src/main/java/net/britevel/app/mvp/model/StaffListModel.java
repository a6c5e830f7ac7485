/*
 * Supplies user-role and staff lists as RxJava streams. Each method gets the CommonService
 * Retrofit interface from the repository manager and sends one request with no parameters. It then
 * flatMaps the BaseResponse wrapper through ErrorFunctionHandle, so subscribers receive only the
 * list.
 */
package net.britevel.app.mvp.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorFunctionHandle;
import net.britevel.app.mvp.contract.StaffListContract;
import net.britevel.app.mvp.model.api.service.CommonService;
import net.britevel.app.mvp.model.entity.UserRole;
import net.britevel.app.mvp.model.entity.UserStaff;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.integration.IRepositoryManager;
import net.britevel.arms.mvp.BaseModel;

@ActivityScope
public class StaffListModel extends BaseModel implements StaffListContract.Model {

    @Inject
    public StaffListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<UserRole>> getUserRoleList() {
        // Nothing is sent until something subscribes. The onNext hook returns the unwrapped
        // UserRole list stream unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserRoleList()
                .flatMap(new ErrorFunctionHandle<List<UserRole>>() {
                    @Override
                    public ObservableSource<List<UserRole>> onNext(Observable<List<UserRole>> observable) {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<List<UserStaff>> getUserStaffList() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserStaffList()
                .flatMap(new ErrorFunctionHandle<List<UserStaff>>() {
                    @Override
                    public ObservableSource<List<UserStaff>> onNext(Observable<List<UserStaff>> observable) {
                        return observable;
                    }
                });
    }
}
