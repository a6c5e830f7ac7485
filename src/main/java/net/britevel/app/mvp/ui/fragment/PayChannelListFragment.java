/*
 * Lists payment-channel statistics for the selected shop and date range, loading only when its
 * view exists and the user can see it. setUserVisibleHint and onViewCreated each set a flag and
 * call lazyLoad, so whichever happens second starts loadData. loadData reads the time range, shop
 * ids, platform and date type from preferences and sends them to the turnover endpoint. In the
 * callback, back parses the "data" array into PayEntity objects and sets each one's share of the
 * summed payments. updateUI sorts the list by payment, highest first, and gives it to the adapter.
 * mPayList is the state these steps share.
 */
package net.britevel.app.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.mvp.model.entity.PayEntity;
import net.britevel.app.mvp.ui.adapter.PayChannelAdapter;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.GsonUtil;
import net.britevel.app.utils.LogEx;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayChannelListFragment extends Fragment {

    @BindView(R.id.txv_type)
    TextView txvType;
    @BindView(R.id.txv_num)
    TextView txvNum;
    @BindView(R.id.txv_area)
    TextView txvArea;
    @BindView(R.id.ll_item_title)
    LinearLayout llItemTitle;
    @BindView(R.id.statistics_recyclerview)
    RecyclerView statisticsRecyclerview;
    /**
     * Shared by loadData and both callback methods. back replaces this reference with the parsed
     * list, so the adapter only sees the new list once setNewData receives it.
     */
    private List<PayEntity> mPayList = new ArrayList<>();
    private PayChannelAdapter mPayChannelAdapter;
    private Unbinder mUnbinder;

    /**
     * Both flags must be true before lazyLoad fetches anything; onViewCreated sets this one.
     */
    private boolean isViewCreated;          // 界面是否已创建完成
    private boolean isUIVisible;            // 是否可见状态

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_channel_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        statisticsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPayChannelAdapter = new PayChannelAdapter(mPayList);
        // The adapter shows this view in place of rows whenever the list is empty, including while
        // a request runs after the list is cleared.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, statisticsRecyclerview, false);
        TextView txvNoDataInfo = (TextView) emptyView.findViewById(R.id.txvNoDataInfo);
        txvNoDataInfo.setText("无相关信息哟~");
        mPayChannelAdapter.setEmptyView(emptyView);
        statisticsRecyclerview.setAdapter(mPayChannelAdapter);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible again, a new request is made, not just the first
        // time.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * 界面已创建且可见时才加载数据
     */
    private void lazyLoad() {
        // Calling loadData before onCreateView would reach a null adapter, so a visibility hint
        // that arrives early is deferred until onViewCreated.
        if (isViewCreated && isUIVisible){
          loadData();
        }
    }


    private void loadData() {
        /*******  从服务器获取数据 ********/
        long beginTimestamp = TimeUtil.getBeginTimestamp(getActivity());
        long endTimestamp = TimeUtil.getEndTimestamp(getActivity());
        // A range that ends before it begins becomes one day minus one second from the start. For
        // example, begin 0 gives end 0 + 86,399,000 ms.
        if (endTimestamp < beginTimestamp) {
            endTimestamp = beginTimestamp + 86399 * 1000;
        }
        // The date type defaults to 1 when none was saved.
        int saveType = PrefUtils.getInt(getActivity(), "date_type", 1);

        /**主店ID */
        String shopId = PrefUtils.getString(getActivity(), "shopid");
        // Falls back to the stored shop id when no separate true shop id was saved.
        String trueShopId = PrefUtils.getString(getActivity(), "trueShopId", shopId);
        // Clearing and notifying first empties the screen, so old rows do not show while the
        // request is pending.
        mPayList.clear();
        mPayChannelAdapter.notifyDataSetChanged();
        String waimaiType = PrefUtils.getString(getActivity(), "waimai_type", "1");
        LogEx.e("读取type" + waimaiType);
        LogEx.e("saveType" + saveType);


        // Timestamps are kept in milliseconds but sent in seconds. For example, an end of
        // 86,400,000 ms is sent as "end=86400".
        CommonUtil.makeThreadGetForUI(new HttpCallBack() {
            @Override
            public void updateUI(int requestCode, String resultCode) {
                if (mPayList == null) {
                    mPayList = new ArrayList<>();
                }
                // Sorts by payment, largest first; values that cannot be parsed count as 0.0. For
                // example, payments 30, 120 and 50 are shown as 120, 50, 30.
                Collections.sort(mPayList, new Comparator<PayEntity>() {
                    @Override
                    public int compare(PayEntity o1, PayEntity o2) {
                        double price1 = NumberFormatUtils.obj2double(o1.getPayment(), 0.0);
                        double price2 = NumberFormatUtils.obj2double(o2.getPayment(), 0.0);

                        if (price1 == price2) {
                            return 0;
                        } else if (price1 > price2) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                });
                mPayChannelAdapter.setNewData(mPayList);
            }

            @Override
            public void back(JSONObject jo, String showMessage) {
                try {
                    // If "data" is missing, the exception is only printed and mPayList keeps the
                    // list cleared in loadData.
                    String data = jo.getString("data");
                    mPayList = GsonUtil.parseJsonWithGson(data, PayEntity.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //获取总和
                BigDecimal summaryBigDecimal = new BigDecimal("0");
                if (mPayList != null && !mPayList.isEmpty()) {
                    for (PayEntity payEntity : mPayList) {
                        summaryBigDecimal = summaryBigDecimal.add((NumberFormatUtils.obj2BigDecimal(payEntity.getPayment(), 0.0)));
                    }
                }
                // A zero total skips the share step, which would otherwise divide by zero. For
                // example, payments 30 and 70 give a total of 100 and shares computed from
                // "30"/"100" and "70"/"100".
                if (!summaryBigDecimal.equals(new BigDecimal("0")) && mPayList != null && !mPayList.isEmpty()) {
                    for (PayEntity payEntity : mPayList) {
                        BigDecimal bigDecimal = NumberFormatUtils.obj2BigDecimal(payEntity.getPayment(), 0.0);
                        String textProportion = NumberFormatUtils.proportion(bigDecimal.toString(), summaryBigDecimal.toString());
                        NumberFormatUtils.proportion(bigDecimal.toString(), summaryBigDecimal.toString());
                        payEntity.setPercentage(textProportion);
                    }
                }
            }
        }, false, getActivity(), false, "/Api/Turnover/getNewPayStatisticDetail", "trueShopId=" + trueShopId, "shopId=" + shopId
                , "begin=" + String.valueOf(beginTimestamp / 1000), "end=" + String.valueOf(endTimestamp / 1000)
                , "platform=" + waimaiType, "type=" + saveType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views. Setting the unbinder to null keeps a repeated
        // onDestroyView from calling unbind twice, which would throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
