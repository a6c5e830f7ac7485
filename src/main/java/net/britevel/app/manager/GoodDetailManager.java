/*
 * Holds one shared GoodDetail for sales charts and fills it from a server JSON reply.
 * setGoodDetail resets the four maxima, copies the totals and list rows into the shared object,
 * then calls reLoadData. Depending on the period type, reLoadData pads the rows into a full
 * hourly, daily or monthly series, or only sorts them, and feeds each real row to setMaxValue.
 * setGoodDetail then computes each row's bar percentages against those maxima, so the maxima must
 * be reset before reLoadData and read only after it.
 */
package net.britevel.app.manager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import net.britevel.app.entiy.GoodDetail;
import net.britevel.app.entiy.GoodDetailItem;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodDetailManager {
	/**
	 * Created lazily by either public method and then reused, so every call overwrites fields of
	 * the same object.
	 */
	private static GoodDetail goodDetail;
	/**
	 * Largest salesMoney among the real rows of the current reply. Like the next three fields, it
	 * is reset to 0 at the start of setGoodDetail, raised only by setMaxValue, and used as the 100
	 * percent reference for the bars.
	 */
	private static double maxCunume;
	private static double maxOrderNum;
	private static double maxOrigiPrice;
	private static double maxRealPrice;

	public static GoodDetail getGoodDetail() {
		if (goodDetail == null) {
			goodDetail = new GoodDetail();
		}
		return goodDetail;
	}

	/**
	 * Rebuilds goodDetail's row list for the period type and updates the maxima from the real
	 * rows. Rows added only to fill gaps get zero sales and isShow 0, so the chart can tell them
	 * from rows that came from the server.
	 */
	private static void reLoadData(int type) {
		ArrayList<GoodDetailItem> items = goodDetail.getGoodDetailItems();
		ArrayList<GoodDetailItem> data = new ArrayList<GoodDetailItem>();
		Map<Integer, GoodDetailItem> map = new HashMap<Integer, GoodDetailItem>();
		GoodDetailItem item = null;
		int hours = 0;
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = null;

		switch (type) {
		case 1:
		case 6:
			for (GoodDetailItem dItem : items) {
				String time = dItem.getTime();
				// The hour is keyed by the last two characters of the time string, so a time
				// ending in "14" lands at key 14. A non-numeric tail falls back to key 0.
				map.put(NumberFormatUtils.obj2int(
						time.substring(Math.max(0, time.length() - 2), time.length()), 0),
						dItem);
				dItem.setIsShow(1);
				setMaxValue(dItem);

			}

			hours = Utils.getBusinessHours();// 营业起始时间点
			// Walks 24 consecutive hours starting at the business start hour, and j % 24 wraps the
			// lookup. With hours = 6, j runs 6..29, and j = 25 looks up hour 1.
			for (int j = hours; j < hours + 24; j++) {
				item = map.get(j % 24);
				if (item == null) {
					item = new GoodDetailItem();
					item.setSalesMoney("0");
					item.setSalesNum("0");
					item.setType(type);
					item.setIsShow(0);
					// With a non-zero start hour, the window crosses midnight. Type 1 dates hours
					// before 24 with today and wrapped hours with tomorrow. Type 6 uses yesterday
					// and today instead.
					if (hours > 0) {
						if (1 == type) {
							if (j < 10) {
								item.setTime(Utils.getTodayDate("yyyyMMdd")
										+ "0" + j);
							} else if (j >= 24) {
								item.setTime(Utils.getTomorrowDate("yyyyMMdd")
										+ "0" + (j - 24));
							} else {
								item.setTime(Utils.getTodayDate("yyyyMMdd") + j);
							}
						} else {
							if (j < 10) {
								item.setTime(Utils.getYesterdayDate("yyyyMMdd")
										+ "0" + j);
							} else if (j >= 24) {
								item.setTime(Utils.getTodayDate("yyyyMMdd")
										+ "0" + (j - 24));
							} else {
								item.setTime(Utils.getYesterdayDate("yyyyMMdd")
										+ j);
							}
						}
					} else {
						// With a start hour of 0, j stays below 24, so every filler row uses a
						// single date: today for type 1 and yesterday otherwise.
						if (j < 10) {
							item.setTime((1 == type ? Utils
									.getTodayDate("yyyyMMdd") : Utils
									.getYesterdayDate("yyyyMMdd"))
									+ "0" + j);
						} else {
							item.setTime((1 == type ? Utils
									.getTodayDate("yyyyMMdd") : Utils
									.getYesterdayDate("yyyyMMdd")) + j);

						}
					}

					map.put(j, item);
				}

				data.add(item);
			}

			// The padded list always has exactly 24 rows in business-hour order and replaces the
			// server list.
			goodDetail.setGoodDetailItems(data);
			break;
			
		case 3://月
			for (GoodDetailItem _item : items) {
				try {
					String time = _item.getTime();
					sdf = new SimpleDateFormat("yyyyMMdd");

					// c keeps the date of the last row that parsed; when none parse, it keeps the
					// current time. That value decides the month length used below.
					c.setTime(sdf.parse(time));
					map.put(c.get(Calendar.DAY_OF_MONTH), _item);
				} catch (ParseException e) {
					// A row whose date fails to parse is still counted in the maxima but never
					// enters the map, so it is left out of the rebuilt list.
					e.printStackTrace();
				}

				_item.setIsShow(1);
				setMaxValue(_item);

			}

			// One row per day of the month held in c, for example 30 rows for a 30-day month.
			for (int k = 1; k <= c.getActualMaximum(Calendar.DAY_OF_MONTH); k++) {
				item = map.get(k);
				if (item == null) {
					item = new GoodDetailItem();
					item.setSalesMoney("0");
					item.setSalesNum("0");
					item.setType(type);
					item.setIsShow(0);
					if (k < 10) {
						// Filler rows take the current year and month from the clock, not from c,
						// with the day zero-padded to two digits.
						item.setTime(Utils.getTodayDate("yyyyMM") + "0" + k);
					} else {
						item.setTime(Utils.getTodayDate("yyyyMM") + k);
					}

					map.put(k, item);
				}

				data.add(item);
			}
			goodDetail.setGoodDetailItems(data);
			break;
		case 4:// 年
			for (GoodDetailItem _item : items) {
				try {
					String time = _item.getTime();
					sdf = new SimpleDateFormat("yyyyMM");

					c.setTime(sdf.parse(time));
					// Calendar.MONTH counts from 0, so adding 1 keys January as 1 to match the
					// 1..12 loop below.
					map.put(c.get(Calendar.MONTH) + 1, _item);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				_item.setIsShow(1);
				setMaxValue(_item);

			}

			for (int k = 1; k < 13; k++) {
				item = map.get(k);
				if (item == null) {
					item = new GoodDetailItem();
					item.setSalesMoney("0");
					item.setSalesNum("0");
					item.setType(type);
					item.setIsShow(0);
					if (k < 10) {
						item.setTime(Utils.getTodayDate("yyyy") + "0" + k);
					} else {
						item.setTime(Utils.getTodayDate("yyyy") + k);
					}

					map.put(k, item);
				}

				data.add(item);
			}
			goodDetail.setGoodDetailItems(data);
			break;
		case 8:
			for (GoodDetailItem _item : items) {
				try {
					String time = _item.getTime();
					sdf = new SimpleDateFormat("yyyyMMdd");

					c.setTime(sdf.parse(time));
					map.put(c.get(Calendar.DAY_OF_MONTH), _item);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				_item.setIsShow(1);
				setMaxValue(_item);

			}

			// Types 8 and 9 add no filler rows. They only sort the server rows by their time read
			// as a number, and a time that cannot be read counts as 0 and sorts first.
			Collections.sort(items, new Comparator<GoodDetailItem>() {

				@Override
				public int compare(GoodDetailItem lhs, GoodDetailItem rhs) {
					return NumberFormatUtils.obj2BigDecimal(lhs.getTime(), 0d)
							.compareTo(
									NumberFormatUtils.obj2BigDecimal(
											rhs.getTime(), 0d));
				}

			});
			goodDetail.setGoodDetailItems(items);
			break;
		case 9:
			for (GoodDetailItem _item : items) {
				try {
					String time = _item.getTime();
					sdf = new SimpleDateFormat("yyyyMM");

					c.setTime(sdf.parse(time));
					map.put(c.get(Calendar.MONTH), _item);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				_item.setIsShow(1);
				setMaxValue(_item);

			}

			Collections.sort(items, new Comparator<GoodDetailItem>() {

				@Override
				public int compare(GoodDetailItem lhs, GoodDetailItem rhs) {
					return NumberFormatUtils.obj2BigDecimal(lhs.getTime(), 0d)
							.compareTo(
									NumberFormatUtils.obj2BigDecimal(
											rhs.getTime(), 0d));
				}

			});
			goodDetail.setGoodDetailItems(items);
			break;
		// Other types keep the list as received, and the maxima stay 0, so every percentage
		// becomes 0.
		default:
			break;
		}

	}

	/**
	 * Parses the reply for one period type. type is stored on each row and selects the reLoadData
	 * branch. A JSONException stops parsing and leaves goodDetail partly updated.
	 */
	public static void setGoodDetail(JSONObject data, int type) {
		maxCunume = 0;
		maxOrderNum = 0;
		maxOrigiPrice = 0;
		maxRealPrice = 0;

		if (goodDetail == null) {
			goodDetail = new GoodDetail();
		}

		try {
			// Without a total object, the totals from the previous call are kept.
			if (data.has("total")) {
				JSONObject total = data.getJSONObject("total");
				if (total.has("giveNum")) {
					goodDetail.setGiveNum(total.optString("giveNum"));
				} else {
					goodDetail.setGiveNum("0");
				}

				if (total.has("salesMoney")) {
					goodDetail.setSalesMoney(total.optString("salesMoney"));
				} else {
					goodDetail.setSalesMoney("0");
				}

				if (total.has("realPrice")) {
					goodDetail.setRealPrice(total.optString("realPrice"));
				} else {
					goodDetail.setRealPrice("0");
				}

				if (total.has("originalPrice")) {
					goodDetail.setOriginalPrice(total
							.optString("originalPrice"));
				} else {
					goodDetail.setOriginalPrice("0");
				}

				if (total.has("salesNumber")) {
					goodDetail.setSalesNumber(total.optString("salesNumber"));
				} else {
					goodDetail.setSalesNumber("0");
				}
			}

			if (data.has("list")) {
				JSONArray list = data.getJSONArray("list");
				ArrayList<GoodDetailItem> items = new ArrayList<GoodDetailItem>();
				GoodDetailItem item = null;
				for (int i = 0; i < list.length(); i++) {
					JSONObject object = list.getJSONObject(i);
					item = new GoodDetailItem();
					if (object.has("realPrice")) {
						// A row's salesMoney is filled from realPrice, so maxCunume and per follow
						// the real price.
						item.setSalesMoney(object.optString("realPrice"));
					} else {
						item.setSalesMoney("0");
					}

					if (object.has("originalPrice")) {
						item.setOriginalPrice(object
								.optString("originalPrice"));
					} else {
						item.setOriginalPrice("0");
					}

					if (object.has("realPrice")) {
						item.setRealPrice((object.optString("realPrice")));
					} else {
						item.setRealPrice("0");
					}

					if (object.has("salesNumber")) {
						item.setSalesNum(object.optString("salesNumber"));
					} else {
						item.setSalesNum("0");
					}

					if (object.has("giveNum")) {
						item.setGiveNum(object.optString("giveNum"));
					} else
						item.setGiveNum("0");

					item.setTime(object.optString("date"));
					item.setGoodsId(object.optString("goodsId"));
					item.setItemName(object.optString("itemName"));
					item.setPackageId(object.optString("packageId"));
					item.setType(type);
					items.add(item);
				}

				goodDetail.setGoodDetailItems(items);

			} else {
				// Without a list, the previous rows are emptied in place, and the empty check
				// below then skips reLoadData.
				goodDetail.getGoodDetailItems().clear();
			}

			ArrayList<GoodDetailItem> dItems = goodDetail
					.getGoodDetailItems();
			// An empty list skips reLoadData, so no filler rows are built and the maxima stay 0.
			if (!dItems.isEmpty()) {
				reLoadData(type);

				// reLoadData may have replaced the list, so read it again
				for (GoodDetailItem item : goodDetail.getGoodDetailItems()) {
					// Each percentage is the row value over the column maximum, for example
					// salesMoney 50 with a maximum of 200 gives 25. A zero maximum yields 0
					// instead of dividing by zero.
					if (maxCunume > 0) {
						item.setPer(NumberFormatUtils.obj2double(
								item.getSalesMoney(), 0d) / maxCunume * 100);
					} else {
						item.setPer(0);
					}

					if (maxOrderNum > 0) {
						item.setGivePer(NumberFormatUtils.obj2double(
								item.getSalesNum(), 0d) / maxOrderNum * 100);
					} else {
						item.setGivePer(0);
					}
					if (maxOrderNum > 0) {
						// The bar excludes given-away units: (salesNum - giveNum) / maxOrderNum *
						// 100, so 40 sold with 10 given and a maximum of 60 gives 50.
						item.setOrderper((NumberFormatUtils.obj2double(
								item.getSalesNum(), 0d) - NumberFormatUtils
								.obj2double(item.getGiveNum(), 0d))
								/ maxOrderNum * 100);
					} else {
						item.setOrderper(0);
					}

					if (maxOrigiPrice > 0) {
						item.setOriginalPer(NumberFormatUtils.obj2double(
								item.getOriginalPrice(), 0d) / maxOrigiPrice * 100);
					} else {
						item.setOriginalPer(0);
					}
					if (maxRealPrice > 0) {
						item.setRealPer(NumberFormatUtils.obj2double(
								item.getRealPrice(), 0d) / maxRealPrice * 100);
					} else {
						item.setRealPer(0);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Raises each of the four maxima to this row's value where it is larger. Text that cannot be
	 * read as a number counts as 0 and never raises a maximum.
	 */
	private static void setMaxValue(GoodDetailItem item) {
		double d = NumberFormatUtils.obj2double(item.getSalesMoney(), 0d);
		if (d > maxCunume) {
			maxCunume = d;
		}

		d = NumberFormatUtils.obj2double(item.getSalesNum(), 0d);
		if (d > maxOrderNum) {
			maxOrderNum = d;
		}

		d = NumberFormatUtils.obj2double(item.getOriginalPrice(), 0d);
		if (d > maxOrigiPrice) {
			maxOrigiPrice = d;
		}

		d = NumberFormatUtils.obj2double(item.getRealPrice(), 0d);
		if (d > maxRealPrice) {
			maxRealPrice = d;
		}
	}
}
