/*
 * Shows a shop's discount statistics for a chosen date range. The range type, begin and end
 * timestamps come from the "date_type" preference and TimeUtil, and each refresh sends two
 * requests: a per-discount-type analysis drawn as a pie chart and list, and a per-period series
 * drawn as a line chart and list. Three tabs (analysis, amount, count) switch panels through
 * typeChart, and each per-period response re-clicks the active tab to redraw it. The custom button
 * opens a two-step picker (start, then end) that stores the range and type for later screens and
 * restarts.
 */
package net.britevel.app.v8.discount;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.base.BaseActivity;
import net.britevel.app.chartmanager.DateIndexAxisValueFormatter;
import net.britevel.app.chartmanager.LineManager;
import net.britevel.app.chartmanager.PieManager;
import net.britevel.app.http.HttpCallBack;
import net.britevel.app.manager.DiscountManager;
import net.britevel.app.manager.UserInfoManager;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.utils.Utils;
import net.britevel.app.v7.order.OrderActivity;
import net.britevel.app.v8.discount.adapter.DiscountAnaysisAdapter;
import net.britevel.app.v8.discount.adapter.DiscountItemAdapter;
import net.britevel.app.v8.discount.entity.Discount;
import net.britevel.app.v8.discount.entity.DiscountDetailEntity;
import net.britevel.app.widget.CustomPopWindow;
import net.britevel.app.widget.DateChooseView;
import net.britevel.app.widget.MyMarkerView;
import net.britevel.arms.utils.PrefUtils;

import org.json.JSONObject;

/**
 * Screen state lives in the fields below: type picks the period, typeChart picks the visible tab,
 * and the two lists are owned by their adapters, so they are mutated in place and never
 * reassigned.
 */
public class DiscountActivity extends BaseActivity {

	private static final String TAG = "DiscountActivity";
	private TextView txvDiscountAmount, txvDiscountTimes, txvSelectTime;
	private List<Discount> mDiscounts = new ArrayList<>();
	private DiscountItemAdapter mDiscountItemAdapter;
	private DateChooseView dateChooseView;
	private LineChart mLinechart;
	private RecyclerView rvDiscounts;
	private RelativeLayout rvMoney, rvTimes, rvType;
	private TextView txvMoney, txvTimes, txvType;
	private View viewMoney, viewTimes, viewType;
	private int type = 1;//日期类型：1今天，2本周，3本月，4本年，6昨天，8自定义日，9自定义月
	private LinearLayout includeNodata, llContentType, llItemTitle, llDiscountsContent;
	private CustomPopWindow notePopWindow;
	private static final int VIEW_TYPE_MONEY = 0, VIEW_TYPE_TIME = 1, VIEW_TYPE_TYPE = 2;
	/**
	 * Starts on the analysis tab to match the selected txvType in initView; updateUI in the
	 * analysis request reads it to decide whether it may toggle the shared no-data view.
	 */
	private int typeChart = VIEW_TYPE_TYPE;
	private PieChart pieChartView;
	private TextView txvChartTitle;
	private DiscountAnaysisAdapter anaysisAdapter;//优惠分析adapter
	/**
	 * True for a day-granularity custom range (type 8), false for month granularity (type 9). It
	 * picks the date format, whether the picker shows a day wheel, and whether the end picker
	 * reaches 90 days or one year past the begin.
	 */
	private boolean isSelectedDay = true;
	private TimePickerView pvStartTime;
	/**
	 * Both are in milliseconds and are sent to the server divided by 1000, as seconds;
	 * showSelectTime treats a value of 0 as unset.
	 */
	private long beginTimestamp = 0L, endTimestamp = 0L;
	/**
	 * Type in force when the start picker opened; the picker's cancel button puts it back.
	 */
	private int typeBeforePicker = 1;
	private SwipeRefreshLayout srlRefresh;
	/**
	 * Already formatted by NumberFormatUtils.getPrice; shown in the pie chart's centre text.
	 */
	private String totalPrice = "0.00"; //时间段内优惠总金额
	private List<DiscountDetailEntity> detailEntityList  = new ArrayList<>();//各个优惠类型数据
	/**
	 * Defaults to the logged-in user's shop; onCreate replaces it with a non-blank "shopId" extra.
	 */
	private String shopId = UserInfoManager.getInstance().getShopId();//店铺Id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount);
		// Must run before changeStatu, which clicks buttons whose listeners and target views are
		// set up in initView.
		initView();
		Intent intent = getIntent();
		if (intent != null) {
			String id = TextUtils.valueOfNoNull(intent.getStringExtra("shopId"));
			if (!TextUtils.isEmptyOrOnlyWhiteSpace(id)) {
				shopId = id;
			}
			// The saved period type defaults to 1 when nothing is stored; the picker writes this
			// key.
			type = PrefUtils.getInt(getActivity(), "date_type", 1);
		}
		changeStatu();
		// Loads the stored custom range; for types 8 and 9 changeStatu has already loaded these
		// itself before refreshing.
		beginTimestamp = TimeUtil.getBeginTimestamp(this);
		endTimestamp = TimeUtil.getEndTimestamp(DiscountActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Another screen may have changed the shared period type; only a change reapplies the
		// selector and reloads, so the first resume after onCreate does nothing extra.
		int lastTime = PrefUtils.getInt(getActivity(), "date_type", 1);
		if (type == lastTime) return;
		type = lastTime;
		changeStatu();
	}

