/*
 * Builds the rows for a time-series chart from a report response. setRegionDetail parses the
 * summary strings and the "list" rows and passes them to reLoadData. reLoadData pads missing time
 * slots with zero placeholders and tracks the largest order count and consume through setMaxValue,
 * and setRegionDetail then scales every row against those maxima. The list, maxima and summary
 * strings are static and shared across calls. setRegionDetail resets the maxima and clears the
 * list first, so it must be the entry point every time.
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

import net.britevel.app.entiy.RegionDetail;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableNoDetailManager {
	/**
	 * Shared list returned by getRegionDetails; each parse clears and refills this same object.
	 */
	private static ArrayList<RegionDetail> regionDetails=new ArrayList<RegionDetail>();

	public static ArrayList<RegionDetail> getRegionDetails(){
		return regionDetails;
	}
	/**
	 * Rebuilds regionDetails in place for the given chart type. Real rows are marked shown (isShow
	 * 1) and passed to setMaxValue. Placeholders get orderNum "0" and isShow 0 and never reach
	 * setMaxValue. For types other than 1, 3, 4, 6, 8 and 9 the list is left as it is and the
	 * maxima stay 0.
	 */
	private static void reLoadData(int type,ArrayList<RegionDetail> regionDetails){
		ArrayList<RegionDetail> cacheRDs = new ArrayList<>();
		Map<Integer,RegionDetail> cacheRDMap = new HashMap<>();
		int index ;
		Calendar calander = Calendar.getInstance();
		RegionDetail cacheRD;
		switch (type) {
		case 1: //当天
		case 6:
			for(RegionDetail rd:regionDetails){
				String timeStr = rd.getTime();
				// The hour key is the last two characters of the time string, so a time ending in
				// "14" maps to 14. A string shorter than two characters is used whole.
				index = NumberFormatUtils.obj2int(timeStr.substring(Math.max(0,timeStr.length()-2),timeStr.length()),0);
				cacheRDMap.put(index, rd);
				rd.setIsShow(1);
				setMaxValue(rd);
			}
			int businessHours = Utils.getBusinessHours();
			// Walks 24 slots starting at the opening hour and wraps past midnight. For example,
			// businessHours 6 gives hours 6 to 23 and then 0 to 5, so the output is in
			// business-day order without sorting.
			for(int i=businessHours;i<businessHours+24;i++){
				cacheRD = cacheRDMap.get(i>=24?i-24:i);
				if(cacheRD == null){
					cacheRD = new RegionDetail();
					cacheRD.setOrderNum("0");
					cacheRD.setType(type);
					cacheRD.setIsShow(0);
					// Placeholder times are a date followed by a two-digit hour. With a nonzero
					// opening hour, type 1 dates the hours before the wrap today and the wrapped
					// hours tomorrow, while type 6 uses yesterday and today. With opening hour 0,
					// every slot falls on one day.
					if(businessHours>0){
						if(1 == type){
							if(i<10){
								cacheRD.setTime(Utils.getTodayDate("yyyyMMdd")+"0"+i);
							}else if(i>=24) {
								cacheRD.setTime(Utils.getTomorrowDate("yyyyMMdd")+"0"+(i-24));
							}else{
								cacheRD.setTime(Utils.getTodayDate("yyyyMMdd")+i);
							}
						}else {
							if(i<10){
								cacheRD.setTime(Utils.getYesterdayDate("yyyyMMdd")+"0"+i);
							}else if(i>=24) {
								cacheRD.setTime(Utils.getTodayDate("yyyyMMdd")+"0"+(i-24));
							}else{
								cacheRD.setTime(Utils.getYesterdayDate("yyyyMMdd")+i);
							}
						}
					}else{
						if(i<10){
							cacheRD.setTime((1 == type?Utils.getTodayDate("yyyyMMdd"):Utils.getYesterdayDate("yyyyMMdd"))+"0"+i);
						}else{
							cacheRD.setTime((1 == type?Utils.getTodayDate("yyyyMMdd"):Utils.getYesterdayDate("yyyyMMdd"))+i);
						}
					}
					
					cacheRDMap.put(i, cacheRD);
				}
				cacheRDs.add(cacheRD);
			}
			// Only slots from the 24-hour walk are kept. If two real rows share an hour key, the
			// later one wins.
			regionDetails.clear();
			regionDetails.addAll(cacheRDs);
			break;
		case 3: //近一个月
			for(RegionDetail rd:regionDetails){				
				try {
					String timeStr = rd.getTime();
					// Rows are keyed by day of month. A row whose time fails to parse still counts
					// toward the maxima but is left out of the rebuilt list.
					calander.setTime(new SimpleDateFormat("yyyyMMdd").parse(timeStr));
					cacheRDMap.put(calander.get(Calendar.DAY_OF_MONTH), rd);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				rd.setIsShow(1);
				setMaxValue(rd);
			}
			// The calendar still holds the last successfully parsed date, so the month length
			// comes from that row's month, or from the current month if none parsed. For example,
			// a last row in a 30-day month yields days 1 to 30.
			for(int j=1;j<=calander.getActualMaximum(Calendar.DAY_OF_MONTH);j++){
				cacheRD = cacheRDMap.get(j);
				if(cacheRD == null){
					cacheRD = new RegionDetail();
					cacheRD.setOrderNum("0");
					cacheRD.setType(type);
					cacheRD.setIsShow(0);
					// Placeholders take the current year and month from Utils.getTodayDate, with
					// the day padded to two digits.
					if(j < 10 ){
						cacheRD.setTime(Utils.getTodayDate("yyyyMM")+"0"+j);
					}else{
						cacheRD.setTime(Utils.getTodayDate("yyyyMM")+j);
					}
					cacheRDMap.put(j, cacheRD);
				}
				cacheRDs.add(cacheRD);
			}
			// Times are compared as numbers through obj2BigDecimal, which matches date order when
			// all times share the yyyyMMdd layout.
			Collections.sort(cacheRDs, new Comparator<RegionDetail>() {
				@Override
				public int compare(RegionDetail arg0, RegionDetail arg1) {
					return NumberFormatUtils.obj2BigDecimal(arg0.getTime(),0.0).compareTo(NumberFormatUtils.obj2BigDecimal(arg1.getTime(),0.0));
				}
			});
			regionDetails.clear();
			regionDetails.addAll(cacheRDs);
			break;
		case 4: //最近12月
			for(RegionDetail rd:regionDetails){
				String timeStr = rd.getTime();
				try {
					calander.setTime(new SimpleDateFormat("yyyyMM").parse(timeStr));
					// Calendar.MONTH counts from 0, so 1 is added to key January as 1, matching
					// the 1 to 12 loop below.
					index = calander.get(Calendar.MONTH)+1;
					cacheRDMap.put(index, rd);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				rd.setIsShow(1);
				setMaxValue(rd);
			}
			// Always produces twelve rows, one per month key, padding the months that are absent.
			// Rows from different years with the same month share a key, and only the later one is
			// kept.
			for(int i=1;i<13;i++){
				cacheRD = cacheRDMap.get(i);
				if(cacheRD == null){
					cacheRD = new RegionDetail();
					cacheRD.setOrderNum("0");
					cacheRD.setType(type);
					cacheRD.setIsShow(0);
					if(i<10){
						cacheRD.setTime(Utils.getTodayDate("yyyy")+"0"+i);
					}else{					
						cacheRD.setTime(Utils.getYesterdayDate("yyyy")+i);
					}
					cacheRDMap.put(i, cacheRD);
				}
				cacheRDs.add(cacheRD);
			}
			Collections.sort(cacheRDs, new Comparator<RegionDetail>() {
				@Override
				public int compare(RegionDetail arg0, RegionDetail arg1) {
					return NumberFormatUtils.obj2BigDecimal(arg0.getTime(), 0.0).compareTo(NumberFormatUtils.obj2BigDecimal(arg1.getTime(), 0.0));
				}
			});
			regionDetails.clear();
			regionDetails.addAll(cacheRDs);
			break;
		case 8:
			for(RegionDetail rd:regionDetails){				
				try {
					String timeStr = rd.getTime();
					calander.setTime(new SimpleDateFormat("yyyyMMdd").parse(timeStr));
					cacheRDMap.put(calander.get(Calendar.DAY_OF_MONTH), rd);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				rd.setIsShow(1);
				setMaxValue(rd);
			}
			// Type 8, like type 9 below, pads no gaps: it only marks rows, records the maxima and
			// sorts the existing rows by numeric time in place.
			Collections.sort(regionDetails, new Comparator<RegionDetail>() {
				@Override
				public int compare(RegionDetail rd, RegionDetail rd2) {
					return NumberFormatUtils.obj2BigDecimal(rd.getTime(), 0.0).compareTo(NumberFormatUtils.obj2BigDecimal(rd2.getTime(), 0.0));
				}
			});
			break;
		case 9:
			for(RegionDetail rd:regionDetails){
				try {
					String timeStr = rd.getTime();
					calander.setTime(new SimpleDateFormat("yyyyMM").parse(timeStr));
					cacheRDMap.put(calander.get(Calendar.MONTH), rd);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				rd.setIsShow(1);
				setMaxValue(rd);
			}
			Collections.sort(regionDetails, new Comparator<RegionDetail>() {
				@Override
				public int compare(RegionDetail rd, RegionDetail rd2) {
					return NumberFormatUtils.obj2BigDecimal(rd.getTime(), 0.0).compareTo(NumberFormatUtils.obj2BigDecimal(rd2.getTime(), 0.0));
				}
			});
			break;
		default:
			break;
		}
	}
	
	private static double maxNumber = 0,maxMoney=0;
	
	/**
	 * The running maxima persist across calls until setRegionDetail resets them. orderNum and
	 * consume must be numeric strings, because Double.parseDouble throws NumberFormatException
	 * otherwise.
	 */
	private static void setMaxValue(RegionDetail rd){
		double temp = Double.parseDouble(rd.getOrderNum());
		if(temp > maxNumber){
			maxNumber = temp;
		}
		temp = Double.parseDouble(rd.getConsume());
		if(temp > maxMoney){
			maxMoney = temp;
		}
	}
	
	/**
	 * Summary values from the "data" object. Each is overwritten only when its key is present, so
	 * an absent key keeps the value from an earlier response.
	 */
	public static String proprotion="";
	public static String orderNum="";
	public static String person="";
	public static String consumeTA="";
	public static String consumeOA="";
	public static String consumePA="";
	
	/**
	 * Resets the maxima, clears the list and parses the rows, giving absent orderNum, time and
	 * consume the value "0". It then pads and scales the rows.
	 */
	public static void setRegionDetail(JSONObject json,int type){
		maxNumber = 0;
		maxMoney = 0;
		if (regionDetails == null) {
			regionDetails = new ArrayList<RegionDetail>();
		}
		regionDetails.clear();
		try {
			if(json.has("data")){
				JSONObject o = json.getJSONObject("data");
				if(o.has("proprotion"))proprotion=o.getString("proprotion");
				if(o.has("orderNum"))orderNum=o.getString("orderNum");
				if(o.has("person"))person=o.getString("person");
				if(o.has("consumeTA"))consumeTA=o.getString("consumeTA");
				if(o.has("consumeOA"))consumeOA=o.getString("consumeOA");
				if(o.has("consumePA"))consumePA=o.getString("consumePA");
			}
			if(json.has("list")){								
				JSONArray arr = json.getJSONArray("list");
				JSONObject item;
				RegionDetail temp;
				for (int i = 0; i < arr.length(); i++) {
					item = arr.getJSONObject(i);
					temp = new RegionDetail();					
					if(item.has("orderNum"))
						temp.setOrderNum(item.getString("orderNum"));
					else
						temp.setOrderNum("0");
					if(item.has("time"))
						temp.setTime(item.getString("time"));
					else
						temp.setTime("0");
					if(item.has("consume"))
						temp.setConsume(item.getString("consume"));
					else
						temp.setConsume("0");
					temp.setType(type);
					regionDetails.add(temp);
				}
			}
			// With no rows, reLoadData is skipped, so no placeholders are created and the list
			// stays empty.
			if(regionDetails.size() != 0){
				TableNoDetailManager.reLoadData(type,TableNoDetailManager.regionDetails);
				for (RegionDetail reg : regionDetails) {
					// Scales against the largest real row. For example, maxNumber 8 and orderNum 2
					// give per 25.0, and placeholders get per 0.
					if (0 < maxNumber) {
						reg.setPer(NumberFormatUtils.obj2double(reg.getOrderNum(), 0.0) / maxNumber * 100.0);
					}else {
						reg.setPer(0.0);
					}
					if(0<maxMoney){
						reg.setMoneyPer(NumberFormatUtils.obj2double(reg.getConsume(), 0) / maxMoney * 100.0);
					}else{
						reg.setMoneyPer(0.0);
					}
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
