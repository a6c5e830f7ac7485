/*
 * Holds member overview data in static state: a lazily created VipDetail plus six overview strings
 * copied from a JSON object. setVipLevelDatas fills the VipDetail's summary and its daily items
 * from a response, then calls reLoadData. reLoadData records the largest consume, charge and
 * new-member values, rewrites each item's date and pads the month with zero items.
 * setVipLevelDatas then turns each item's values into percentages of those largest values. The
 * maxima are static and are reset at the start of each setVipLevelDatas call, so calls are
 * expected one at a time.
 */
package net.britevel.app.manager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.britevel.app.entiy.VipDetail;
import net.britevel.app.entiy.VipDetailItem;
import net.britevel.app.utils.NumberFormatUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipDetailManager {
	/**
	 * Shared by getVipDetail and setVipLevelDatas; whichever runs first creates it, and later
	 * loads overwrite its contents rather than replace it.
	 */
	private static VipDetail vipDetail;
	public static String name;
	public static String discount;
	public static String isDiscount;
	public static String totalCharge;
	public static String isService;
	public static String nextLevel;
	
	/**
	 * Largest values among the current items, filled by reLoadData and used as the 100% reference
	 * for the percentage fields; zero means no positive value was seen and yields 0%.
	 */
	private static double maxConsume = 0;
	private static double maxCharge = 0;
	
	
	private static double maxNewMember = 0;
	
	public static VipDetail getVipDetail() {
		if (null == vipDetail) {
			vipDetail = new VipDetail();
		}
		return vipDetail;
	}
	
	
	
	/**
	 * 设置会员概览
	 * @param vipDetails
	 */
	public static void setVipDetails(JSONObject vipDetails) {
		// optString yields an empty string for a missing key, so a response that omits a field
		// blanks it.
		name = vipDetails.optString("name");
		discount = vipDetails.optString("discount");
		isDiscount = vipDetails.optString("isDiscount");
		totalCharge = vipDetails.optString("totalCharge");
		isService = vipDetails.optString("isService");
		nextLevel = vipDetails.optString("nextLevel");
	}
	
	public static void setVipLevelDatas(JSONObject vipLevelDetails,int type){
		// Reset first because reLoadData only ever raises these values, so maxima from an earlier
		// response would otherwise cap this one.
		maxConsume = 0;
		maxCharge = 0;
		maxNewMember = 0;
		
		if (vipDetail == null) {
			vipDetail = new VipDetail();
		}
		try {
			if (vipLevelDetails.has("data")) {
				JSONObject data = vipLevelDetails.getJSONObject("data");
				vipDetail.setConsume(data.optString("consume"));
				vipDetail.setCharge(data.optString("charge"));
				vipDetail.setNewMember(data.optString("newMember"));
			}
			// Old items are dropped even when the response has no list, so the chart ends up empty
			// rather than stale.
			vipDetail.getVipDetailItems().clear();
			if(vipLevelDetails.has("list")){
				JSONArray cumList = vipLevelDetails.getJSONArray("list");
				ArrayList<VipDetailItem> list = new ArrayList<VipDetailItem>();
				for (int i = 0; i < cumList.length(); i++) {
					JSONObject comLevel = cumList.getJSONObject(i);
					VipDetailItem vipDetailItem = new VipDetailItem();
					vipDetailItem.setConsume(comLevel.optString("consume"));
					vipDetailItem.setCharge(comLevel.optString("charge"));
					vipDetailItem.setNewMember(comLevel.optString("newMember"));
					vipDetailItem.setTime(comLevel.optString("time"));
					vipDetailItem.setCharttype(type);
					list.add(vipDetailItem);
				}
				vipDetail.setVipDetailItems(list);
			}
			
			
			// reLoadData has to run before the loop because the loop divides by the maxima it
			// sets.
			if (!vipDetail.getVipDetailItems().isEmpty()) {

				reLoadData(type);
				for (VipDetailItem vipDetailItem : vipDetail
						.getVipDetailItems()) {

					// Example: consume "50" with maxConsume 200 gives 25.0; a value that does not
					// parse counts as 0.
					if (maxConsume > 0) {
						vipDetailItem
								.setConsumePer(NumberFormatUtils.obj2double(
										vipDetailItem.getConsume(), 0)
										/ maxConsume * 100);
					} else {
						vipDetailItem.setConsumePer(0);
					}
					if (maxCharge > 0) {
						vipDetailItem
								.setChargePer(NumberFormatUtils.obj2double(
										vipDetailItem.getCharge(), 0)
										/ maxCharge * 100);
					} else {
						vipDetailItem.setChargePer(0);
					}
					if (maxNewMember > 0) {
						vipDetailItem
								.setNewMemberPer(NumberFormatUtils.obj2double(
										vipDetailItem.getNewMember(), 0)
										/ maxNewMember * 100);
					} else {
						vipDetailItem.setNewMemberPer(0);
					}

				}

			}

		} catch (JSONException e) {
			// A malformed response is only logged; summary fields already set remain, while the
			// item list stays empty because it is installed only after the whole array was read.
			e.printStackTrace();
		}
	}
	
	/**
	 *	重新调整数据，没有数据的自行补0
	 */
	private static void reLoadData(int type) {
		// Every item's time is expected to hold at least eight characters in yyyyMMdd form; the
		// substrings below throw StringIndexOutOfBoundsException on a shorter one, and that
		// exception is not caught.
		ArrayList<VipDetailItem> orignal = vipDetail.getVipDetailItems();
		if (orignal.isEmpty()) {
			return ;
		}
		
		Map<Integer,VipDetailItem> orignalMap = new HashMap<Integer, VipDetailItem>();
		// The first item decides which month is padded, so all items are expected to belong to
		// that month.
		String yi_month_day = orignal.get(0).getTime();
		
		Date myDate = Calendar.getInstance().getTime();
		// The year and month are both taken from the first item's time, so the day count follows
		// that month's calendar. The day is set to 1 before the month so
		// that a current day such as the 31st cannot roll into the next month.
		if (yi_month_day.length()>=8) {
			int m = NumberFormatUtils.obj2int(yi_month_day.substring(4, 6), 0);
			myDate.setDate(1);
			myDate.setYear(NumberFormatUtils.obj2int(yi_month_day.substring(0, 4), 0) - 1900);
			myDate.setMonth(m-1);
		}
		
		Calendar   c   =   Calendar.getInstance();
		c.setTime(myDate);
		// Example: a first time of "20240215" selects February 2024 and days becomes 29.
		int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		// 获取每个月的实际天数
		
		for (VipDetailItem vipDetailItem : orignal) {
			double consume = NumberFormatUtils.obj2double(vipDetailItem.getConsume(),0d);
			if (consume>maxConsume) {
				maxConsume = consume;
			}
			double charge = NumberFormatUtils.obj2double(
					vipDetailItem.getCharge(), 0d);
			if (charge>maxCharge) {
				maxCharge = Double.parseDouble(vipDetailItem.getCharge());
			}
			
			double newMember = NumberFormatUtils.obj2double(
					vipDetailItem.getNewMember(), 0d);
			
			if (newMember>maxNewMember) {
				maxNewMember = newMember;
			}
			
			String date_month_day = vipDetailItem.getTime();
			int m = NumberFormatUtils.obj2int(date_month_day.substring(4, 6), 0) ;
			int day = NumberFormatUtils.obj2int(date_month_day.substring(6, 8), 0);
			// Rewrites the time without zero padding, e.g. "20240305" becomes "2024-3-5" with sort
			// 5; items sharing a day all stay in the list but only the last one is kept in the
			// map.
			vipDetailItem.setTime(NumberFormatUtils.obj2int(date_month_day.substring(0, 4), 0)+"-"+m+"-"+day);
			vipDetailItem.setSort(day);
			orignalMap.put(day, vipDetailItem);
		}
		// Zero items are appended after the real ones for each day from 1 to days that no item
		// covers, so the list is not in day order; the sort field carries the day for later
		// ordering.
		for (int j = 1; j < days + 1; j++) {
			if (orignalMap.get(j)==null) {
				VipDetailItem item = new VipDetailItem();
				item.setConsume("0");
				item.setCharge("0");
				item.setNewMember("0");
				item.setCharttype(type);
				item.setSort(j);
				item.setTime(NumberFormatUtils.obj2int(yi_month_day.substring(0, 4), 0) + "-"+ NumberFormatUtils.obj2int(yi_month_day.substring(4, 6), 0) + "-" + j);
				orignal.add(item);
			}
		}
		
	}
}
