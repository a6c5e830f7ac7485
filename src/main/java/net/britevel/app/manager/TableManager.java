/*
 * Parses a per-table report into a shared static list of Table rows plus summary fields. It then
 * scales each row against the busiest row rather than against the total. Parsing and scaling are
 * two passes because the maxima are known only after every row has been read.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.entiy.Table;
import net.britevel.app.utils.NumberFormatUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableManager {
	private static ArrayList<Table> tables=new ArrayList<>();
	
	public static ArrayList<Table> getTables(){
		return tables;
	}
	
	public static String proprotion;
	public static double allmoney;
	public static double allnum;
	private static double max=0;
	private static double moneyMax=0;
	public static String consume;
	
	/**
	 * Missing summary keys fall back to org.json defaults: NaN for optDouble and an empty string
	 * for optString. Only a missing or malformed "list" throws, and that exception is only
	 * printed.
	 */
	public static void setTables(JSONObject json){
		if(tables==null){
			tables=new ArrayList<>();
		}
		tables.clear();
		// The maxima are reset on every call so that an earlier response cannot set the scale.
		max=0;
		moneyMax = 0;
		try{
			allmoney =json.optDouble("consumeTA");
			allnum=json.optDouble("total");
			proprotion=json.optString("proprotion");
			consume = json.optString("consume");
			JSONArray jsonArray=json.getJSONArray("list");
			JSONObject item;
			Table table;
			for(int i=0;i<jsonArray.length();i++){
				item=jsonArray.getJSONObject(i);
				table=new Table();
				table.setTableName(item.optString("tableName"));
				table.setOrderNum(item.optString("orderNum"));
				table.setTableId(item.optString("tableId"));
				table.setConsume(item.optString("consume"));
				double temp = NumberFormatUtils.obj2double(table.getOrderNum(),0.0);
				if(temp>max){
					max = temp;
				}
				double temp2 = NumberFormatUtils.obj2double(table.getConsume(),0);
				if (temp2>moneyMax){
					moneyMax = temp2;
				}
				tables.add(table);
			}

			if(tables != null && !tables.isEmpty()){
				for (Table tb:tables ) {
					// Example: order counts 4 and 10 give per 40.0 and 100.0. When every count is
					// 0 or cannot be parsed, max stays 0 and per is set to 0 instead of dividing.
					if (max>0){
						tb.setPer(NumberFormatUtils.obj2double(tb.getOrderNum(),0)/max*100.0);
					}else{
						tb.setPer(0.0);
					}

					if(moneyMax>0){
						tb.setMoneyPer(NumberFormatUtils.obj2double(tb.getConsume(),0)/moneyMax*100);
					}else{
						tb.setMoneyPer(0.0);
					}
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
}