	/**
	 * The two requests run independently, and each one's updateUI stops the swipe spinner.
	 */
	private void refreshDiscountInfos() {
		getDiscountAnalysisList(type);
		getDiscountData(type);
	}

	/**
	 * Puts the date selector into the state for the current type. For 2, 3, 4 and 6 it clicks the
	 * matching button, whose listener sets the type, refreshes and sets the label. Every other
	 * value outside 8 and 9 clicks today.
	 */
	private void changeStatu() {
		Button button;
		switch (type) {
			case 2:
				button = dateChooseView.getButWeek();
				if (button != null) button.performClick();
				break;
			case 3:
				button = dateChooseView.getButMonth();
				if (button != null) button.performClick();
				break;
			case 4:
				button = dateChooseView.getButYear();
				if (button != null) button.performClick();
				break;
			case 6:
				button = dateChooseView.getButYesterday();
				if (button != null) button.performClick();
				break;
			case 9:
			case 8:
				dateChooseView.getButCustom().setSelected(true);
				dateChooseView.getButToday().setSelected(false);
				dateChooseView.getButYesterday().setSelected(false);
				dateChooseView.getButWeek().setSelected(false);
				dateChooseView.getButMonth().setSelected(false);
				dateChooseView.getButYear().setSelected(false);
				dateChooseView.getButHistory().setSelected(false);
				// A custom range is not recomputed here; it is read back from what the picker
				// stored through TimeUtil.
				beginTimestamp = TimeUtil.getBeginTimestamp(this);
				endTimestamp = TimeUtil.getEndTimestamp(DiscountActivity.this);
				isSelectedDay = type == 8;
				// Day ranges are labelled as year-month-day and month ranges as year-month, in the
				// between-points string.
				String bStr = new SimpleDateFormat(isSelectedDay ?
						"yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
				String eStr = new SimpleDateFormat(isSelectedDay ?
						"yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
				txvSelectTime.setText(String.format(getString(R.string.text_between_point), bStr, eStr));
				refreshDiscountInfos();
				break;
			default:
				button = dateChooseView.getButToday();
				if (button != null) button.performClick();
				break;
		}
	}

	private void initView() {

		txvSelectTime = findViewById(R.id.txv_select_time);
		// Placeholder label; changeStatu replaces it once the real period is applied.
		txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
		dateChooseView = (DateChooseView) findViewById(R.id.dateChooseView);
		mLinechart = findViewById(R.id.chart1);
		txvDiscountAmount = (TextView) findViewById(R.id.txv_discount_amount);
		txvDiscountTimes = (TextView) findViewById(R.id.txv_discount_times);
		rvMoney = (RelativeLayout) findViewById(R.id.rv_money);
		rvTimes = (RelativeLayout) findViewById(R.id.rv_times);
		rvType = findViewById(R.id.rv_type);
		txvMoney = (TextView) findViewById(R.id.txv_money);
		txvTimes = (TextView) findViewById(R.id.txv_times);
		txvType = findViewById(R.id.txv_type);
		viewMoney = findViewById(R.id.view_money);
		viewTimes = findViewById(R.id.view_times);
		viewType = findViewById(R.id.view_type);
		llDiscountsContent = findViewById(R.id.ll_discounts_content);
		llContentType = findViewById(R.id.ll_content_type);
		txvChartTitle = findViewById(R.id.txv_chart_title);
		includeNodata = findViewById(R.id.include_nodata);
		srlRefresh = findViewById(R.id.srl_refresh);
		srlRefresh.setColorSchemeResources(R.color.color_1B88EE);
		srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshDiscountInfos();
			}
		});
		//初始化列表
		LinearLayoutManager lm = new LinearLayoutManager(this);
		lm.setOrientation(LinearLayoutManager.VERTICAL);
		RecyclerView lvDiscount = findViewById(R.id.lv_discount);
		lvDiscount.setLayoutManager(lm);
		lvDiscount.setNestedScrollingEnabled(false);
		// The adapter holds mDiscounts itself, so updateUI clears and refills that same list and
		// then notifies.
		mDiscountItemAdapter = new DiscountItemAdapter(mDiscounts);
		lvDiscount.setAdapter(mDiscountItemAdapter);

