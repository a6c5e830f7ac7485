/*
 * Turns a JSON response of member growth figures into three static chart series (consumption,
 * recharge, new members) plus three total strings. setvipGrowths parses the arrays into VipGrowth
 * items. For each non-empty series it then resets that series' maximum and calls reLoadData,
 * which, by chart type, fills missing hour, day or month slots with zero items, sorts by numeric
 * time and raises the maximum through setMaxValue. Each item's percentage of that maximum is
 * computed afterwards. reLoad is a separate slot-filling routine driven by an explicit slot range.
 */
package net.britevel.app.manager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.v10.membergrow.entity.VipGrowth;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipGrowthManager {
	/**
	 * Returned directly by the getters and only reassigned when null, so callers holding these
	 * lists see every later load.
	 */
	private static ArrayList<VipGrowth> vipConsumeGrowths = new ArrayList<VipGrowth>();
	private static ArrayList<VipGrowth> vipRechargeGrowths = new ArrayList<VipGrowth>();
	private static ArrayList<VipGrowth> vipPersonNumGrowths = new ArrayList<VipGrowth>();

	/**
	 * Totals from the response's "all" object; each keeps its previous value when its key is
	 * absent.
	 */
	public static String VipConsume = "";
	
	public static String VipRecharge = "";
	
	public static String VipPersonNum = "";
	
	/**
	 * Running maxima of the current series, raised by setMaxValue and by reLoad; setvipGrowths
	 * zeroes each one just before rebuilding its series.
	 */
	private static double maxConsume = 0;
	private static double maxRecharge = 0;
	private static double maxPersonNum = 0;

	public static ArrayList<VipGrowth> getVipConsumeGrowths() {
		return vipConsumeGrowths;
	}

	public static ArrayList<VipGrowth> getVipPersonNumGrowths() {
		return vipPersonNumGrowths;
	}

	public static ArrayList<VipGrowth> getVipRechargeGrowths() {
		return vipRechargeGrowths;
	}
	
	/**
	 * 重载数据（补齐空缺）
	 * 传入的数据 vipGroths  至少有一个  ,获取传入键值  用于其他数据的建立
	 * 
	 * @param type 重组类型
	 * @param flag 增长类型 0 充值 1 消费 2 新增
	 * @param startFlag 起始值
	 * @param endFlag  结束值
	 * @param vipGroths 需要被重置的数据
	 */
	public static void reLoad (int type,int flag,int startFlag,int endFlag,ArrayList<VipGrowth> vipGroths) {
		// Builds one entry per slot i from startFlag up to endFlag minus one, scanning every input
		// item for each slot.
		ArrayList<VipGrowth> list = new ArrayList<VipGrowth>();
		String key = "";
		String monday = CommonUtil.getCurrentMonday();
		String[] top = monday.split("-");
		// yyyy-MM-dd: index=0 年, index=1 月, index=2 日
		
		int monday_m = Integer.parseInt(top[1]);
		int monday_y = Integer.parseInt(top[0]);
		// tmp counts matches since every input item was last matched; placeholders use it to tell
		// whether they lie inside the span of real data.
		int tmp=0;
		for (int i = startFlag; i < endFlag; i++) {
			boolean isshow = false;
			for (VipGrowth vipGrowth : vipGroths) {
				String vblue = "";
				// The slot value is cut from the time by type: hour for 1 and 6,
				// CommonUtil.getWeekOfDate of the date for 2, day for 3, month for 4, year for 5
				// and 7. key is overwritten by each scanned item, so placeholders take the last
				// item's prefix; with an empty input it stays empty.
				switch (type) {
				case 1:
				case 6:
					vblue = vipGrowth.getTime().substring(8, 10);
					key = vipGrowth.getTime().substring(0, 8); // 获取前半部 年月日yyyyMMdd
					break;
				case 2:
					try {
						String year = vipGrowth.getTime().substring(0, 4);
						String month = vipGrowth.getTime().substring(4, 6);
						String day = vipGrowth.getTime().substring(6, 8);
						key = year;
						vblue = String.valueOf(CommonUtil.getWeekOfDate(new SimpleDateFormat(
								"yyyy-MM-dd").parse(year + "-" + month + "-"
								+ day)));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					break;
				case 3:
					vblue = vipGrowth.getTime().substring(6, 8);
					key = vipGrowth.getTime().substring(0, 6);
					break;
				case 4:
					vblue = vipGrowth.getTime().substring(4, 6);
					key = vipGrowth.getTime().substring(0, 4);
					break;
				case 5:
				case 7:
					vblue = vipGrowth.getTime().substring(0, 4);
					key = vipGrowth.getTime().substring(0, 4);
					break;
				default:
					break;
				}
				
				// Example: time "2024030514" under type 1 gives 14 and fits slot 14; for types 5
				// and 7 any four-character year counts as a match whatever the slot.
				if (NumberFormatUtils.obj2int(vblue, 0) == i) {
					vipGrowth.setIsshow(1);
					isshow = true;
					list.add(vipGrowth);
					tmp++;
				}else if ((type == 7 || type == 5) && vblue.length()==4) {// 多年数据统计
					vipGrowth.setIsshow(1);
					isshow = true;
					list.add(vipGrowth);
					tmp++;
				}

				
				// flag 0, 1 and 2 select the recharge, consume and new-member maximum; the
				// comparison repeats for each slot but gives the same result.
				switch (flag) {
				case 0:
					if (NumberFormatUtils.obj2double(vipGrowth.getNum(), 0) > maxRecharge) {
						maxRecharge = NumberFormatUtils.obj2double(
								vipGrowth.getNum(), 0);
					}
					break;
				case 1:
					if (NumberFormatUtils.obj2double(vipGrowth.getNum(), 0) > maxConsume) {
						maxConsume = NumberFormatUtils.obj2double(
								vipGrowth.getNum(), 0);
					}
					break;
				case 2:
					if (NumberFormatUtils.obj2double(vipGrowth.getNum(), 0) > maxPersonNum) {
						maxPersonNum = NumberFormatUtils.obj2double(
								vipGrowth.getNum(), 0);
					}
					break;

				default:
					break;
				}
			}
			// Example: two items at slots 3 and 5 over slots 1 to 7 give hidden placeholders at 1
			// and 2. The placeholder at 4 is shown because one item had been matched. After slot
			// 5, tmp returns to 0, so the placeholders at 6 and 7 are hidden.
			if (tmp==vipGroths.size()) {
				tmp=0;
			}
			if (!isshow) {
				VipGrowth vipGrowth2 = new VipGrowth();
				vipGrowth2.setNum("0");
				vipGrowth2.setType(type);
				if (tmp !=0) {
					vipGrowth2.setIsshow(1);
				}else {
					vipGrowth2.setIsshow(0);
				}
				
				if (type == 2) {
					int dm = monday_m + i - 1;
					int dy = monday_y;
					if (dm > CommonUtil.getDayOfThisMonth()) {
						dy++;
						dm = dm - CommonUtil.getDayOfThisMonth();
					}
					if (dy < 10) {
						vipGrowth2.setTime(key + "0" + dy);
					} else {
						vipGrowth2.setTime(key + dy);
					}
					if (dm < 10) {
						vipGrowth2.setTime(vipGrowth2.getTime() + "0" + dm);
					} else {
						vipGrowth2.setTime(vipGrowth2.getTime() + dm);
					}
				} else {
					// Types 5 and 7 reuse the bare year key; the others append the slot as two
					// digits, e.g. key "202403" and slot 7 give "20240307".
					if (type == 7 || type == 5) {
						vipGrowth2.setTime(key);
					} else {
						if (i < 10) {
							vipGrowth2.setTime(key + "0" + i);
						} else {
							vipGrowth2.setTime(key + i);
						}
					}
				}

				list.add(vipGrowth2);
			}
		}
		// The caller's list is replaced in place by the slot-ordered result.
		vipGroths.clear();
		vipGroths.addAll(list);
	}
	
	/**
	 * 处理列表并数据补齐
	 * @param vipGrowths
	 * @param type
	 * @param dataType 数据类型  0 充值额 1 消费额  2新增人数
	 */
	private static void reLoadData(int type,int dataType,ArrayList<VipGrowth> vipGrowths){
		//补齐 
		ArrayList<VipGrowth> gou = new ArrayList<VipGrowth>();
		// met maps each item's slot (day, hour or month) to the item so the fill loops can find
		// gaps. In the cases that rebuild the list, only the later of two items sharing a slot
		// survives, and an item whose time fails to parse is left out.
		Map<Integer, VipGrowth> met = new HashMap<Integer, VipGrowth>();
		// c keeps the last parsed date; in case 3 its month, or the current month when nothing
		// parsed, sets how many days are filled.
		Calendar c = Calendar.getInstance();
		
		
		switch (type) {
		case 3:
			for (VipGrowth vipGrowth : vipGrowths) {
				try {
					String time = vipGrowth.getTime();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
					Date d = sdf.parse(time);
					c.setTime(d);
					met.put(c.get(Calendar.DATE),vipGrowth);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				// Each real item is marked shown and counted toward the maximum, even if its time
				// failed to parse.
				vipGrowth.setIsshow(1);
				
				setMaxValue(vipGrowth,dataType);
			}
			
			for (int i = 0; i < c.getActualMaximum(Calendar.DATE); i++) {
				VipGrowth vg = met.get(i + 1);
				if (vg==null) {
					vg = new VipGrowth();
					vg.setNum("0");
					vg.setType(type);
					vg.setIsshow(0);
					// Gaps take today's year and month, e.g. a missing day 3 becomes the current
					// yyyyMM followed by "03".
					if (i<9) {
						vg.setTime(Utils.getTodayDate("yyyyMM")+"0"+(i+1));
					}else{
						vg.setTime(Utils.getTodayDate("yyyyMM")+(i+1));
					}
					met.put(i + 1, vg);
				}
				gou.add(vg);
			}

			//返回之前进行比较
			
			Collections.sort(gou,new Comparator<VipGrowth>() {

			@Override
			public int compare(VipGrowth lhs, VipGrowth rhs) {
				// Times compare as numbers, so equal-length yyyyMMdd strings come out in date
				// order.
				return NumberFormatUtils.obj2BigDecimal(lhs.getTime(), 0).compareTo(NumberFormatUtils.obj2BigDecimal(rhs.getTime(), 0));
				}
			});
			
			vipGrowths.clear();
			vipGrowths.addAll(gou);
			break;
			
		case 4:
			for (VipGrowth vipGrowth : vipGrowths) {
				try {
					String time = vipGrowth.getTime();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
					Date d = sdf.parse(time);
					c.setTime(d);
					// Calendar months count from 0, hence the +1 so keys run from 1 for January to
					// 12 for December.
					met.put(c.get(Calendar.MONTH)+1,vipGrowth);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				vipGrowth.setIsshow(1);
				setMaxValue(vipGrowth,dataType);
			}
			for (int j = 1; j < 13; j++) {
				VipGrowth vg = met.get(j);
				if (vg==null) {
					vg = new VipGrowth();
					vg.setNum("0");
					vg.setType(type);
					vg.setIsshow(0);
					if (j<10) {
						// Missing months get the current year plus a two-digit month, e.g. month 9
						// becomes yyyy followed by "09".
						vg.setTime(Utils.getTodayDate("yyyy")+"0"+j);
					}else{
						vg.setTime(Utils.getTodayDate("yyyy")+j);
					}
					met.put(j, vg);
				}
				gou.add(vg);
			}
			Collections.sort(gou, new Comparator<VipGrowth>() {

				@Override
				public int compare(VipGrowth lhs, VipGrowth rhs) {
					return NumberFormatUtils.obj2BigDecimal(lhs.getTime(), 0).compareTo(NumberFormatUtils.obj2BigDecimal(rhs.getTime(), 0));
				}
			});
			
			vipGrowths.clear();
			vipGrowths.addAll(gou);
			break;
			
		
		case 1:
		case 6:
			for (VipGrowth vipGrowth : vipGrowths) {
				try {
					String time = vipGrowth.getTime();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
					Date d = sdf.parse(time);
					c.setTime(d);
					// Keyed by hour 0 to 23; the hour loop below emits the list in hour order, so
					// this case needs no sort.
					met.put(c.get(Calendar.HOUR_OF_DAY),vipGrowth);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				vipGrowth.setIsshow(1);
				setMaxValue(vipGrowth,dataType);
			}
			for (int j = 0; j < 24; j++) {
				VipGrowth vg = met.get(j);
				if (vg==null) {
					vg = new VipGrowth();
					vg.setNum("0");
					vg.setType(type);
					vg.setIsshow(0);
					if (j<10) {
						// Type 1 fills gaps with today's date and type 6 with yesterday's, each
						// followed by the two-digit hour.
						vg.setTime((1 == type?Utils.getTodayDate("yyyyMMdd"):Utils.getYesterdayDate("yyyyMMdd"))+"0"+j);
					}else{
						vg.setTime((1 == type?Utils.getTodayDate("yyyyMMdd"):Utils.getYesterdayDate("yyyyMMdd"))+j);
					}
					met.put(j, vg);
				}
					if (j <= 24) {
						vg.setBusinessTime(j);
					} else {
						vg.setBusinessTime(j-24);
					}
					gou.add(vg);
			}
			vipGrowths.clear();
			vipGrowths.addAll(gou);
			break;
			
		case 7:
		case 9:
			for (VipGrowth vipGrowth : vipGrowths) {
				try {
					String time = vipGrowth.getTime();
					SimpleDateFormat sdf;
					Date d;
					// Times of six or more characters are read by their yyyyMM prefix and
					// four-character ones as a year; these types get no placeholders, only
					// marking, counting and sorting.
					if (time.length()>=6) {
						String yyyymm=time.substring(0, 6);
						sdf = new SimpleDateFormat("yyyyMM");
						d = sdf.parse(yyyymm);
						c.setTime(d);
					}else {
						if (time.length()==4) {
							//(年)
							sdf = new SimpleDateFormat("yyyy");
							d = sdf.parse(time);
							c.setTime(d);
						}
					}
					met.put(c.get(Calendar.MONTH),vipGrowth);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				vipGrowth.setIsshow(1);
				setMaxValue(vipGrowth,dataType);
			}
			Collections.sort(vipGrowths, new Comparator<VipGrowth>() {
				
				@Override
				public int compare(VipGrowth lhs, VipGrowth rhs) {
					
					return NumberFormatUtils.obj2BigDecimal(lhs.getTime(), 0).compareTo(NumberFormatUtils.obj2BigDecimal(rhs.getTime(), 0));
				}
			});
			
			break;
		case 8:
			// Case 8 parses yyyyMMdd times but adds no placeholders; the list is only marked,
			// counted and sorted in place.
			for (VipGrowth vipGrowth : vipGrowths) {
				try {
					String time = vipGrowth.getTime();
					SimpleDateFormat sdf;
					Date d;
						sdf = new SimpleDateFormat("yyyyMMdd");
						d = sdf.parse(time);
					
					
					c.setTime(d);
					met.put(c.get(Calendar.DATE),vipGrowth);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				vipGrowth.setIsshow(1);
				setMaxValue(vipGrowth,dataType);
			}
			
			
			Collections.sort(vipGrowths,new Comparator<VipGrowth>() {
				
				@Override
				public int compare(VipGrowth lhs, VipGrowth rhs) {
					
					return NumberFormatUtils.obj2BigDecimal(lhs.getTime(), 0).compareTo(NumberFormatUtils.obj2BigDecimal(rhs.getTime(), 0));
				}
			});
			
			break;
		// Other types, 2 and 5 among them, leave the list untouched and never call setMaxValue, so
		// the maximum stays 0 and every percentage becomes 0.
		default:
			break;
		}
	}
	
	/**
	 * dataType 0 raises maxRecharge, 1 maxConsume and 2 maxPersonNum; a num that does not parse
	 * counts as 0 and, with maxima starting at 0, never raises one.
	 */
	private static void setMaxValue(VipGrowth vipGrowth, int dataType) {
		switch (dataType) {
		case 0:
			if (NumberFormatUtils.obj2double(vipGrowth.getNum(), 0) > maxRecharge) {
				maxRecharge = NumberFormatUtils.obj2double(
						vipGrowth.getNum(), 0);
			}
			break;
		case 1:
			if (NumberFormatUtils.obj2double(vipGrowth.getNum(), 0) > maxConsume) {
				maxConsume = NumberFormatUtils.obj2double(
						vipGrowth.getNum(), 0);
			}
			break;
		case 2:
			if (NumberFormatUtils.obj2double(vipGrowth.getNum(), 0) > maxPersonNum) {
				maxPersonNum = NumberFormatUtils.obj2double(
						vipGrowth.getNum(), 0);
			}
			break;

		default:
			break;
		}
	}

	public static void setvipGrowths(JSONObject VipGrowths, int type) {
		if (vipConsumeGrowths == null) {
			vipConsumeGrowths = new ArrayList<VipGrowth>();
		}
		if (vipRechargeGrowths == null) {
			vipRechargeGrowths = new ArrayList<VipGrowth>();
		}
		if (vipPersonNumGrowths == null) {
			vipPersonNumGrowths = new ArrayList<VipGrowth>();
		}
		// Lists are cleared and refilled rather than replaced, so references obtained from the
		// getters stay valid.
		vipConsumeGrowths.clear();
		vipRechargeGrowths.clear();
		vipPersonNumGrowths.clear();
		try {
			if (VipGrowths.has("all")) {
				JSONObject all = VipGrowths.getJSONObject("all");
				if (all.has("consume")) {
					VipConsume = all.getString("consume");
				}
				if (all.has("recharge")) {
					VipRecharge = all.getString("recharge");
				}
				if (all.has("personNum")) {
					VipPersonNum = all.getString("personNum");
				}
			}
			if (VipGrowths.has("consume")) {
				JSONArray cumList = VipGrowths.getJSONArray("consume");
				for (int i = 0; i < cumList.length(); i++) {
					JSONObject vip = cumList.getJSONObject(i);
					VipGrowth vipGrowth = new VipGrowth();
					// A missing amount becomes "0"; a missing createTime leaves the item's time
					// unset.
					if (vip.has("amount")) {
						vipGrowth.setNum(vip.getString("amount"));
					}else {
						vipGrowth.setNum("0");
					}
					
					if (vip.has("createTime")) {
						vipGrowth.setTime(vip.getString("createTime"));
					}
					vipGrowth.setType(type);
					vipConsumeGrowths.add(vipGrowth);
				}
			}
			
			if (VipGrowths.has("recharge")) {
				JSONArray cumList = VipGrowths.getJSONArray("recharge");
				for (int i = 0; i < cumList.length(); i++) {
					JSONObject vip = cumList.getJSONObject(i);
					VipGrowth vipGrowth = new VipGrowth();
					if (vip.has("amount")) {
						vipGrowth.setNum(vip.getString("amount"));
					}else {
						vipGrowth.setNum("0");
					}
					if (vip.has("createTime")) {
						vipGrowth.setTime(vip.getString("createTime"));
					}
					vipGrowth.setType(type);
					vipRechargeGrowths.add(vipGrowth);
				}
			}
			
			if (VipGrowths.has("newMember")) {
				JSONArray cumList = VipGrowths.getJSONArray("newMember");
				for (int i = 0; i < cumList.length(); i++) {
					JSONObject vip = cumList.getJSONObject(i);
					VipGrowth vipGrowth = new VipGrowth();
					// New-member entries carry their count under "peoples" instead of "amount".
					if (vip.has("peoples")) {
						vipGrowth.setNum(vip.getString("peoples"));
					}else {
						vipGrowth.setNum("0");
					}
					
					if (vip.has("createTime")) {
						vipGrowth.setTime(vip.getString("createTime"));
					}
					vipGrowth.setType(type);
					vipPersonNumGrowths.add(vipGrowth);
				}
			}
			
			if(!vipConsumeGrowths.isEmpty()){
				// Zeroed before reLoadData because setMaxValue only raises it; e.g. with a largest
				// amount of 120, an item of 30 gets per 25.0.
				maxConsume = 0 ;
				reLoadData(type, 1, vipConsumeGrowths);
				for (VipGrowth vipGrowth : vipConsumeGrowths) {
					if (maxConsume > 0) {
						vipGrowth.setPer(NumberFormatUtils.obj2double(
								vipGrowth.getNum(), 0) / maxConsume * 100);
					} else {
						vipGrowth.setPer(0);
					}
				}
			}
			if(!vipRechargeGrowths.isEmpty()){
				// Same pattern for recharge, but the percentage goes to the reChargePer field.
				maxRecharge = 0;
				reLoadData(type, 0, vipRechargeGrowths);
				for (VipGrowth vipGrowth : vipRechargeGrowths) {

					if (maxRecharge > 0) {
						vipGrowth
								.setReChargePer(NumberFormatUtils.obj2double(
										vipGrowth.getNum(), 0) / maxRecharge * 100);
					} else {
						vipGrowth.setReChargePer(0);
					}
				}
			}
			if(!vipPersonNumGrowths.isEmpty()){
				maxPersonNum = 0;
				reLoadData(type, 2, vipPersonNumGrowths);
				for (VipGrowth vipGrowth : vipPersonNumGrowths) {
					if (maxPersonNum > 0) {
						vipGrowth
								.setPeopleNumPer(NumberFormatUtils.obj2double(
										vipGrowth.getNum(), 0) / maxPersonNum * 100);
					} else {
						vipGrowth.setPeopleNumPer(0);
					}
				}
			}
			

		} catch (JSONException e) {
			// A parse failure is only logged; the series stay filled up to the failing entry, no
			// percentages are computed, and totals already read remain.
			e.printStackTrace();
		}
	}

}
