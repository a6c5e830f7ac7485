/*
 * Shows a brand's turnover for a chosen period: header totals, then a per-shop list sorted by
 * order count or amount. A period button, or changBtnStatu replaying the saved date_type, clears
 * the list, bumps loadGeneration and asks the presenter for brand totals. setDetailData stores
 * those totals, fills the header and starts getBrandTurnoverShops. That method requests the cached
 * shops three IDs per page, and each page's updateUI requests the next one until every shop has a
 * row, then sorts. A two-step date picker sets a custom range and loads it as type 8 (days) or 9
 * (months), while loadGeneration lets callbacks from a replaced load be dropped.
 */
package net.britevel.app.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.britevel.app.R;
import net.britevel.app.di.component.DaggerBrandTurnoverComponent;
import net.britevel.app.di.module.BrandTurnoverModule;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.mvp.contract.BrandTurnoverContract;
import net.britevel.app.mvp.presenter.BrandTurnoverPresenter;
import net.britevel.app.mvp.ui.widget.TitleView;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.ToastEx;
import net.britevel.app.utils.Utils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;
import net.britevel.app.v9.turnover.adapter.BrandTurnoverAdapter;
import net.britevel.app.v9.turnover.entity.BrandShopEntity;
import net.britevel.app.widget.AdaptionSizeTextView;
import net.britevel.app.widget.DateChooseView;
import net.britevel.arms.base.BaseActivity;
import net.britevel.arms.di.component.AppComponent;
import net.britevel.arms.utils.ArmsUtils;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View side of the brand turnover contract; the presenter is injected in setupActivityComponent
 * and reached through mPresenter for brand totals and the detail dialog.
 */
public class BrandTurnoverActivity extends BaseActivity<BrandTurnoverPresenter> implements BrandTurnoverContract.View {
	/**
	 * 品牌营业统计
	 */
	private static final String TAG = "营业统计";
	/**
	 * 数量
	 */
	public static final int CHART_TYPE_ORDER = 1;
	/**
	 * 金额
	 */
	public static final int CHART_TYPE_MONEY = 2;
	/**
	 * 默认当前页索引
	 */
	private static final int DEFAULT_PAGE_INDEX = 1;
	/**
	 * 一页最大门店数
	 */
	private static final int MAX_SHOP_IDS = 3;
	/**
	 * ButterKnife fills these view fields from the layout ids; initView is the first code here
	 * that reads them.
	 */
	@BindView(R.id.tv_turnover_title)
	TitleView tvTurnoverTitle;//标题
	@BindView(R.id.turnover_textview_ordernum)
	AdaptionSizeTextView turnoverTextviewOrdernum;//总营收
	@BindView(R.id.turnover_ordernum)
	TextView turnoverOrdernum;
	@BindView(R.id.tv_original)
	AdaptionSizeTextView tvOriginal;//总流水
	@BindView(R.id.categroy_originalpriceyuan)
	TextView categroyOriginalpriceyuan;
	@BindView(R.id.tv_ordernum)
	AdaptionSizeTextView tvOrdernum;//订单数
	@BindView(R.id.tv_region_consumption)
	AdaptionSizeTextView tvRegionConsumption;//单均消费
	@BindView(R.id.tv_turnover_eachturnover)
	TextView tvTurnoverEachturnover;
	@BindView(R.id.ll_item_title)
	LinearLayout llItemTitle;
	@BindView(R.id.date_choose_view)
	DateChooseView dateChooseView;
	@BindView(R.id.txv_select_time)
	TextView txvSelectTime;
	@BindView(R.id.txv_type)
	TextView txvType;
	@BindView(R.id.txv_number)
	TextView txvNumber;
	@BindView(R.id.view_number)
	View viewNumber;
	@BindView(R.id.ll_order_num)
	RelativeLayout llOrderNum;
	@BindView(R.id.txv_money)
	TextView txvMoney;
	@BindView(R.id.view_money)
	View viewMoney;
	@BindView(R.id.ll_order_money)
	RelativeLayout llOrderMoney;
	@BindView(R.id.ll_switchover)
	LinearLayout llSwitchover;
	@BindView(R.id.txv_num)
	TextView txvNum;
	@BindView(R.id.txv_area)
	TextView txvArea;
	@BindView(R.id.tv_personnum)
	TextView tvPersonnum;
	@BindView(R.id.rv_brand_turnover)
	RecyclerView rvBrandTurnover;
	@BindView(R.id.tv_more)
	TextView tvMore;
	@BindView(R.id.srl_discount_analysis)
	SwipeRefreshLayout srlDiscountAnalysis;
	/**
	 * Wraps detailEntityList itself, so every clear, add or sort of that list shows up after a
	 * notifyDataSetChanged call.
	 */
	private BrandTurnoverAdapter brandTurnoverAdapter;
	/**
	 * 订单量
	 */
	private int orderNum = 0;
	/**
	 * 总营收
	 */
	private double recordAmount = 0;
	/**
	 * 绘制类型
	 */
	private int chartType = CHART_TYPE_MONEY;
	/**
	 * 时间段[1:今 2:周 3:月 4:年]
	 */
	private int timeType = 1;
	/**
	 * 当前加载批次
	 */
	private volatile int loadGeneration = 0;
	/**
	 * 品牌数据
	 */
	private List<BrandShopEntity> detailEntityList = new ArrayList<>();
	/**
	 * 请求当前分页索引
	 */
	private int pageIndex = DEFAULT_PAGE_INDEX;
	/**
	 * Holds the picker currently on screen so its own listeners can call returnData and dismiss;
	 * each showSelectTime call replaces it.
	 */
	private TimePickerView pvStartTime;
	/**
	 * True for day granularity, false for month; toggled in the start step and kept for the end
	 * step, where it picks the wheel set, the label format, the end-range limit and type 8 versus
	 * 9.
	 */
	private boolean isSelectedDay = true;
	/**
	 * 开始时间戳
	 */
	private long beginTimestamp = 0;
	/**
	 * 结束时间戳
	 */
	private long endTimestamp = 0;