		//优惠分析布局
		pieChartView = findViewById(R.id.pieChartView);
		llItemTitle = findViewById(R.id.ll_item_title);
		rvDiscounts = findViewById(R.id.rv_discounts);
		//优惠分析的列表
		rvDiscounts = findViewById(R.id.rv_discounts);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		rvDiscounts.setLayoutManager(layoutManager);
		// Same sharing rule: the analysis request clears and refills detailEntityList in place.
		anaysisAdapter = new DiscountAnaysisAdapter(detailEntityList);
		rvDiscounts.setAdapter(anaysisAdapter);
		anaysisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Opens the order list narrowed to the tapped discount type, passing its shop id,
				// name and id with a fixed status of "4"; null values become strings via
				// valueOfNoNull.
				DiscountDetailEntity entity = (DiscountDetailEntity) adapter.getData().get(position);
				Intent intent = new Intent(DiscountActivity.this, OrderActivity.class);//查看对应优惠类型的订单详情
				intent.putExtra("shopId", TextUtils.valueOfNoNull(entity.getShopId()));
				intent.putExtra("discountName", TextUtils.valueOfNoNull(entity.getName()));
				intent.putExtra("id", TextUtils.valueOfNoNull(entity.getId()));
				intent.putExtra("status", "4");
				startActivity(intent);
			}
		});

		// Each fixed-period button sets type, reloads both requests and writes its own label;
		// these handlers do not write the date_type preference themselves.
		dateChooseView.setTodayOnclick(new DateChooseView.ButtonItemOnClick() {

			@Override
			public void onClick() {
				type = 1;
				refreshDiscountInfos();
				txvSelectTime.setText(Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
			}
		});
		dateChooseView.setWeekOnclick(new DateChooseView.ButtonItemOnClick() {

			@Override
			public void onClick() {
				type = 2;
				refreshDiscountInfos();
				txvSelectTime.setText(String.format(getString(R.string.text_between_point),
						Utils.getFirstDayOfWeek(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
			}
		});
		dateChooseView.setMonthOnclick(new DateChooseView.ButtonItemOnClick() {

			@Override
			public void onClick() {
				type = 3;
				refreshDiscountInfos();
				txvSelectTime.setText(String.format(getString(R.string.text_between_point),
						Utils.getFirstDayOfMonth(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
			}
		});
		dateChooseView.setYearOnclick(new DateChooseView.ButtonItemOnClick() {

			@Override
			public void onClick() {
				type = 4;
				refreshDiscountInfos();
				txvSelectTime.setText(String.format(getString(R.string.text_between_point),
						Utils.getFirstDayOfYear(), Utils.getTodayDate(Utils.DEFAULT_FORMAT_YYYYMMDD)));
			}
		});
		dateChooseView.setYesterdayOnclick(new DateChooseView.ButtonItemOnClick() {

			@Override
			public void onClick() {
				type = 6;
				refreshDiscountInfos();
				txvSelectTime.setText(Utils.getYesterdayDate(Utils.DEFAULT_FORMAT_YYYYMMDD));
			}
		});
		// Step 1 of the custom range: the start picker, which chains to the end picker.
		dateChooseView.setCustomOnClick(new DateChooseView.ButtonItemOnClick() {
			@Override
			public void onClick() {
				showSelectTime(1);
			}
		});

		txvType.setSelected(true);//默认是优惠分析

		// Analysis tab: shows the pie panel and hides the line panel, then shows either the
		// no-data view or a freshly drawn pie, based on detailEntityList.
		rvType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txvType.setSelected(true);
				txvMoney.setSelected(false);
				txvTimes.setSelected(false);
				viewType.setVisibility(View.VISIBLE);
				viewMoney.setVisibility(View.GONE);
				viewTimes.setVisibility(View.GONE);
				typeChart = VIEW_TYPE_TYPE;
				llContentType.setVisibility(View.VISIBLE);
				llDiscountsContent.setVisibility(View.GONE);
				if (detailEntityList.isEmpty()) {//没有优惠数据
					includeNodata.setVisibility(View.VISIBLE);
					llItemTitle.setVisibility(View.GONE);
					pieChartView.setVisibility(View.GONE);
				} else {
					includeNodata.setVisibility(View.GONE);
					llItemTitle.setVisibility(View.VISIBLE);
					pieChartView.setVisibility(View.VISIBLE);
					showDiscountPieInfo();
				}
			}
		});

		// Amount tab: rebuilds the line chart with prices, tells the adapter which value to show
		// and resets the title. Emptiness is judged on DiscountManager.mDiscounts, so items
		// filtered out by isShow still count as data.
		rvMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txvMoney.setSelected(true);
				txvType.setSelected(false);
				txvTimes.setSelected(false);
				viewMoney.setVisibility(View.VISIBLE);
				viewTimes.setVisibility(View.GONE);
				viewType.setVisibility(View.GONE);
				llDiscountsContent.setVisibility(View.VISIBLE);
				llContentType.setVisibility(View.GONE);
				typeChart = VIEW_TYPE_MONEY;
				generateData();
				mDiscountItemAdapter.setChartType(typeChart);
				mDiscountItemAdapter.notifyDataSetChanged();
				setText();
				if (DiscountManager.mDiscounts.isEmpty()) {
					includeNodata.setVisibility(View.VISIBLE);
					llDiscountsContent.setVisibility(View.GONE);
				} else {
					includeNodata.setVisibility(View.GONE);
					llDiscountsContent.setVisibility(View.VISIBLE);
				}
			}
		});
		// Count tab: the same flow as the amount tab, but generateData plots counts because
		// typeChart is VIEW_TYPE_TIME.
		rvTimes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txvTimes.setSelected(true);
				txvMoney.setSelected(false);
				txvType.setSelected(false);
				viewTimes.setVisibility(View.VISIBLE);
				viewMoney.setVisibility(View.GONE);
				viewType.setVisibility(View.GONE);
				llDiscountsContent.setVisibility(View.VISIBLE);
				llContentType.setVisibility(View.GONE);

				typeChart = VIEW_TYPE_TIME;
				generateData();
				mDiscountItemAdapter.setChartType(typeChart);
				mDiscountItemAdapter.notifyDataSetChanged();
				setText();
				if (DiscountManager.mDiscounts.isEmpty()) {
					includeNodata.setVisibility(View.VISIBLE);
					llDiscountsContent.setVisibility(View.GONE);
				} else {
					includeNodata.setVisibility(View.GONE);
					llDiscountsContent.setVisibility(View.VISIBLE);
				}
			}
		});

	}


	/**
	 * 获得优惠分析列表
	 *
	 * @param type
	 */
	private void getDiscountAnalysisList(final int type) {
		// back fills detailEntityList and totalPrice from the response; updateUI then shows the
		// pie or the no-data state from that list.
		CommonUtil.makeThreadGetForUI(new HttpCallBack() {

			@Override
			public void back(JSONObject jsonObject, String msg) {

				// Cleared before the null check, so a failed response leaves an empty analysis and
				// updateUI shows no data.
				detailEntityList.clear();
				if (jsonObject == null) {
					return;
				}
				totalPrice = NumberFormatUtils.getPrice(jsonObject.optString("total"));
				if (jsonObject.has("list")) {
					String list = jsonObject.optString("list");
					Gson gson = new Gson();
					List<DiscountDetailEntity> detail = gson.fromJson(list, new TypeToken<List<DiscountDetailEntity>>(){}.getType());
					if (detail != null) {
						try {
							if (!detail.isEmpty()) {
								detailEntityList.addAll(detail);
								for (DiscountDetailEntity des : detailEntityList) {//计算占比，用于饼图的展示
									// Each entry's share is price / total * 100; for example a
									// price of 25 against a total of 200 gives 12.5. A zero or
									// unparsable total gives every entry 0, avoiding a division by
									// zero.
									if (NumberFormatUtils.obj2double(jsonObject.optString("total"), 0) == 0) {
										des.setPercent(0);
									} else {
										des.setPercent(NumberFormatUtils.obj2float(des.getPrice(), 0) /
												NumberFormatUtils.obj2float(jsonObject.optString("total"), 0) * 100f);
									}
								}
							}
						} catch (Exception e) {
							Log.e(TAG, "back: 优惠分析数据解析出错");
						}
					}
				}

			}

			@Override
			public void updateUI(int respCode, String msg) {
				srlRefresh.setRefreshing(false);
				if (detailEntityList.isEmpty()) {
					// The no-data view is shared with the line panel, so it is only changed while
					// the analysis tab is showing; the pie and its header follow the list either
					// way.
					if (typeChart == VIEW_TYPE_TYPE) includeNodata.setVisibility(View.VISIBLE);
					llItemTitle.setVisibility(View.GONE);
					pieChartView.setVisibility(View.GONE);
				} else {
					if (typeChart == VIEW_TYPE_TYPE) includeNodata.setVisibility(View.GONE);
					llItemTitle.setVisibility(View.VISIBLE);
					pieChartView.setVisibility(View.VISIBLE);
					showDiscountPieInfo();
				}
				anaysisAdapter.notifyDataSetChanged();
			}
		}, false, this, false, "Api/Turnover/getPreferentialAnal",//优惠分析列表
				"shopId=" + shopId,
				"type=" + type,
				"begin=" + beginTimestamp / 1000,
				"end=" + endTimestamp / 1000);

	}

	/**
	 * 获得各优惠方式数据列表
	 *
	 * @param type
	 */
	private void getDiscountData(final int type) {
		CommonUtil.makeThreadGetForUI(new HttpCallBack() {
			@Override
			public void back(JSONObject jsonObject, String msg) {
				if (jsonObject != null) {
					// DiscountManager keeps the parsed totals and per-period list in static fields
					// (discountPrice, discountNum, mDiscounts), which updateUI and generateData
					// read.
					DiscountManager.setDiscount(jsonObject, type);
				}

			}

			@Override
			public void updateUI(int respCode, String msg) {
				srlRefresh.setRefreshing(false);
				// On any other response code the totals and lists keep their previous values, but
				// the title is still refreshed below.
				if (respCode == 0) {
					txvDiscountAmount.setText(NumberFormatUtils.getPrice(DiscountManager.discountPrice));
					txvDiscountTimes.setText(NumberFormatUtils.getInt(DiscountManager.discountNum));
					mDiscounts.clear();
					if (DiscountManager.mDiscounts.isEmpty()) {//没有优惠方式数据
						includeNodata.setVisibility(View.VISIBLE);
					} else {
						for (Discount di : DiscountManager.mDiscounts) {
							// The list adapter only gets items whose isShow is 1; the chart in
							// generateData still plots the full DiscountManager list.
							if (!(di.getIsShow() == 1)) continue;
							mDiscounts.add(di);
						}
						includeNodata.setVisibility(View.GONE);
						generateData();
					}
					// Re-clicking the active tab rebuilds its panel and no-data state from the new
					// data; for the amount and count tabs this runs generateData again.
					switch (typeChart) {
						case VIEW_TYPE_MONEY:
							rvMoney.performClick();
							break;
						case VIEW_TYPE_TIME:
							rvTimes.performClick();
							break;
						case VIEW_TYPE_TYPE:
							rvType.performClick();
							break;
					}
					mDiscountItemAdapter.notifyDataSetChanged();
				}
				setText();
			}
		}, true, this, false, "Api/Turnover/getPreferentialStat",
				"shopId=" + (UserInfoManager.checkIsBrand(DiscountActivity.this) ? TextUtils.valueOfNoNull(PrefUtils.getString(getActivity(), "brand_id")) : shopId),
				"trueShopId=" + (UserInfoManager.checkIsBrand(DiscountActivity.this) ? shopId : "0"),//品牌账号时shopId为品牌id，trueShopId为店铺id
				"type=" + type,
				"begin=" + beginTimestamp / 1000,
				"end=" + endTimestamp / 1000);
	}

	/**
	 * 绘制折线图
	 */
	private void generateData() {
		ArrayList<Entry> values1 = new ArrayList<>();
		// This local list shadows the field: the chart reads the unfiltered manager list, not the
		// adapter's list.
		ArrayList<Discount> mDiscounts = DiscountManager.mDiscounts;
		if (mDiscounts.isEmpty()) {
			return;
		}
		int size = mDiscounts.size();
		// At least seven slots, so a short series is padded to seven points; for example 3 periods
		// still give an array of length 7.
		String[] xItems = new String[mDiscounts.size() < 7 ? 7 : mDiscounts.size()];  //x轴项数据
		for (int i = 0; i < size; i++) {
			Discount discount = mDiscounts.get(i);
			String time = discount.getTime();
			int timLen = time.length();
			// Labels use the last two characters of the period string, passed through
			// NumberFormatUtils.getInt; strings of two characters or fewer are used unchanged.
			if (timLen > 2) {
				xItems[i] = NumberFormatUtils.getInt(time.substring(timLen - 2, timLen));
			} else {
				xItems[i] = time;
			}
			float price = NumberFormatUtils.obj2float(discount.getPrice(), 0);
			float num = NumberFormatUtils.obj2float(discount.getNum(), 0);
			// The y value is the price on the amount tab and the count otherwise.
			float v = typeChart == VIEW_TYPE_MONEY ? price : num;
			values1.add(new Entry(i, v));
		}

		// Padding points have value 0, and each padded label is the previous label plus one. For
		// type 8 a label above 30 wraps to 1, for type 9 a label above 11 wraps to 1; for example
		// a type 9 series ending at 12 pads 1, 2, 3 and so on.
		if (size < 7) {//没有达到七项数据，填够七项
			for (int i = size; i < 7; i++) {
				values1.add(new Entry(i, 0));
				int lastItem = NumberFormatUtils.obj2int(xItems[i - 1], 0);
				//判断填充数据是否大于当前周期：小于周期的x坐标是日期加一，大于周期则从新从一开始加
				if ((type == 8 && lastItem > 30)
						|| (type == 9 && lastItem > 11)) {
					lastItem = 0;
				}
				xItems[i] = (lastItem + 1) + "";//用于坐标轴
			}
		}
		//设置折线图数据集合
		LineDataSet set1 = new LineDataSet(values1, "DataSet");
		// The data set goes to LineManager for chart setup before the data is attached.
		LineManager.initSingleLineChart(mLinechart, set1);
		//设置Marker
		MyMarkerView markerView = new MyMarkerView(this, R.layout.custom_marker_view, xItems);
		markerView.setChartView(mLinechart);  // For bounds control
		markerView.setShowTypeContent(typeChart == VIEW_TYPE_MONEY ? "优惠金额" : "优惠次数");
		markerView.setType(type);
		mLinechart.setMarker(markerView); // Set the marker to the chart
		//添加每个线对象
		ArrayList<ILineDataSet> dataSets = new ArrayList<>();
		dataSets.add(set1); // add the datasets
		//根据LineDataSet对象产生LineData对象
		LineData data = new LineData(dataSets);
		// The x axis turns each entry index into its xItems label, formatted according to type.
		DateIndexAxisValueFormatter formatter = new DateIndexAxisValueFormatter(xItems, type);
		mLinechart.getXAxis().setValueFormatter(formatter);
		mLinechart.setData(data);
		mLinechart.notifyDataSetChanged();
	}

	/**
	 * Builds the chart title from a period name plus a suffix; only the amount tab gets the money
	 * suffix, the other tabs get the detail suffix. Any type without its own case, such as custom
	 * 8 or 9, reuses the date label text.
	 */
	public void setText() {
		switch (type) {
			default://自定义时间段
				txvChartTitle.setText(txvSelectTime.getText().toString() + (typeChart == VIEW_TYPE_MONEY ? getString(R.string.discount_text) : getString(R.string.discount_detail_text)));
				break;
			case 1://今日
				txvChartTitle.setText(getString(R.string.but_today) + (typeChart == VIEW_TYPE_MONEY ? getString(R.string.discount_text) : getString(R.string.discount_detail_text)));
				break;
			case 2://本周
				txvChartTitle.setText(getString(R.string.but_week) + (typeChart == VIEW_TYPE_MONEY ? getString(R.string.discount_text) : getString(R.string.discount_detail_text)));
				break;
			case 3://本月
				txvChartTitle.setText(getString(R.string.but_month) + (typeChart == VIEW_TYPE_MONEY ? getString(R.string.discount_text) : getString(R.string.discount_detail_text)));
				break;
			case 4://本年
				txvChartTitle.setText(getString(R.string.but_year) + (typeChart == VIEW_TYPE_MONEY ? getString(R.string.discount_text) : getString(R.string.discount_detail_text)));
				break;
			case 6://昨天
				txvChartTitle.setText(getString(R.string.home_yesterday) + (typeChart == VIEW_TYPE_MONEY ? getString(R.string.discount_text) : getString(R.string.discount_detail_text)));
				break;
		}
	}

	/**
	 * 绘制饼图
	 */
	private void showDiscountPieInfo() {
		//去除百分比为零的项
		ArrayList<DiscountDetailEntity> tempList = new ArrayList<>();
		// Entries with a share of 0 or below are dropped, which includes every entry when the
		// total was zero.
		for (DiscountDetailEntity des : detailEntityList)
			if (des.getPercent() > 0) tempList.add(des);
		//生成颜色列表
		ArrayList<Integer> colors = new ArrayList<>();
		int size = tempList.size();
		List<PieEntry> dataPies = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			// Colours cycle through the first 60 entries of CommonUtil.COLORS; for example the
			// 61st slice reuses the first colour.
			colors.add(CommonUtil.COLORS[i % 60]);
			DiscountDetailEntity pie = tempList.get(i);
			PieEntry pieEntry = new PieEntry(pie.getPercent());
			dataPies.add(pieEntry);
		}
		//配置饼图
		PieDataSet dataSet = new PieDataSet(dataPies, getString(R.string.label_discount_money));
		PieManager.initPieChart(pieChartView, dataSet);
		dataSet.setColors(colors);

		//构建数据集
		PieData pieData = new PieData(dataSet);
		pieData.setValueFormatter(new PercentFormatter());
		pieData.setValueTextSize(10f);
		pieData.setValueTextColor(Color.WHITE);

		//更新中心文字
		String centerStr = getString(R.string.label_discount_money) + "\n" + totalPrice;
		pieChartView.setCenterText(
				PieManager.generateCenterSpannableText(centerStr, getString(R.string.label_discount_money).length())
		);

		pieChartView.setData(pieData);
	}

	/**
	 * Called with 1 for the start picker and with any other value for the end picker. The start
	 * picker remembers the current type for cancel, opens on the stored begin and spans about five
	 * years either side. The end picker opens within the range from begin onward.
	 */
	private void showSelectTime(final int showTimeType) {
		Calendar cal = Calendar.getInstance();
		if (showTimeType == 1) {
			typeBeforePicker = type;
			if (beginTimestamp != 0) {
				cal.setTime(new Date(beginTimestamp));
			}
		} else {
			// Opens on the stored end only when it lies after begin and less than 365 days later;
			// for example with begin and end 10 days apart it opens on end, and otherwise it opens
			// on begin.
			if (endTimestamp != 0 && endTimestamp - beginTimestamp > 0 && endTimestamp - beginTimestamp < 365L * 24 * 3600 * 1000) {
				cal.setTime(new Date(endTimestamp));
			} else {
				cal.setTime(new Date(beginTimestamp));
			}
		}
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		Calendar startCal = Calendar.getInstance();
		startCal.setTime(cal.getTime());
		startCal.set(Calendar.HOUR_OF_DAY, 0);
		startCal.set(Calendar.MINUTE, 0);
		startCal.set(Calendar.SECOND, 0);
		Calendar endCal = Calendar.getInstance();
		endCal.setTime(cal.getTime());
		endCal.set(Calendar.HOUR_OF_DAY, 23);
		endCal.set(Calendar.MINUTE, 59);
		endCal.set(Calendar.SECOND, 59);
		if (showTimeType == 1) {
			startCal.add(Calendar.YEAR, -5);
			startCal.set(Calendar.MONTH, 1);
			startCal.set(Calendar.DAY_OF_YEAR, 1);
			endCal.add(Calendar.YEAR, 5);
			endCal.set(Calendar.MONTH, Calendar.DECEMBER);
			endCal.set(Calendar.DAY_OF_MONTH, 31);
		} else {
			// The end picker's range starts at the chosen begin, so the end cannot precede it, and
			// reaches 90 days or one year past it depending on granularity.
			startCal.setTime(new Date(beginTimestamp));
			endCal.setTime(new Date(beginTimestamp));
			if (isSelectedDay) {
				endCal.add(Calendar.DAY_OF_YEAR, 90);//加90天
			} else {
				endCal.add(Calendar.YEAR, 1);
			}
			endCal.set(Calendar.HOUR_OF_DAY, 23);
			endCal.set(Calendar.MINUTE, 59);
			endCal.set(Calendar.SECOND, 59);
		}

		pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// Step 1 only records begin. Step 2 sets end to the picked day at 23:59:59,
				// relabels, fixes type to 8 or 9 in memory and in the preference, and reloads both
				// requests.
				if (showTimeType == 1) {
					beginTimestamp = date.getTime();
				} else {
					Calendar cal = Calendar.getInstance();
					cal.setTime(date);
					cal.set(Calendar.HOUR, 23);
					cal.set(Calendar.MINUTE, 59);
					cal.set(Calendar.SECOND, 59);
					endTimestamp = cal.getTime().getTime();
					String bStr = new SimpleDateFormat(isSelectedDay ?
							"yyyy-MM-dd" : "yyyy-MM").format(new Date(beginTimestamp));
					String eStr = new SimpleDateFormat(isSelectedDay ?
							"yyyy-MM-dd" : "yyyy-MM").format(new Date(endTimestamp));
					txvSelectTime.setText(String.format(getString(R.string.text_between_point), bStr, eStr));
					if (isSelectedDay) {
						type = 8;
						PrefUtils.setInt(getActivity(), "date_type", 8);
					} else {
						type = 9;
						PrefUtils.setInt(getActivity(), "date_type", 9);
					}
					refreshDiscountInfos();
				}
				// Written after both steps so changeStatu and a later onCreate can restore the
				// range; after step 1 the end stored is still the previous one.
				TimeUtil.setBeginTimestamp(getActivity(), beginTimestamp);
				TimeUtil.setEndTimestamp(getActivity(), endTimestamp);
				pvStartTime.dismiss();
			}
		}).setLayoutRes(R.layout.layout_picker_date_time_view, new CustomListener() {
			@Override
			public void customLayout(View v) {
				View ll_title = v.findViewById(R.id.ll_title);
				ll_title.setOnClickListener(null);
				TextView tvTitle = v.findViewById(R.id.tv_title);
				tvTitle.setText(showTimeType == 1 ? R.string.order_start : R.string.order_end);
				TextView tvFinish = v.findViewById(R.id.tv_finish);
				tvFinish.setText(showTimeType == 1 ? R.string.order_next : R.string.app_sure);
				tvFinish.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// returnData passes the wheel's date to onTimeSelect, which stores it and
						// dismisses this picker; step 1 then opens the end picker, and step 2
						// marks the custom button as selected.
						pvStartTime.returnData();
						if (showTimeType == 1) {
							showSelectTime(2);
						} else {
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
				TextView ivCancel = v.findViewById(R.id.iv_cancel);
				ivCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Cancel puts back the type from before the start picker in memory and in
						// the preference; timestamps already stored by a finished start step are
						// kept.
						type = typeBeforePicker;
						PrefUtils.setInt(getActivity(), "date_type", typeBeforePicker);
						pvStartTime.dismiss();
					}
				});
				LinearLayout llCondition = v.findViewById(R.id.ll_condition);
				// Day or month granularity can only be switched on the start step; the end step
				// uses whatever was chosen there.
				if (showTimeType == 1) {
					llCondition.setVisibility(View.VISIBLE);
				} else {
					llCondition.setVisibility(View.GONE);
				}
				final TextView txvSelectDay = v.findViewById(R.id.txv_select_day);
				final TextView txvSelectMonth = v.findViewById(R.id.txv_select_month);
				txvSelectDay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						type = 8;
						PrefUtils.setInt(getActivity(), "date_type", 8);
						// The picker was built with a fixed wheel set, so switching granularity
						// shows or hides the day wheel view in place.
						pvStartTime.findViewById(R.id.day).setVisibility(View.VISIBLE);
						isSelectedDay = true;
						txvSelectDay.setTextColor(getResources().getColor(R.color.black));
						txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
					}
				});
				txvSelectMonth.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						type = 9;
						PrefUtils.setInt(getActivity(), "date_type", 9);
						pvStartTime.findViewById(R.id.day).setVisibility(View.GONE);
						isSelectedDay = false;
						txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
						txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
					}
				});
				// Opening in month mode sets type 9 at once, in memory and in the preference,
				// before any date is chosen.
				if (isSelectedDay) {
					txvSelectDay.setTextColor(getResources().getColor(R.color.black));
					txvSelectMonth.setTextColor(getResources().getColor(R.color.color_888888));
				} else {
					type = 9;
					PrefUtils.setInt(getActivity(), "date_type", 9);
					txvSelectMonth.setTextColor(getResources().getColor(R.color.black));
					txvSelectDay.setTextColor(getResources().getColor(R.color.color_888888));
				}
			}
		})
				.setContentTextSize(18)
				.setDate(cal)
				.setRangDate(startCal, endCal)
				.setLabel("年", "月", "日", "", "", "")
				.setLineSpacingMultiplier(1.5f)
				.setTextXOffset(0, 0, 0,
						40, 0, -40)
				.setType(new boolean[]{true, true, isSelectedDay, false, false, false})//显示年月，按日选择时显示日
				.isCenterLabel(false)
				.setTextColorCenter(getResources().getColor(R.color.color_888888))
				.build();

		//返回界面
		pvStartTime.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(Object o) {
			}
		});

		pvStartTime.show();
	}
}
