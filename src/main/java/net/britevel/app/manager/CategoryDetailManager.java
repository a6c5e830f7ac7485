/*
 * Parses a category statistics response into one static CategoryDetail and, for some type codes,
 * rebuilds its item list into a fixed time grid. It then expresses each item's original and real
 * price as a percentage of the largest such price. setCategoryDetail copies the totals and the
 * list, then calls reLoadData. reLoadData rebuilds the list for the type and, through setMaxValue,
 * records the largest original and real price among parsed items in two static fields. Those
 * maxima are reset at the start of every call and are read only after reLoadData has set them.
 */
package net.britevel.app.manager;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import net.britevel.app.entiy.CategoryDetail;
import net.britevel.app.entiy.CategoryDetailItem;
import net.britevel.app.utils.LogEx;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryDetailManager {
	private static CategoryDetail categoryDetail;

	public static CategoryDetail getCategoryDetail() {
		if (categoryDetail == null) {
			categoryDetail = new CategoryDetail();
		}
		return categoryDetail;
	}

	/**
	 * Running maxima for the current setCategoryDetail call. If they stay 0, every percentage is
	 * set to 0 instead of dividing.
	 */
	private static double maxOcunume = 0;
	private static double maxRcunume = 0;

	/**
	 * 设置分类统计详情
	 */
	public static void setCategoryDetail(JSONObject jsonObject, int type) {
		// Reset first so that maxima from an earlier response cannot scale this one.
		maxOcunume = 0;
		maxRcunume = 0;
		if (categoryDetail == null) {
			categoryDetail = new CategoryDetail();
		}
		try {
			if (jsonObject.has("total")) {
				JSONObject jsonObjectSub = jsonObject.getJSONObject("total");
				if (jsonObjectSub.has("originalPrice")) {
					categoryDetail.setOriginalPrice(jsonObjectSub.getDouble("originalPrice"));
				}
				if (jsonObjectSub.has("realPrice")) {
					categoryDetail.setRealPrice(jsonObjectSub.getDouble("realPrice"));
				}
			}
			if (jsonObject.has("list")) {
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				ArrayList<CategoryDetailItem> categoryDetailItems = new ArrayList<CategoryDetailItem>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jo = jsonArray.getJSONObject(i);
					CategoryDetailItem member = new CategoryDetailItem();
					if (jo.has("realPrice")) {
						double value = jo.getDouble("realPrice");
						member.setRealPrice(value);
					}
					if (jo.has("originalPrice")) {
						member.setOriginalPrice(jo.getDouble("originalPrice"));
					}
					if (jo.has("date")) {
						member.setTime(jo.getString("date"));
					}
					// Parsed items carry the requested type, as do the filler items that
					// reLoadData adds, so every entry in the rebuilt list has the same type.
					member.setType(type);
					categoryDetailItems.add(member);
				}
				categoryDetail.setCategoryDetailItem(categoryDetailItems);
			}
			ArrayList<CategoryDetailItem> categoryDetailItem = categoryDetail.getCategoryDetailItem();
			if (null != categoryDetailItem && !categoryDetailItem.isEmpty()) {
				// reLoadData must run before the loop because it is the only place the maxima are
				// raised. The loop walks the list captured before that call, so it sets
				// percentages on the parsed items, which the rebuilt list reuses, and not on
				// filler items. For example, with maxOcunume 400, an item with an original price
				// of 100 gets oPer 25. For a type reLoadData does not handle, both maxima stay 0
				// and every item gets 0.
				reLoadData(type);
				for (CategoryDetailItem item : categoryDetailItem) {
					if (maxOcunume > 0) {
						item.setoPer(item.getOriginalPrice() / maxOcunume * 100);
					} else {
						item.setoPer(0d);
					}
					if (maxRcunume > 0) {
						item.setrPer(item.getRealPrice() / maxRcunume * 100);
					} else {
						item.setrPer(0d);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			LogEx.e("分类统计数据解析错误", e.toString());
		}

	}

	/**
	 * Rebuilds the item list by type. Types 1 and 6 give a 24-slot hourly grid, 3 gives one slot
	 * per day of a month, and 4 gives twelve monthly slots. For 8 and 9 the parsed items are
	 * sorted by time, and other types leave the list untouched. Parsed items get isShow 1 and feed
	 * setMaxValue. Empty slots get a filler with sales number "0" and isShow 0.
	 */
	private static void reLoadData(int type) {
		ArrayList<CategoryDetailItem> mList = categoryDetail.getCategoryDetailItem();
		ArrayList<CategoryDetailItem> resultList = new ArrayList<CategoryDetailItem>();
		Map<Integer, CategoryDetailItem> datas = new HashMap<Integer, CategoryDetailItem>();
		Calendar dateCal = Calendar.getInstance();
		switch (type) {
		case 1:// 今日
		case 6:// 昨日
			for (CategoryDetailItem member : mList) {
				String time = member.getTime();
				// The hour key is the last two characters of the time string, so a time ending in
				// "09" is keyed 9. A later item with the same hour replaces an earlier one in the
				// map.
				datas.put(NumberFormatUtils.obj2int(time.substring(time.length() - 2, time.length()), 0), member);
				member.setIsShow(1);
				setMaxValue(member);
			}
			int businessHours = Utils.getBusinessHours();
			// The grid starts at the business-hours value and wraps past midnight through i % 24.
			// With 6, it looks up hours 6 to 23 and then 0 to 5, and it adds exactly 24 entries.
			for (int i = businessHours; i < 24 + businessHours; i++) {
				CategoryDetailItem detailItem = datas.get(i % 24);
				if (null == detailItem) {
					detailItem = new CategoryDetailItem();
					detailItem.setSalesNumber("0");
					detailItem.setType(type);
					detailItem.setIsShow(0);
					if (businessHours > 0) {
						if (1 == type) {
							if (i < 10) {
								detailItem.setTime(Utils.getTodayDate("yyyyMMdd") + "0" + i);
							} else {
								if (i >= 24) {
									// Slots past midnight take the next day's date with the
									// wrapped hour, so i = 26 becomes tomorrow's date plus "02".
									// The yesterday branch uses today's date in the same way.
									detailItem.setTime(Utils.getTomorrowDate("yyyyMMdd") + "0" + (i - 24));
								} else {
									detailItem.setTime(Utils.getTodayDate("yyyyMMdd") + i);
								}
							}
						} else {
							if (i < 10) {
								detailItem.setTime(Utils.getYesterdayDate("yyyyMMdd") + "0" + i);
							} else {
								if (i >= 24) {
									detailItem.setTime(Utils.getTodayDate("yyyyMMdd") + "0" + (i - 24));
								} else {
									detailItem.setTime(Utils.getYesterdayDate("yyyyMMdd") + i);
								}
							}
						}
					} else {
						// With no business-hours offset, the grid covers hours 0 to 23 of one day:
						// today for type 1 and yesterday otherwise.
						if (i < 10) {
							detailItem.setTime((1 == type ? Utils.getTodayDate("yyyyMMdd") : Utils.getYesterdayDate("yyyyMMdd")) + "0" + i);
						} else {
							detailItem.setTime((1 == type ? Utils.getTodayDate("yyyyMMdd") : Utils.getYesterdayDate("yyyyMMdd")) + i);
						}
					}
					datas.put(i, detailItem);
				}
				resultList.add(detailItem);
			}
			categoryDetail.setCategoryDetailItem(resultList);
			break;
		case 3:// 月份
			for (CategoryDetailItem member : mList) {
				try {
					String time = member.getTime();
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
					// dateCal keeps the last date that parsed, and the loop below takes the month
					// length from it. If nothing parses, it stays at the current date.
					dateCal.setTime(format.parse(time));
					datas.put(dateCal.get(Calendar.DAY_OF_MONTH), member);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				member.setIsShow(1);
				setMaxValue(member);
			}
			// Adds one slot per day from 1 to that month's length, for example 1 to 30. Fillers
			// take the current year and month plus a two-digit day.
			for (int i = 1; i <= dateCal.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
				CategoryDetailItem detailItem = datas.get(i);
				if (null == detailItem) {
					detailItem = new CategoryDetailItem();
					detailItem.setSalesNumber("0");
					detailItem.setType(type);
					detailItem.setIsShow(0);
					if (i < 10) {
						detailItem.setTime(Utils.getTodayDate("yyyyMM") + "0" + i);
					} else {
						detailItem.setTime(Utils.getTodayDate("yyyyMM") + i);
					}
					datas.put(i, detailItem);
				}
				resultList.add(detailItem);
			}
			categoryDetail.setCategoryDetailItem(resultList);
			break;
		case 4:
			for (CategoryDetailItem member : mList) {
				try {
					String time = member.getTime();
					SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
					dateCal.setTime(format.parse(time));
					// Calendar months are zero-based, so 1 is added to match the 1 to 12 loop
					// below.
					datas.put(dateCal.get(Calendar.MONTH) + 1, member);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				member.setIsShow(1);
				setMaxValue(member);
			}
			for (int i = 1; i < 13; i++) {
				CategoryDetailItem detailItem = datas.get(i);
				if (null == detailItem) {
					detailItem = new CategoryDetailItem();
					detailItem.setSalesNumber("0");
					detailItem.setType(type);
					detailItem.setIsShow(0);
					if (i < 10) {
						// Fillers use the current year plus a two-digit month, so month 3 becomes
						// that year followed by "03".
						detailItem.setTime(Utils.getTodayDate("yyyy") + "0" + i);
					} else {
						detailItem.setTime(Utils.getTodayDate("yyyy") + i);
					}
					datas.put(i, detailItem);
				}
				resultList.add(detailItem);
			}
			categoryDetail.setCategoryDetailItem(resultList);
			break;
		case 8:
			for (CategoryDetailItem member : mList) {
				try {
					String time = member.getTime();
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
					dateCal.setTime(format.parse(time));
					datas.put(dateCal.get(Calendar.DAY_OF_MONTH), member);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				member.setIsShow(1);
				setMaxValue(member);
			}
			// No slots are filled for this type. The list is sorted in place by the numeric value
			// of each time string, converted to BigDecimal with 0 passed as the fallback.
			Collections.sort(mList, new Comparator<CategoryDetailItem>() {

				public int compare(CategoryDetailItem o1, CategoryDetailItem o2) {
					BigDecimal o11 = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0d);
					BigDecimal o22 = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0d);
					return o11.compareTo(o22);
				}
			});
			categoryDetail.setCategoryDetailItem(mList);
			break;
		case 9:
			for (CategoryDetailItem member : mList) {
				try {
					String time = member.getTime();
					SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
					dateCal.setTime(format.parse(time));
					datas.put(dateCal.get(Calendar.MONTH), member);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				member.setIsShow(1);
				setMaxValue(member);
			}
			// As with type 8, the sort alone decides the final order.
			Collections.sort(mList, new Comparator<CategoryDetailItem>() {

				public int compare(CategoryDetailItem o1, CategoryDetailItem o2) {
					BigDecimal o11 = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0d);
					BigDecimal o22 = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0d);
					return o11.compareTo(o22);
				}
			});
			categoryDetail.setCategoryDetailItem(mList);
			break;
		default:
			break;
		}
	}

	/**
	 * Raises each running maximum when this item's original or real price is larger. Both prices
	 * are converted with 0 passed as the fallback.
	 */
	private static void setMaxValue(CategoryDetailItem member) {
		double maxo = NumberFormatUtils.obj2double(member.getOriginalPrice(), 0d);
		if (maxo > maxOcunume) {
			maxOcunume = maxo;
		}
		double maxr = NumberFormatUtils.obj2double(member.getRealPrice(), 0d);
		if (maxr > maxRcunume) {
			maxRcunume = maxr;
		}
	}
}
