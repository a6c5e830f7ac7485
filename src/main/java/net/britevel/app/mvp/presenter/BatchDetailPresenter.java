/*
 * Presenter for the batch detail screen. getBatchDetail sends the batch id to the model and
 * applies the RxUtils transformer bound to the view. On success it refills the injected list and
 * hands that list to the injected adapter, and errors go through ErrorSubscriber with the injected
 * RxErrorHandler. The three injected fields must be set before getBatchDetail is called, which the
 * Dagger factory does right after construction.
 */
package net.britevel.app.mvp.presenter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.britevel.app.app.errorhandle.ErrorSubscriber;
import net.britevel.app.app.utils.RxUtils;
import net.britevel.app.mvp.contract.BatchDetailContract;
import net.britevel.app.mvp.model.entity.BatchDetailEntity;
import net.britevel.app.mvp.ui.adapter.BatchDetailAdapter;
import net.britevel.arms.di.scope.ActivityScope;
import net.britevel.arms.errorhandler.core.RxErrorHandler;
import net.britevel.arms.mvp.BasePresenter;

/**
 * 批次详情
 */
@ActivityScope
public class BatchDetailPresenter extends BasePresenter<BatchDetailContract.Model, BatchDetailContract.View> {
    /**
     * The error handler, adapter and list are not constructor parameters. They are assigned
     * afterwards by BatchDetailPresenter_MembersInjector.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    BatchDetailAdapter mAdapter;
    @Inject
    List<BatchDetailEntity.ListBean> batchList;

    @Inject
    public BatchDetailPresenter(BatchDetailContract.Model model, BatchDetailContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is dropped only after the base class has finished its own
        // teardown.
        this.mErrorHandler = null;
    }

    /**
     * 获取批次详情
     */
    public void getBatchDetail(String id) {
        // A capacity of 1 is enough because the request carries a single key, id.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("id", id);
        // The transformer is composed in before subscribing, so whatever it adds wraps the whole
        // request.
        mModel.getBatchDetail(map)
                .compose(RxUtils.applySchedulersLoading(mRootView))
                .subscribe(new ErrorSubscriber<BatchDetailEntity>(mErrorHandler) {
                    @Override
                    public void toNext(BatchDetailEntity entity) {
                        // The list is cleared before the response is checked, and the adapter is
                        // handed it either way, so a response with no items empties the rows. The
                        // entity itself is assumed non-null.
                        batchList.clear();
                        if (entity.getList() != null && !entity.getList().isEmpty()) {
                            batchList.addAll(entity.getList());
                        }
                        mAdapter.setNewData(batchList);
                    }
                });
    }

}
