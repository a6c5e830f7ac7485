/*
 * Shop search screen: the user types a query or picks a past one, optionally narrows it by tab and
 * by shop area, and the presenter is asked for matching brand-shop results shown in rvShop. One
 * text field drives two modes: history mode shows rvHistory and hides the title row and results,
 * and results mode does the reverse. The watcher, back handling and showShopList switch between
 * these modes. Every search goes through startSearch, which records the query in a persisted
 * history list and passes the text, shopType and areaShopIds to the presenter. The injected lists
 * are shared with the adapters built in initView, so changes to them appear once the adapter is
 * notified.
 */
package net.britevel.app.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerSearchComponent;
import net.britevel.app.di.module.SearchModule;
import net.britevel.app.mvp.contract.SearchContract;
import net.britevel.app.mvp.model.entity.ShopArea;
import net.britevel.app.mvp.presenter.SearchPresenter;
import net.britevel.app.mvp.ui.adapter.AreaAdapter;
import net.britevel.app.mvp.ui.adapter.HistoryAdapter;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.v3.home.BrandShopAdapter;
import net.britevel.app.v9.turnover.entity.BrandShopNewEntity;
import net.britevel.app.widget.CustomPopWindow;
import net.britevel.app.widget.EditTextSub;
import net.britevel.app.widget.TabSwitchView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;
import net.britevel.arms.utils.PrefUtils;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {

    @Inject
    AreaAdapter areaAdapter;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @Inject
    List<BrandShopNewEntity> brandShopInfoList;
    @Inject
    BrandShopAdapter mBrandShopAdapter;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    @BindView(R.id.edt_search)
    EditTextSub edtSearch;
    @BindView(R.id.txv_cancel)
    TextView txvCancel;
    @BindView(R.id.tab_switch)
    TabSwitchView tabSwitch;
    @BindView(R.id.txv_filter)
    TextView txvFilter;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Lookups filled once in initData from the cached shop list, one from shop name to shop id and
     * one from shop id to shop.
     */
    Map<String, String> nameShopIdMap = new HashMap<>();
    Map<String, ShopInfo> shopNameMaps = new HashMap<>();
    List<ShopInfo> shopList = new ArrayList<>();

    /**
     * Built on the first showPopWindow call and reused afterwards.
     */
    CustomPopWindow filterPopWindow = null;
    RecyclerView rvArea;
    @Inject
    List<ShopArea> shopAreaList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchComponent
                .builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initLayout(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    View headerView;
    /**
     * Position of the selected tab, sent with every search; starts at the first tab.
     */
    private int shopType = 0;
    @Inject
    HistoryAdapter mHistoryAdapter;

    @Inject
    List<String> historyList;
    /**
     * Shop ids the search is limited to; starts as the single entry "ALL" and is replaced by an
     * area's shop ids when one is picked in the filter popup.
     */
    private List<String> areaShopIds = new ArrayList<>();


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        areaShopIds.add("ALL");

        // The cached shop list is read as JSON; when nothing is stored shopList stays empty, and
        // when names or ids repeat the later shop wins in the maps.
        String map = PrefUtils.getString(getActivity(), "SHOP_ALL");
        if (!TextUtils.isEmpty(map)) {
            shopList = GsonUtil.parseJsonWithGson(map, ShopInfo.class);
        }
        for (ShopInfo s : shopList) {
            shopNameMaps.put(TextUtils.valueOfNoNull(s.getShopId()), s);
            nameShopIdMap.put(TextUtils.valueOfNoNull(s.getShopName()), TextUtils.valueOfNoNull(s.getShopId()));
        }

        initView();
        // Changing tab reruns the search with the current text, so results follow the tab at once.
        tabSwitch.setOnClickTab((position, text) -> {
            shopType = position;
            startSearch(TextUtils.valueOfNoNull(edtSearch.getText()));
        });

        // An initial search runs on open with whatever text the field holds.
        startSearch(TextUtils.valueOfNoNull(edtSearch.getText()));

    }


    private void initView() {


        rvHistory.setLayoutManager(new GridLayoutManager(this, 3));
        // Replaces the injected adapter with one built over the injected historyList, so
        // historyList.get(position) in the click handler reads the same list the adapter shows.
        mHistoryAdapter = new HistoryAdapter(historyList);

        // Picking an entry fills the field, selects all of it so typing replaces it, and searches;
        // the entry is already in historyList, so startSearch does not add it again.
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            edtSearch.setText(historyList.get(position));
            edtSearch.setSelection(0, edtSearch.getText().length());
            edtSearch.requestFocus();
            brandShopInfoList.clear();
            startSearch(TextUtils.valueOfNoNull(edtSearch.getText()));
        });

        // The header holds the clear-history button; clearing removes it from the adapter, and
        // startSearch adds it back when the adapter has no header.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_search_view, rvHistory, false);
        headerView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSearch.setText(null);
                historyList.clear();
                mHistoryAdapter.removeAllHeaderView();
                mHistoryAdapter.notifyDataSetChanged();
                // Saved as an empty string so the stored history is wiped along with the in-memory
                // list.
                PrefUtils.setString(SearchActivity.this, "history", "");
            }
        });
        mHistoryAdapter.addHeaderView(headerView);
        rvHistory.setAdapter(mHistoryAdapter);


        rvShop.setLayoutManager(new LinearLayoutManager(this));
        // Built over the injected brandShopInfoList, the same list startSearch clears and
        // showShopList hands back through setNewData.
        mBrandShopAdapter = new BrandShopAdapter(brandShopInfoList);

        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, rvShop, false);
        TextView txvNoDataInfo = view.findViewById(R.id.txvNoDataInfo);
        txvNoDataInfo.setText("无相关信息哟~");
        mBrandShopAdapter.setEmptyView(view);
        rvShop.setAdapter(mBrandShopAdapter);


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    brandShopInfoList.clear();
                    startSearch(TextUtils.valueOfNoNull(edtSearch.getText()));
                    return true;
                }
                return false;
            }
        });


        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank text with focus shows history and anything else shows results; for
                // example, deleting the last character while typing shows history, and typing a
                // letter switches back to results.
                if (TextUtils.isEmptyOrOnlyWhiteSpace(edtSearch.getText()) && edtSearch.hasFocus()) {
                    rvHistory.setVisibility(View.VISIBLE);
                    rvShop.setVisibility(View.GONE);
                    llTitle.setVisibility(View.GONE);
                } else {
                    rvHistory.setVisibility(View.GONE);
                    llTitle.setVisibility(View.VISIBLE);
                    rvShop.setVisibility(View.VISIBLE);
                }
            }
        };


        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // The watcher is attached only while the field has focus, so text set while it
                    // is unfocused does not switch modes.
                    edtSearch.addTextChangedListener(watcher);
                } else {
                    edtSearch.removeTextChangedListener(watcher);
                }
            }
        });


        edtSearch.setOnDrawableRightListener(new EditTextSub.OnDrawableRightListener() {
            @Override
            public void onDrawableRightClick(View view) {
                // Emptying the field while it has focus switches to history mode through the
                // watcher.
                edtSearch.setText(null);
            }
        });
    }

    private void startSearch(String text) {
        hideSoftKeyboard();
        // Results are cleared and the adapter notified before the request, so old rows are gone
        // while it runs.
        brandShopInfoList.clear();
        mBrandShopAdapter.notifyDataSetChanged();
        //判断是否历史搜索是否已经存在 不存在就进行添加
        if (!historyList.contains(text) && !TextUtils.isEmptyOrOnlyWhiteSpace(text)) {
            // Blank queries are skipped as well as repeats, so history keeps each distinct query
            // once in first-seen order; the whole list is saved as JSON under "history".
            historyList.add(text);
            mHistoryAdapter.notifyDataSetChanged();
            PrefUtils.setString(SearchActivity.this, "history", GsonUtil.parseToJson(historyList));
        }
        // Restores the clear-history header after the clear button removed it, so the header is
        // present again after any search.
        if (mHistoryAdapter.getHeaderLayoutCount() == 0) {
            mHistoryAdapter.addHeaderView(headerView);
        }

        // The presenter gets the raw text, which may be empty, together with the tab position and
        // the area shop ids.
        mPresenter.getBrandStatByShopIds(text, shopType, areaShopIds);
    }


    @OnClick({R.id.txv_cancel, R.id.txv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txv_cancel:
                onBackPressed();
                break;
            case R.id.txv_filter:
                // The filter button only asks the presenter for areas; the popup itself is opened
                // in showPopWindow.
                mPresenter.getAllArea();
                break;
        }
    }


    @Override
    public void showPopWindow() {
        // Only the layout inflated on the first call becomes the popup's content; later calls
        // reuse the existing popup and its adapter.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.shop_area_filter, null);
        if (null == filterPopWindow) {
            rvArea = (RecyclerView) v.findViewById(R.id.rv_area);


            ArmsUtils.configRecyclerView(rvArea, new LinearLayoutManager(getActivity()));
            areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes shopAreaList, so the adapter's rows must follow that list's
                    // order; the chosen area's shop ids replace areaShopIds and the search reruns.
                    areaAdapter.setSelectPosition(position);
                    areaAdapter.notifyDataSetChanged();
                    filterPopWindow.dissmiss();
                    ShopArea shopArea = shopAreaList.get(position);
                    areaShopIds = shopArea.getContainShopIds();
                    startSearch(TextUtils.valueOfNoNull(edtSearch.getText()));

                }
            });
            rvArea.setAdapter(areaAdapter);
            filterPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(v)
                    .size(-1, -1)
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    })
                    .setBgDarkAlpha(0.7f)
                    .create();
        }
        // Anchored below the title row.
        filterPopWindow.showAsDropDown(llTitle);
    }

    @Override
    public void showShopList() {
        // Forces results mode whatever the field's focus or text, then hands the shared results
        // list to the adapter.
        rvHistory.setVisibility(View.GONE);
        llTitle.setVisibility(View.VISIBLE);
        rvShop.setVisibility(View.VISIBLE);
        mBrandShopAdapter.setNewData(brandShopInfoList);
    }

    @Override
    public void onBackPressed() {
        // A visible title row means results mode, so back leaves the screen; in history mode back
        // instead returns to results and reruns the search with the current text.
        if (llTitle.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            rvHistory.setVisibility(View.GONE);
            llTitle.setVisibility(View.VISIBLE);
            rvShop.setVisibility(View.VISIBLE);
            startSearch(TextUtils.valueOfNoNull(edtSearch.getText()));
        }
    }
}
