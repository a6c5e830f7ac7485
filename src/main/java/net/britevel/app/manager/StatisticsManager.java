/*
 * Parses statistics report responses into one shared static list of Statistics rows and running
 * totals, for three report shapes: by area, by payment and by person. Each set method clears and
 * refills the same list that getStatisticses returns, so a reference a caller keeps sees the new
 * rows after the next call. Each method reads its totals first, then works out each row's
 * percentage shares from them and gives each row a color.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.entiy.Statistics;
import net.britevel.app.utils.CommonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsManager {
	/**
	 * Every set method reuses this list; it is cleared rather than replaced, so it stays the same
	 * object across parses.
	 */
	private static ArrayList<Statistics> statisticses=new ArrayList<>();
	/**
	 * Totals from the last parse. total_ordernum is written only by setAreas and setPerson, so
	 * after setPay it still holds the earlier value.
	 */
	public static double total=0;
	public static double total_ordernum=0;
	public static ArrayList<Statistics> getStatisticses(){
		return statisticses;
	}
	
	/**
	 * Reads the area report: totals come from "total" and rows from "list". A missing key or wrong
	 * type throws JSONException, which is only printed, and the list keeps the rows added before
	 * the failure.
	 */
	public static void setAreas(JSONObject json,int intenttype){
		if(statisticses==null){
			statisticses=new ArrayList<Statistics>();
		}
		statisticses.clear();
		try{
			JSONObject t=json.getJSONObject("total");
			total=t.getDouble("consume");
			total_ordernum=t.getDouble("orderNum");
			JSONArray jsonArray=json.getJSONArray("list");
			Statistics statistics= null;
			for(int i=0;i<jsonArray.length();i++){
				JSONObject temp=jsonArray.getJSONObject(i);
				statistics=new Statistics();
				statistics.setIntenttype(intenttype);
				statistics.setAreaId(temp.getInt("areaId"));
				statistics.setAreaName(temp.getString("areaName"));
				statistics.setOrderNum((float)temp.getDouble("orderNum"));
				statistics.setConsume(temp.getDouble("consume"));
				// The first 29 rows take palette entries in order (i%60 equals i here), and later
				// rows get a color from CommonUtil.getColor().
				if(i<29){
					statistics.setColor(CommonUtil.COLORS[i%60]);
				}else{
					statistics.setColor(CommonUtil.getColor());
				}
				// Shares are set only for rows with orders. For example, 5 orders out of
				// total_ordernum 20 gives per 25.0, and consume 30 out of total 120 gives moneyPer
				// 25.0. Rows with zero orders keep the Statistics defaults.
				if(statistics.getOrderNum()!=0){
					statistics.setPer((double) statistics.getOrderNum()/(double) total_ordernum*100.0);
					statistics.setMoneyPer(statistics.getConsume()/total*100.0);
				}
				statisticses.add(statistics);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
	/**
	 * Reads the payment report from "all" and "list". The payment id and name go into the area
	 * fields, and per is the row's share of the payment total.
	 */
	public static void setPay(JSONObject json,int intenttype){
		if(statisticses==null){
			statisticses=new ArrayList<>();
		}
		statisticses.clear();
		try{
			JSONObject t=json.getJSONObject("all");
			total=t.getDouble("payment");
			JSONArray jsonArray=json.getJSONArray("list");
			Statistics statistics= null;
			for(int i=0;i<jsonArray.length();i++){
				JSONObject temp=jsonArray.getJSONObject(i);
				statistics=new Statistics();
				statistics.setIntenttype(intenttype);
				statistics.setAreaId(temp.getInt("id"));
				statistics.setAreaName(temp.getString("paymentName"));
				statistics.setConsume(temp.getDouble("payment"));
				if(i<29){
					statistics.setColor(CommonUtil.COLORS[i%60]);
				}else{
					statistics.setColor(CommonUtil.getColor());
				}
				// Example: payment 40 with total 160 gives per 25.0. moneyPer is never set by this
				// method.
				if(statistics.getConsume()!=0){
					statistics.setPer(statistics.getConsume()/total*100.0);
				}
				statisticses.add(statistics);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Works like setAreas, but totals come from "all", the person id is stored as the area id and
	 * no name is set.
	 */
	public static void setPerson(JSONObject json,int intenttype){
		if(statisticses==null){
			statisticses=new ArrayList<>();
		}
		statisticses.clear();
		try{
			JSONObject t=json.getJSONObject("all");
			total=t.getDouble("consume");
			total_ordernum=t.getDouble("orderNum");
			JSONArray jsonArray=json.getJSONArray("list");
			Statistics statistics= null;
			for(int i=0;i<jsonArray.length();i++){
				JSONObject temp=jsonArray.getJSONObject(i);
				statistics=new Statistics();
				statistics.setIntenttype(intenttype);
				statistics.setAreaId(temp.getInt("personId"));
				statistics.setConsume(temp.getDouble("consume"));
				statistics.setOrderNum((float)temp.getDouble("orderNum"));
				if(i<29){
					statistics.setColor(CommonUtil.COLORS[i%60]);
				}else{
					statistics.setColor(CommonUtil.getColor());
				}
				if(statistics.getOrderNum()!=0){
					statistics.setPer((double) statistics.getOrderNum()/(double) total_ordernum*100.0);
					statistics.setMoneyPer(statistics.getConsume()/total*100.0);
				}
				statisticses.add(statistics);
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
}