	/**
	 * Builds the Dagger component from the app component and a module bound to this view, then
	 * injects the presenter.
	 */
	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		DaggerBrandTurnoverComponent
				.builder()
				.appComponent(appComponent)
				.brandTurnoverModule(new BrandTurnoverModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int initLayout(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_brand_turnover_new;
	}

	/**
	 * initView must run before changBtnStatu, because the clicked period handler calls
	 * notifyDataSetChanged on the adapter that initView creates. The stored timestamps are read
	 * here so that a custom range saved earlier is reused as the begin and end request parameters.
	 */
	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// 初始化界面样式
		initView();
		this.timeType = PrefUtils.getInt(getActivity(), "date_type", 1);
		// Timestamps are kept in milliseconds and divided by 1000 only when sent as request
		// parameters.
		this.beginTimestamp = TimeUtil.getBeginTimestamp(this);
		this.endTimestamp = TimeUtil.getEndTimestamp(this);
		// 初始化监听事件
		initListenter();
		// 初始化按钮状态
		changBtnStatu();

		// Tapping the per-order spending label only shows a toast note; it does not reload
		// anything.
		tvTurnoverEachturnover.setOnClickListener(view -> {
			ToastEx.show("单均消费不包括权益卡在内");
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Compares the stored date_type with the current timeType and re-clicks the matching
		// period button only when they differ. On the first resume after initData the two match,
		// so no second load starts.
		int dateType = PrefUtils.getInt(getActivity(), "date_type", 1);
		if (this.timeType == dateType) {
			return;
		}
		this.timeType = dateType;
		changBtnStatu();
	}

	/**
	 * 获取品牌下门店营收-分页拉取
	 *
	 * @param pageIndex 当前分页索引
	 */
	private void getBrandTurnoverShops(int pageIndex) {
		// 获取所有门店
		List<ShopInfo> shopInfoList = new LinkedList<>();
		// Shops come from the cached shop map in its key iteration order; a null or empty map
		// leaves the list empty, and the size check below then ends paging with no request.
		Map<String, ShopInfo> shopMap = UserInfoManager.getCacheShopMap();
		if (shopMap != null && !shopMap.isEmpty()) {
			for (String shopId : shopMap.keySet()) {
				shopInfoList.add(shopMap.get(shopId));
			}
		}

		// 门店id列表
		StringBuilder shopIds = new StringBuilder("");
		final int shopInfoListSize = shopInfoList.size();
		// Captured so both callbacks can tell whether a period change or refresh has started a
		// newer load since this request was sent.
		final int generation = loadGeneration;
		// Page 1 starts a fresh pass: the list is emptied, the page counter is reset and load-more
		// is enabled again.
		if (pageIndex == DEFAULT_PAGE_INDEX) {
			detailEntityList.clear();
			brandTurnoverAdapter.notifyDataSetChanged();
			this.pageIndex = DEFAULT_PAGE_INDEX;
			brandTurnoverAdapter.setEnableLoadMore(true);
		}
		// Stops once the list has a row per shop; with zero shops this is true at once (0 >= 0)
		// and no request is made.
		if (detailEntityList.size() >= shopInfoListSize) {
			brandTurnoverAdapter.loadMoreEnd();
			brandTurnoverAdapter.setEnableLoadMore(false);
			return;
		}

		shopIds.append("[");
		// Page p covers list indices (p-1)*3 to p*3-1. With 7 shops, page 1 takes 0..2, page 2
		// takes 3..5, page 3 falls to the second branch because 9 > 7 and takes only index 6, and
		// page 4 appends nothing.
		final int maxIndex = pageIndex * MAX_SHOP_IDS;
		if (shopInfoListSize >= maxIndex) {
			for (int i = (pageIndex - 1) * MAX_SHOP_IDS; i < maxIndex; i++) {
				shopIds.append(TextUtils.valueOfNoNull(shopInfoList.get(i).getShopId())).append(",");
			}
		} else if ((pageIndex - 1) * MAX_SHOP_IDS < shopInfoListSize) {
			for (int i = (pageIndex - 1) * MAX_SHOP_IDS; i < shopInfoListSize; i++) {
				shopIds.append(TextUtils.valueOfNoNull(shopInfoList.get(i).getShopId())).append(",");
			}
		}

		// If no ID was appended the builder holds only "[", so load-more is closed and nothing is
		// requested.
		if (!shopIds.toString().endsWith(",")) {
			brandTurnoverAdapter.loadMoreEnd();
			brandTurnoverAdapter.setEnableLoadMore(false);
			return;
		}
		// Removes the trailing comma so the parameter reads as a bracketed, comma-separated list
		// of IDs.
		shopIds.replace(shopIds.length() - 1, shopIds.length(), "");
		shopIds.append("]");

		// back turns the response into list rows and updateUI advances paging and refreshes the
		// adapter. Besides this page's IDs, the request sends the brand id from preferences as
		// shopId, the time type and the range in seconds.
		CommonUtil.makeThreadGetForUI(new HttpCallBack() {
			@Override
			public void back(JSONObject result, String msg) {
				// A null result or a newer loadGeneration drops the response without touching the
				// list.
				if (result != null && generation == loadGeneration) {
					try {
						JSONArray jsonArray = result.optJSONArray("data");
						if (jsonArray != null && jsonArray.length() > 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								BrandShopEntity brandShop = new BrandShopEntity();
								JSONObject jsonTmp = jsonArray.getJSONObject(i);
								brandShop.setShopId(jsonTmp.optString("shopId"));
								brandShop.setOrderNum(jsonTmp.optString("orderNum"));
								brandShop.setRecordAmount(jsonTmp.optString("amount"));

								double orderNum1 = NumberFormatUtils.obj2double(brandShop.getOrderNum(), 0);
								double brandOrderNum = NumberFormatUtils.obj2double(orderNum, 0);
								// The order share is orders divided by the brand's order total to
								// 4 places, times 100. For example, 25 of 200 gives 0.125 * 100 =
								// 12.5. A zero total stores "0" instead of dividing.
								brandShop.setNumberPer(brandOrderNum == 0 ? "0" : TextUtils.valueOfNoNull(NumberFormatUtils.div(orderNum1, brandOrderNum, 4) * 100));
								double orderMoney = NumberFormatUtils.obj2double(brandShop.getRecordAmount(), 0);
								double brandRecordAmount = NumberFormatUtils.obj2double(recordAmount, 0);
								// Same calculation for amount against the brand's real-amount
								// total from setDetailData.
								brandShop.setMoneyPer(brandRecordAmount == 0 ? "0" : TextUtils.valueOfNoNull(NumberFormatUtils.div(orderMoney, brandRecordAmount, 4) * 100));
								// The index restarts at 0 for every page, so each page takes its
								// colours from the start of COLORS again, wrapping after 60
								// entries.
								brandShop.setColor(CommonUtil.COLORS[i % (60)]);
								// Caps the list at the shop count, so a response with extra rows
								// cannot push it past the number of cached shops.
								if (shopInfoListSize > detailEntityList.size()) {
									detailEntityList.add(brandShop);
								}
							}
						}
					} catch (JSONException e) {
						// Rows parsed before the failing element stay in the list; the raw result
						// is logged.
						e.printStackTrace();
						Log.e(BrandTurnoverActivity.TAG, "back: 品牌下门店列表数据解析失败\n" + TextUtils.valueOfNoNull(result));

					}

				}
			}

			@Override
			public void updateUI(int code, String result) {
				// A stale callback returns before pageIndex is touched, so it cannot advance the
				// paging of the newer load.
				if (generation != loadGeneration) {
					return;
				}
				BrandTurnoverActivity.this.pageIndex++;
				if (detailEntityList.size() >= shopInfoListSize) {
					// Sorting runs only once every shop has a row, so rows appear in request order
					// while loading.
					showDiscountPieInfo();
					brandTurnoverAdapter.loadMoreEnd();
				} else {
					getBrandTurnoverShops(BrandTurnoverActivity.this.pageIndex);
				}
				// Reapplies the current chart type, since the user may have switched tabs while
				// pages were loading.
				brandTurnoverAdapter.setChartType(BrandTurnoverActivity.this.chartType);
				brandTurnoverAdapter.loadMoreComplete();
				brandTurnoverAdapter.notifyDataSetChanged();
			}
		}, false, this, false, "Api/Turnover/getBrandStatByShopIds",
				"shopId=" + TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "brand_id")),
				"shopIds=" + shopIds, "entrance=1", "type=" + this.timeType,
				"begin=" + this.beginTimestamp / 1000, "end=" + this.endTimestamp / 1000
		);
	}

	/**
	 * Each period button resets the list and page, bumps loadGeneration so pending shop responses
	 * are dropped, sets timeType and asks for brand totals. Shop paging resumes only when
	 * setDetailData delivers those totals. The codes used are 1 today, 2 week, 3 month, 4 year and
	 * 6 yesterday.
	 */
	private void initListenter() {
		dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {
			@Override
			public void onClick() {
				detailEntityList.clear();
				brandTurnoverAdapter.notifyDataSetChanged();
				pageIndex = 1;
				loadGeneration++;
				timeType = 1;
				mPresenter.getBrandTurnoverStat(PrefUtils.getString(BrandTurnoverActivity.this.getActivity(), "brand_id"), timeType);
				txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
			}
		});
		dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {
			@Override
			public void onClick() {
				detailEntityList.clear();
				brandTurnoverAdapter.notifyDataSetChanged();
				pageIndex = 1;
				loadGeneration++;
				timeType = 2;
				mPresenter.getBrandTurnoverStat(PrefUtils.getString(BrandTurnoverActivity.this.getActivity(), "brand_id"), timeType);
				txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
			}
		});
		dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {
			@Override
			public void onClick() {
				detailEntityList.clear();
				brandTurnoverAdapter.notifyDataSetChanged();
				pageIndex = 1;
				loadGeneration++;
				timeType = 3;
				mPresenter.getBrandTurnoverStat(PrefUtils.getString(BrandTurnoverActivity.this.getActivity(), "brand_id"), timeType);
				txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
			}
		});
		dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {
			@Override
			public void onClick() {
				detailEntityList.clear();
				brandTurnoverAdapter.notifyDataSetChanged();
				pageIndex = 1;
				loadGeneration++;
				timeType = 4;
				mPresenter.getBrandTurnoverStat(PrefUtils.getString(BrandTurnoverActivity.this.getActivity(), "brand_id"), timeType);
				txvSelectTime.setText(String.format(getString(R.string.text_between_point), Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
			}
		});
		dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {
			@Override
			public void onClick() {
				detailEntityList.clear();
				brandTurnoverAdapter.notifyDataSetChanged();
				pageIndex = 1;
				loadGeneration++;
				timeType = 6;
				mPresenter.getBrandTurnoverStat(PrefUtils.getString(BrandTurnoverActivity.this.getActivity(), "brand_id"), timeType);
				txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
			}
		});
		// Opens only the start step; nothing reloads until the end date is confirmed in the second
		// step.
		dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick() {
			@Override
			public void onClick() {
				showSelectTime(1);
			}
		});
	}

	/**
	 * Sorts detailEntityList by order count when chartType is 1 and by record amount otherwise,
	 * then refreshes the adapter. An empty list returns early and is left untouched.
	 */
	private void showDiscountPieInfo() {
		List<BrandShopEntity> pieList = new ArrayList<>();
		if (detailEntityList == null || detailEntityList.isEmpty()) {
			return;
		}
		// Comparing the second value against the first gives descending order; values that fail to
		// parse count as 0.0. For example, amounts 5, 12 and 8 become 12, 8, 5.
		Collections.sort(detailEntityList, new Comparator<BrandShopEntity>() {
			@Override
			public int compare(BrandShopEntity brandShopEntity, BrandShopEntity t1) {
				BigDecimal bulletOutCurrency1 = NumberFormatUtils.obj2BigDecimal(chartType == CHART_TYPE_ORDER
						? brandShopEntity.getOrderNum()
						: brandShopEntity.getRecordAmount(), 0.0);
				BigDecimal bulletOutCurrency2 = NumberFormatUtils.obj2BigDecimal(chartType == CHART_TYPE_ORDER
						? t1.getOrderNum()
						: t1.getRecordAmount(), 0.0);
				return bulletOutCurrency2.compareTo(bulletOutCurrency1);
			}
		});
		brandTurnoverAdapter.notifyDataSetChanged();
		for (BrandShopEntity item : detailEntityList) {
			if (chartType == CHART_TYPE_ORDER) {
				if (NumberFormatUtils.obj2double(item.getOrderNum(), 0) > 0) {
					pieList.add(item);
				}
			} else {
				if (NumberFormatUtils.obj2double(item.getConsume(), 0) > 0) {
					pieList.add(item);
				}
			}
		}

	}

	private void initView() {
		txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
		// The custom-range button is hidden in this layout, so the picker flow is reachable only
		// through code that shows that button.
		dateChooseView.getButCustom().setVisibility(View.GONE);
		dateChooseView.getButWeek().setVisibility(View.VISIBLE);
		dateChooseView.getButYear().setBackgroundResource(R.drawable.home_but_right);
		// 跳转明细
		tvMore.setOnClickListener(view -> mPresenter.showDetailDialog());
		// Order tab: highlights itself, switches the adapter to chart type 1 and re-sorts the list
		// by order count without reloading.
		llOrderNum.setOnClickListener(view -> {
			txvNumber.setTextColor(Color.parseColor("#FFB118"));
			txvMoney.setTextColor(Color.parseColor("#999999"));
			viewNumber.setBackgroundColor(Color.parseColor("#FFB118"));
			viewMoney.setBackgroundColor(Color.parseColor("#ffffff"));
			chartType = CHART_TYPE_ORDER;
			brandTurnoverAdapter.setChartType(chartType);
			brandTurnoverAdapter.notifyDataSetChanged();
			txvNum.setText(R.string.brand_order_number);
			showDiscountPieInfo();
		});
		// Money tab: the mirror of the order tab, with chart type 2 and sorting by record amount.
		llOrderMoney.setOnClickListener(view -> {
			txvMoney.setTextColor(Color.parseColor("#FFB118"));
			txvNumber.setTextColor(Color.parseColor("#999999"));
			viewMoney.setBackgroundColor(Color.parseColor("#FFB118"));
			viewNumber.setBackgroundColor(Color.parseColor("#ffffff"));
			chartType = CHART_TYPE_MONEY;
			brandTurnoverAdapter.setChartType(chartType);
			brandTurnoverAdapter.notifyDataSetChanged();
			txvNum.setText(R.string.brand_real_amount);
			showDiscountPieInfo();
		});
		srlDiscountAnalysis.setColorSchemeResources(R.color.color_1B88EE);
		// Pull-to-refresh repeats the period-button reset but keeps the current timeType;
		// setDetailData turns the spinner off when the totals arrive.
		srlDiscountAnalysis.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				detailEntityList.clear();
				brandTurnoverAdapter.notifyDataSetChanged();
				pageIndex = 1;
				loadGeneration++;
				mPresenter.getBrandTurnoverStat(PrefUtils.getString(BrandTurnoverActivity.this.getActivity(), "brand_id"), timeType);

			}
		});
		ArmsUtils.configRecyclerView(rvBrandTurnover, new LinearLayoutManager(this));
		brandTurnoverAdapter = new BrandTurnoverAdapter(detailEntityList);
		View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, rvBrandTurnover, false);
		TextView tvNoDataInfo = emptyView.findViewById(R.id.txvNoDataInfo);
		tvNoDataInfo.setText(getString(R.string.msg_no_data));
		// Shown whenever the list is empty, including the gap between a reset and the first page
		// of rows.
		brandTurnoverAdapter.setEmptyView(emptyView);
		// Opens the shop's business screen with its shopId. When the cached shop's openTime
		// contains a comma, its first part divided by 60 is stored as open_time; for example
		// "540,1320" stores 540 / 60 = 9. Without a comma the stored value is left unchanged.
		brandTurnoverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				BrandShopEntity bean = (BrandShopEntity) adapter.getData().get(position);
				Intent intent = new Intent(BrandTurnoverActivity.this, StoreBusinessActivity.class);
				String shopId = TextUtils.valueOfNoNull(bean.getShopId());
				String openTime = "";
				ShopInfo shopInfo = UserInfoManager.getCacheShopMap().get(shopId);
				if (shopInfo != null) {
					openTime = TextUtils.valueOfNoNull(shopInfo.getOpenTime());
				}
				if (openTime.contains(",")) {
					String[] times = openTime.split(",");
					if (times.length > 0) {
						//营业时间处理成小时单位
						int time = NumberFormatUtils.obj2int(times[0], 0) / 60;
						PrefUtils.setInt(BrandTurnoverActivity.this, "open_time", time);
					}
				}

				intent.putExtra("shopId", shopId);
				startActivity(intent);
			}
		});
		rvBrandTurnover.setAdapter(brandTurnoverAdapter);
	}

	/**
	 * 日期选择器
	 *
	 * @param showTimeType 1=开始日期；2=结束日期
	 */
	private void showSelectTime(int showTimeType) {
		// 当前日历
		Calendar nowCal = Calendar.getInstance();

		// The start step opens on the stored begin day if one is set. The end step opens on the
		// stored end day only if it is after begin and less than 365 days later; otherwise it
		// opens on the begin day.
		if (showTimeType == 1) {
			if (this.beginTimestamp != 0) {
				nowCal.setTime(new Date(this.beginTimestamp));
			}
		} else {
			if (this.endTimestamp != 0 && this.endTimestamp - this.beginTimestamp > 0 && this.endTimestamp - this.beginTimestamp < 365L * 24 * 60 * 60 * 1000) {
				nowCal.setTime(new Date(this.endTimestamp));
			} else {
				nowCal.setTime(new Date(this.beginTimestamp));
			}
		}
		// 设置开始时间
		nowCal.set(Calendar.HOUR_OF_DAY, 0);
		nowCal.set(Calendar.MINUTE, 0);
		nowCal.set(Calendar.SECOND, 0);
		// 时间选择区间-最早
		Calendar startDate = Calendar.getInstance();
		// Both bounds start as the opened day at 00:00:00 and 23:59:59 and are then widened below
		// for the current step.
		startDate.setTime(nowCal.getTime());
		startDate.set(Calendar.HOUR_OF_DAY, 0);
		startDate.set(Calendar.MINUTE, 0);
		startDate.set(Calendar.SECOND, 0);
		// 时间选择区间-最晚
		Calendar endDate = Calendar.getInstance();
		endDate.setTime(nowCal.getTime());
		endDate.set(Calendar.HOUR_OF_DAY, 23);
		endDate.set(Calendar.MINUTE, 59);
		endDate.set(Calendar.SECOND, 59);

		// The start picker allows a range of about five years either side. The end picker's
		// earliest day is the chosen begin date, and its latest is 90 days later in day mode or one
		// year later in month mode.
		if (showTimeType == 1) {
			// 起始日期
			// 时间选择区间-最早
			startDate.add(Calendar.YEAR, -5);
			startDate.set(Calendar.MONTH, 1);
			startDate.set(Calendar.DAY_OF_YEAR, 1);
			// 时间选择区间-最晚
			endDate.add(Calendar.YEAR, 5);
			endDate.set(Calendar.MONTH, Calendar.DECEMBER);
			endDate.set(Calendar.DAY_OF_MONTH, 31);
		} else {
			// 结束日期
			startDate.setTime(new Date(this.beginTimestamp));
			endDate.setTime(new Date(this.beginTimestamp));
			if (isSelectedDay) {
				endDate.add(Calendar.DAY_OF_YEAR, 90);
			} else {
				endDate.add(Calendar.YEAR, 1);
			}
			// 时间选择区间-最晚
			endDate.set(Calendar.HOUR_OF_DAY, 23);
			endDate.set(Calendar.MINUTE, 59);
			endDate.set(Calendar.SECOND, 59);
		}

		// Confirming the start step stores only beginTimestamp. Confirming the end step stores
		// endTimestamp near the end of the chosen day, writes the label, sets and saves type 8 or
		// 9, resets paging and requests totals. Both steps save the timestamps through TimeUtil so
		// initData can reuse them.
		pvStartTime = new TimePickerBuilder(BrandTurnoverActivity.this, new OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// 用户选择的日期
				if (showTimeType == 1) {
					beginTimestamp = date.getTime();
				} else {
					Calendar dateCal = Calendar.getInstance();
					dateCal.setTime(date);
					dateCal.set(Calendar.HOUR, 23);
					dateCal.set(Calendar.MINUTE, 59);
					dateCal.set(Calendar.SECOND, 59);
					endTimestamp = dateCal.getTime().getTime();

					// The label pattern is yyyy-MM-dd in day mode and yyyy-MM in month mode, for
					// both ends of the range.
					String beginDate = new SimpleDateFormat("yyyy-MM" + (isSelectedDay ? "-dd" : "")).format(new Date(beginTimestamp));
					String endDate = new SimpleDateFormat("yyyy-MM" + (isSelectedDay ? "-dd" : "")).format(new Date(endTimestamp));
					txvSelectTime.setText(String.format(getString(R.string.text_between_point), beginDate, endDate));

					if (isSelectedDay) {
						timeType = 8;
						PrefUtils.setInt(getActivity(), "date_type", 8);
					} else {
						timeType = 9;
						PrefUtils.setInt(getActivity(), "date_type", 9);
					}

					// The list is not cleared here; that happens when setDetailData restarts
					// paging at page 1.
					pageIndex = 1;
					loadGeneration++;
					mPresenter.getBrandTurnoverStat(PrefUtils.getString(BrandTurnoverActivity.this.getActivity(), "brand_id"), timeType);
				}

				TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
				TimeUtil.setEndTimestamp(getActivity(), endTimestamp);

				pvStartTime.dismiss();
			}
		}).setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {
			@Override
			public void customLayout(View v) {
				v.findViewById(R.id.ll_title).setOnClickListener(null);

				TextView tvTitle = v.findViewById(R.id.tv_title);
				tvTitle.setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);
				TextView tvSubmit = v.findViewById(R.id.tv_finish);
				tvSubmit.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
				tvSubmit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// returnData fires onTimeSelect first, so beginTimestamp is already
						// updated when the end step computes its opening day and range.
						pvStartTime.returnData();
						if (showTimeType == 1) {
							// 展示结束日期选择器
							showSelectTime(2);
						} else {
							// After the end step, only the custom button is left selected among
							// the period buttons.
							dateChooseView.getButCustom().setSelected(true);
							dateChooseView.getButToday().setSelected(false);
							dateChooseView.getButYesterday().setSelected(false);
							dateChooseView.getButWeek().setSelected(false);
							dateChooseView.getButMonth().setSelected(false);
							dateChooseView.getButYear().setSelected(false);
							dateChooseView.getButHistory().setSelected(false);
						}
					}
				});
				TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
				iv_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						pvStartTime.dismiss();
					}
				});
				// The day/month switch appears only in the start step, so the end step always uses
				// the granularity chosen there.
				LinearLayout llCondition = v.findViewById(R.id.ll_condition);
				if (showTimeType == 1) {
					llCondition.setVisibility(View.VISIBLE);
				} else {
					llCondition.setVisibility(View.GONE);
				}
				TextView txvSelectDay = v.findViewById(R.id.txv_select_day);
				TextView txvSelectMonth = v.findViewById(R.id.txv_select_month);
				txvSelectDay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Shows or hides the day wheel of the current picker only; the new
						// isSelectedDay is applied to the end step when that picker is built.
						pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
						isSelectedDay = true;
						txvSelectDay.setTextColor(getResources().getColor(R.color.black));
						txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
					}
				});
				txvSelectMonth.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
						isSelectedDay = false;
						txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
						txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
					}
				});
				// Month mode carries over from the first step, so the end picker keeps the same
				// granularity. The type is set only when the end is confirmed.
				if (isSelectedDay) {
					txvSelectDay.setTextColor(getResources().getColor(R.color.black));
					txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
				} else {
					txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
					txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
				}

			}
		}).setContentTextSize(18)
				.setDate(nowCal)
				.setRangDate(startDate, endDate)
				.setLabel("年", "月", "日", "", "", "")
				.setLineSpacingMultiplier(1.5f)
				.setTextXOffset(0, 0, 0, 40, 0, -40)
				.setType(new boolean[]{true, true, isSelectedDay, false, false, false})
				.isCenterLabel(false)
				.setTextColorCenter(getResources().getColor(R.color.color_888888)) // 设置选中项文字颜色
				.build();
		pvStartTime.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(Object o) {
			}
		});
		pvStartTime.show();

	}

	/**
	 * 按钮状态初始化
	 */
	private void changBtnStatu() {
		// Maps timeType to a period button and clicks it, so the loading comes from that button's
		// handler. The default branch covers 1 and every other code, including 8 and 9, so a saved
		// custom type reloads as today.
		switch (this.timeType) {
			case 2:
				Button butWeek = dateChooseView.getButWeek();
				if (butWeek != null) {
					butWeek.performClick();
				}
				break;
			case 3:
				Button butMonth = dateChooseView.getButMonth();
				if (butMonth != null) {
					butMonth.performClick();
				}
				break;
			case 4:
				Button butYear = dateChooseView.getButYear();
				if (butYear != null) {
					butYear.performClick();
				}
				break;
			case 6:
				Button butYesterday = dateChooseView.getButYesterday();
				if (butYesterday != null) {
					butYesterday.performClick();
				}
				break;
			default:
				Button butToday = dateChooseView.getButToday();
				if (butToday != null) {
					butToday.performClick();
				}
				break;
		}
	}

	/**
	 * Keeps the order count and real amount as the totals for the per-shop percentages, fills the
	 * header and stops the refresh spinner. It then starts shop paging from pageIndex, which every
	 * reset path sets to 1, so the list is cleared and rebuilt. A non-numeric total parses to 0,
	 * and every percentage then becomes "0".
	 */
	@Override
	public void setDetailData(String orderNum, String originalPrice, String realPrice, String regionConsumption) {
		this.orderNum = NumberFormatUtils.obj2int(orderNum, 0);
		this.recordAmount = NumberFormatUtils.obj2double(realPrice, 0);
		turnoverTextviewOrdernum.setText(realPrice);
		tvOriginal.setText(originalPrice);
		tvOrdernum.setText(orderNum);
		tvRegionConsumption.setText(regionConsumption);
		srlDiscountAnalysis.setRefreshing(false);
		getBrandTurnoverShops(this.pageIndex);
	}

}
