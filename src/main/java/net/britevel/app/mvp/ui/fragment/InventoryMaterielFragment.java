/*
 * Shows an inventory list for one page type in a pull-to-refresh RecyclerView and hands every data
 * request to the injected presenter. setupFragmentComponent must run first so that mPresenter and
 * mAdapter exist. initData then reads the page type from the arguments, gives it to the adapter
 * and connects refresh, load-more and item clicks to the presenter, each passing the current
 * filter map. Filters arrive later as events tagged "INVENTORY_SEARCH". Each event stores the map,
 * and only an event whose page type matches this fragment starts a fresh load. The refresh spinner
 * and the empty layout are switched through the contract's view methods.
 */
package net.britevel.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerInventoryMaterielComponent;
import net.britevel.app.di.module.InventoryMaterielModule;
import net.britevel.app.mvp.contract.InventoryMaterielContract;
import net.britevel.app.mvp.presenter.InventoryMaterielPresenter;
import net.britevel.app.mvp.ui.adapter.InventoryMaterielAdapter;
import net.britevel.arms.base.BaseFragment;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class InventoryMaterielFragment extends BaseFragment<InventoryMaterielPresenter> implements InventoryMaterielContract.View {

    @BindView(R.id.rv_inventory)
    RecyclerView rvInventory;
    @BindView(R.id.sr_inventory)
    SwipeRefreshLayout srInventory;
    @BindView(R.id.no_goods_img)
    ImageView noGoodsImg;
    @BindView(R.id.txvNoDataInfo)
    TextView txvNoDataInfo;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Read from the "page_type" argument in initData. Its string form is compared with the
     * "page_type" entry of each search event, so only matching events reload this list.
     */
    private int type;//分类入口

    @Inject
    InventoryMaterielAdapter mAdapter;

    /**
     * Stays null until the first search event, so refresh, load-more and item clicks made before
     * any search pass null to the presenter.
     */
    Map<String,String> searchMap;

    /**
     * Sets no arguments, yet initData calls getArguments().getInt("page_type"), so the caller must
     * attach a Bundle holding that key before the fragment reaches initData.
     */
    public static InventoryMaterielFragment newInstance() {
        InventoryMaterielFragment fragment = new InventoryMaterielFragment();
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module wraps this fragment as the contract view, and inject fills mPresenter and
        // mAdapter. Both are used in initData, so this must happen before it.
        DaggerInventoryMaterielComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .inventoryMaterielModule(new InventoryMaterielModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inventory_statistics, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
         type = getArguments().getInt("page_type");
        srInventory.setColorSchemeColors(getResources().getColor(R.color.color_1B88EE));
        // The adapter gets the page type before it is attached, so the first rows it binds already
        // know their entry.
        mAdapter.setPageType(type);
        ArmsUtils.configRecyclerView(rvInventory, new LinearLayoutManager(getActivity()));
        rvInventory.setAdapter(mAdapter);
        txvNoDataInfo.setText("暂时无数据");
        // Starts hidden; only showEmpty makes it visible again.
        llEmpty.setVisibility(View.GONE);
        // Pull-to-refresh and search events pass true as the first argument, while load-more
        // passes false. All three send the current page type and filters.
        srInventory.setOnRefreshListener(()-> mPresenter.getMaterialList(true,type, searchMap));
        mAdapter.setOnLoadMoreListener(()-> mPresenter.getMaterialList(false,type, searchMap),rvInventory);
        // Sends only the row position and the active filters; the presenter resolves which item to
        // open.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                mPresenter.launchDetail(position, searchMap));
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void launchActivity(Intent intent) {
        super.launchActivity(intent);
    }



    @Override
    public void showRefresh() {
        srInventory.setRefreshing(true);
    }

    @Override
    public void hideRefresh() {
        // The views are nulled when the binding is unbound, so a late call after the view is gone
        // is ignored here. showRefresh has no such guard.
        if(srInventory!=null){
            srInventory.setRefreshing(false);
        }
    }

    @Override
    public void hideEmpty() {
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        llEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the main thread. The map must hold "statisticsType" as a parseable integer,
     * otherwise Integer.parseInt throws. The map and statistics type are stored even when page
     * types differ. For example, with type 2, page_type "2" reloads with refresh true, while "3"
     * only updates the stored filters.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "INVENTORY_SEARCH")
    public void onEventMainThread(Map<String,String> map){
        this.searchMap = map;
        String pageTye = map.get("page_type");
        String statisticsType = map.get("statisticsType");
        mAdapter.setStatisticsType(Integer.parseInt(statisticsType));
        if(String.valueOf(type).equals(pageTye)){
            mPresenter.getMaterialList(true,type, map);
        }
    }

}
