/*
 * Loads a shop's staff and then fills each staff entry with its per-day fast payment figures for a
 * time range, through a chain of server calls. getAllCodeList has to run first: it rebuilds the
 * shared staffList and staffMap, puts a shop entry at the front, and shows the list.
 * startScanPayQuery asks the server for a query task and stores its id in taskId. When
 * queryGetTaskStatus gets true, it walks staffList one request at a time through
 * getScanPayOrderByCodes, using indexPostion as the cursor, and refreshes the adapter after the
 * last entry.
 */
package net.britevel.app.mvp.presenter;

import android.app.Application;

import io.reactivex.functions.Action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.EmployeeFastPaymentContract;
import net.britevel.app.mvp.model.entity.FastDayInfo;
import net.britevel.app.mvp.model.entity.FastPayInfo;
import net.britevel.app.mvp.model.entity.FastTotalInfo;
import net.britevel.app.mvp.ui.adapter.StaffFastPayAdapter;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v13.employeelist.entity.Staff;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.http.imageloader.ImageLoader;
import net.britevel.arms.integration.AppManager;
import net.britevel.arms.mvp.BasePresenter;

@ActivityScope
public class EmployeeFastPaymentPresenter extends BasePresenter<EmployeeFastPaymentContract.Model, EmployeeFastPaymentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    @Inject
    StaffFastPayAdapter mAdapter;

    @Inject
    public EmployeeFastPaymentPresenter(EmployeeFastPaymentContract.Model model, EmployeeFastPaymentContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The order of this list sets the order of the per-staff requests, and after getAllCodeList
     * index 0 is always the shop entry.
     */
    @Inject
    List<Staff> staffList;

    /**
     * Holds the same Staff objects as staffList, keyed by staff id, so filling an entry found here
     * also changes the list. If two staff share an id, the map keeps only the last one while the
     * list keeps both.
     */
    @Inject
    Map<String, Staff> staffMap;

    /**
     * Set only by startScanPayQuery; queryGetTaskStatus and getScanPayOrderByCodes both send it,
     * so they must run after it is set.
     */
    String taskId;


    public void getAllCodeList() {
        Map<String, String> param = new HashMap<>(1);
        param.put("shopId", UserInfoManager.getInstance().getShopId());

        mModel.getAllCodeList(param)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<List<Staff>>(mErrorHandler) {

                    @Override
                    public void toNext(List<Staff> value) {
                        staffList.clear();
                        staffMap.clear();
                        // Synthetic first entry with id "0" that carries the current shop's name,
                        // so the list is never empty after this callback, even when value is null.
                        Staff staff = new Staff();
                        staff.setStaffId("0");
                        staff.setStaffName(UserInfoManager.getInstance().getCurrentShopInfo(mRootView.getActivity()).getName());
                        staffMap.put("0",staff);
                        staffList.add(staff);
                        if (value != null) {
                            for (Staff temp : value) {
                                staffMap.put(temp.getStaffId(), temp);
                                staffList.add(temp);
                            }
                        }

                        mAdapter.setNewData(staffList);
                        mRootView.getStaffData();

                    }


                });
    }

    public void startScanPayQuery(long startTime,long endTime) {
        Map<String, String> param = new HashMap<>();
        param.put("shopIds", UserInfoManager.getInstance().getShopId());
        param.put("startTime", startTime+"");
        param.put("endTime", endTime+"");
        // The times are sent as decimal strings of the given longs, so 1000 becomes "1000";
        // isOpenTime is always "1".
        param.put("isOpenTime", 1 + "");
        mModel.startScanPayQuery(param)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorSubscriber<String>(mErrorHandler) {

                    @Override
                    public void toNext(String task) {
                        // A null or empty task id ends the chain here, and taskId keeps its
                        // earlier value.
                        if (!TextUtils.isEmpty(task)) {
                            taskId = task;
                            queryGetTaskStatus();
                        }
                    }


                });
    }

    public void queryGetTaskStatus() {
        Map<String, String> param = new HashMap<>(1);
        param.put("shopId", UserInfoManager.getInstance().getShopId());
        param.put("taskId", taskId);

        mModel.queryGetTaskStatus(param)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorSubscriber<Boolean>(mErrorHandler) {

                    @Override
                    public void toNext(Boolean value) {
                        // Nothing is retried on false; the per-staff queries start only on true,
                        // and always from index 0.
                        if (value) {
                            indexPostion = 0;
                            getScanPayOrderByCodes(staffList.get(indexPostion).getStaffId());
                        }
                    }


                });
    }

    public void getScanPayData() {
        Map<String, String> param = new HashMap<>();
        param.put("shopId", UserInfoManager.getInstance().getShopId());
        param.put("showDetail", 0 + "");
        param.put("showShopId", "");
        param.put("showDay", "");
        mModel.queryGetTaskStatus(param)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorSubscriber<Boolean>(mErrorHandler) {

                    @Override
                    public void toNext(Boolean task) {
                        if (task) {

                        }
                    }


                });
    }

    /**
     * Cursor into staffList for the per-staff requests; queryGetTaskStatus resets it and doFinally
     * advances it.
     */
    int indexPostion=0;
    public void getScanPayOrderByCodes(String codes) {
        Map<String, String> param = new HashMap<>();
        param.put("showShopId", UserInfoManager.getInstance().getShopId());
        param.put("codes", codes);
        param.put("taskId", taskId);
        param.put("showDay", "");
        param.put("isExport", 0 + "");
        mModel.getScanPayOrderByCodes(param)
                .compose(RxUtils.applySchedulers(mRootView))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(indexPostion<staffList.size()-1) {
                            indexPostion++;
                            getScanPayOrderByCodes(staffList.get(indexPostion).getStaffId());
                        }else{
                            mAdapter.setNewData(staffList);
                        }
                    }
                })
                .subscribe(new ErrorSubscriber<FastPayInfo>(mErrorHandler) {
                    // A failure for one staff is not passed to the error handler, and that entry's
                    // figures stay as they were.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void toNext(FastPayInfo staff) {
                        if (staff != null) {
                            List<FastDayInfo> dayInfoList = staff.getList();
                            FastTotalInfo totalInfo = staff.getTotal();
                            // codes is the id this request was sent with, so the result is matched
                            // by id rather than by indexPostion, and an id that is not in staffMap
                            // is ignored.
                            Staff staffInfo = staffMap.get(codes);
                            if (staffInfo != null) {
                                staffInfo.setDayList(dayInfoList);
                                staffInfo.setTotal(totalInfo);
                            }
                        }

                    }


                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only these four references are cleared; the adapter, the list and the map stay set.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
