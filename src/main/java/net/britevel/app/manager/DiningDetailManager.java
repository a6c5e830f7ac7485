/*
 * Parses a cashier summary response into one static DiningDetail and rebuilds its item list into a
 * time grid chosen by type. It then sets each item's order count and consume amount as a
 * percentage of the largest ones. setDiningDetail copies the summary fields and the list, and
 * empties the list when the response has none. Only when items remain does it call reLoadData and
 * then setPercentValue on each entry of the rebuilt list. reLoadData fills the two static maxima
 * through setMaxValue from parsed items only. The maxima are reset at the start of every call, so
 * the percentages follow the newest response.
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

import net.britevel.app.entiy.DiningDetail;
import net.britevel.app.entiy.DiningDetailItem;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiningDetailManager {
	private static DiningDetail diningDetail;

	public static DiningDetail getDiningDetail() {
		if (diningDetail == null) {
			diningDetail = new DiningDetail();
		}
		return diningDetail;
	}

	/**
	 * Largest order count and consume among the parsed items of the current call. Filler slots
	 * never raise them.
	 */
	private static double maxOrderNumber = 0;
	private static double maxConsume = 0;

	/**
	 * 设置收银详情
	 */
	public static void setDiningDetail(JSONObject jsonObject, int type) {
		// Reset first so that maxima from an earlier response cannot scale this one.
		maxOrderNumber = 0;
		maxConsume = 0;
		if (diningDetail == null) {
			diningDetail = new DiningDetail();
		}
		try {
			if (jsonObject.has("data")) {
				JSONObject jsonObjectSub = jsonObject.getJSONObject("data");
				// A missing consume defaults to "0" here and on each list item. The other fields
				// are left unset when absent.
				if (jsonObjectSub.has("consume")) {
					diningDetail.setConsume(jsonObjectSub.getString("consume"));
				} else {
					diningDetail.setConsume("0");
				}
				if (jsonObjectSub.has("orderNum")) {
					diningDetail.setOrderNum(jsonObjectSub.getString("orderNum"));
				}
				if (jsonObjectSub.has("person")) {
					diningDetail.setPerson(jsonObjectSub.getString("person"));
				}
				if (jsonObjectSub.has("consumePA")) {
					diningDetail.setConsumePA(jsonObjectSub.getString("consumePA"));
				}
			}
			if (jsonObject.has("list")) {
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				ArrayList<DiningDetailItem> diningDetailItems = new ArrayList<DiningDetailItem>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jo = jsonArray.getJSONObject(i);
					DiningDetailItem member = new DiningDetailItem();
					if (jo.has("consume")) {
						member.setConsume(jo.getString("consume"));
					} else {
						member.setConsume("0");
					}
					if (jo.has("time")) {
						member.setTime(jo.getString("time"));
					}
					if (jo.has("orderNum")) {
						member.setOrderNum(jo.getString("orderNum"));
					}
					if (jo.has("person")) {
						member.setPerson(jo.getString("person"));
					}
					member.setType(type);
					diningDetailItems.add(member);
				}
				diningDetail.setDiningDetailItem(diningDetailItems);
			} else {
				diningDetail.getDiningDetailItem().clear();
			}
			if (!diningDetail.getDiningDetailItem().isEmpty()) {
				// reLoadData replaces the list, so it is read again afterwards. setPercentValue
				// therefore reaches every slot of the rebuilt grid, including fillers, whose order
				// count of "0" gives a per of 0.
				reLoadData(type);
				ArrayList<DiningDetailItem> mList = diningDetail.getDiningDetailItem();
				for (DiningDetailItem member : mList) {
					setPercentValue(member);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Rebuilds the item list by type. Types 1 and 6 give a 24-slot hourly grid, 3 gives one slot
	 * per day of a month, and 4 gives twelve monthly slots. For 8 and 9 the parsed items are
	 * sorted by time, and other types leave the list as parsed. Parsed items get isShow 1 and
	 * update the maxima. Empty slots get a filler with order count "0" and isShow 0.
	 */
	private static void reLoadData(int type) {
		ArrayList<DiningDetailItem> mList = diningDetail.getDiningDetailItem();
		ArrayList<DiningDetailItem> resultList = new ArrayList<DiningDetailItem>();
		Map<Integer, DiningDetailItem> datas = new HashMap<Integer, DiningDetailItem>();
		Calendar dateCal = Calendar.getInstance();
		switch (type) {
		case 1:// 今日
		case 6:// 昨日
			for (DiningDetailItem member : mList) {
				String time = member.getTime();
				// The hour key is the last two characters of the time string, so a time ending in
				// "14" is keyed 14. When two items share an hour, the later one replaces the
				// earlier one in the map.
				datas.put(NumberFormatUtils.obj2int(time.substring(time.length() - 2, time.length()), 0), member);
				member.setIsShow(1);
				setMaxValue(member);
			}
			int businessHours = Utils.getBusinessHours();
			// The grid runs from the business-hours value for 24 steps and looks up i % 24. With
			// 6, that is hours 6 to 23 and then 0 to 5, giving exactly 24 entries.
			for (int i = businessHours; i < 24 + businessHours; i++) {
				DiningDetailItem detailItem = datas.get(i % 24);
				if (null == detailItem) {
					detailItem = new DiningDetailItem();
					detailItem.setOrderNum("0");
					detailItem.setType(type);
					detailItem.setIsShow(0);
					if (businessHours > 0) {
						if (1 == type) {
							if (i < 10) {
								detailItem.setTime(Utils.getTodayDate("yyyyMMdd") + "0" + i);
							} else {
								if (i >= 24) {
									// For i of 24 or more, the slot belongs to the following day,
									// so i = 26 gets tomorrow's date plus "02". The yesterday
									// branch below uses today's date in the same way.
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
						// With an offset of 0, all 24 slots use a single date: today for type 1
						// and yesterday otherwise.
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
			diningDetail.setDiningDetailItem(resultList);
			break;
		case 3:// 月份
			for (DiningDetailItem member : mList) {
				try {
					String time = member.getTime();
					SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
					// dateCal ends at the last date that parsed, or at the current date if none
					// did, and the day loop below takes its month length from it.
					dateCal.setTime(format.parse(time));
					datas.put(dateCal.get(Calendar.DAY_OF_MONTH), member);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				member.setIsShow(1);
				setMaxValue(member);
			}
			// Adds one slot per day from 1 to the month's length, so a 31-day month gives 31
			// entries. Fillers use the current year and month plus a two-digit day.
			for (int i = 1; i <= dateCal.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
				DiningDetailItem detailItem = datas.get(i);
				if (null == detailItem) {
					detailItem = new DiningDetailItem();
					detailItem.setOrderNum("0");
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
			// Orders the slots by the numeric value of their time strings, converted to BigDecimal
			// with 0 passed as the fallback.
			Collections.sort(resultList, new Comparator<DiningDetailItem>() {

				public int compare(DiningDetailItem o1, DiningDetailItem o2) {
					BigDecimal o11 = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0d);
					BigDecimal o22 = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0d);
					return o11.compareTo(o22);
				}
			});
			diningDetail.setDiningDetailItem(resultList);
			break;
		case 4:
			for (DiningDetailItem member : mList) {
				try {
					String time = member.getTime();
					SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
					dateCal.setTime(format.parse(time));
					// Calendar months are zero-based, so 1 is added to line the keys up with the 1
					// to 12 loop.
					datas.put(dateCal.get(Calendar.MONTH) + 1, member);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				member.setIsShow(1);
				setMaxValue(member);
			}
			for (int i = 1; i < 13; i++) {
				DiningDetailItem detailItem = datas.get(i);
				if (null == detailItem) {
					detailItem = new DiningDetailItem();
					detailItem.setOrderNum("0");
					detailItem.setType(type);
					detailItem.setIsShow(0);
					if (i < 10) {
						// Fillers use the current year plus a two-digit month, so month 11 becomes
						// that year followed by "11".
						detailItem.setTime(Utils.getTodayDate("yyyy") + "0" + i);
					} else {
						detailItem.setTime(Utils.getTodayDate("yyyy") + i);
					}
					datas.put(i, detailItem);
				}
				resultList.add(detailItem);
			}
			Collections.sort(resultList, new Comparator<DiningDetailItem>() {

				public int compare(DiningDetailItem o1, DiningDetailItem o2) {
					BigDecimal o11 = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0d);
					BigDecimal o22 = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0d);
					return o11.compareTo(o22);
				}
			});
			diningDetail.setDiningDetailItem(resultList);
			break;
		case 8:
			for (DiningDetailItem member : mList) {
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
			// No slots are filled for this type. The parsed list is sorted in place by numeric
			// time value and stored back.
			Collections.sort(mList, new Comparator<DiningDetailItem>() {

				public int compare(DiningDetailItem o1, DiningDetailItem o2) {
					BigDecimal o11 = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0d);
					BigDecimal o22 = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0d);
					return o11.compareTo(o22);
				}
			});
			diningDetail.setDiningDetailItem(mList);
			break;
		case 9:
			for (DiningDetailItem member : mList) {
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
			Collections.sort(mList, new Comparator<DiningDetailItem>() {

				public int compare(DiningDetailItem o1, DiningDetailItem o2) {
					BigDecimal o11 = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0d);
					BigDecimal o22 = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0d);
					return o11.compareTo(o22);
				}
			});
			diningDetail.setDiningDetailItem(mList);
			break;
		default:
			break;
		}
	}

	/**
	 * Divides this item's order count and consume by the running maxima and scales by 100. For
	 * example, with maxOrderNumber 40 and an order count of "10", per becomes 25. A maximum of 0
	 * gives 0 instead of dividing by zero. Values are converted with 0 passed as the fallback.
	 */
	private static void setPercentValue(DiningDetailItem member) {
		double max = NumberFormatUtils.obj2double(member.getOrderNum(), 0d);
		if (maxOrderNumber > 0) {
			member.setPer(max / maxOrderNumber * 100);
		} else {
			member.setPer(0d);
		}
		max = NumberFormatUtils.obj2double(member.getConsume(), 0d);
		if (maxConsume > 0) {
			member.setMoneyPer(max / maxConsume * 100);
		} else {
			member.setMoneyPer(0d);
		}
	}

	/**
	 * Raises each maximum when this item's order count or consume is larger. It is called only for
	 * parsed items inside reLoadData.
	 */
	private static void setMaxValue(DiningDetailItem member) {
		double max = NumberFormatUtils.obj2double(member.getOrderNum(), 0d);
		if (maxOrderNumber < max) {
			maxOrderNumber = max;
		}
		max = NumberFormatUtils.obj2double(member.getConsume(), 0d);
		if (maxConsume < max) {
			maxConsume = max;
		}
	}
}
