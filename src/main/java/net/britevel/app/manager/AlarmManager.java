/*
 * Holds the latest router and printer alarm lists and counts in static fields. setAlarms fills
 * them from a JSON response, and the getters create an empty list on first use. setAlarms empties
 * both lists and zeroes both counts before parsing, so each call replaces earlier results instead
 * of adding to them. Because the lists are cleared rather than replaced, a list obtained earlier
 * from a getter shows the new entries.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.entiy.Alarm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmManager {
	public static ArrayList<Alarm> routerAlarms;
	public static ArrayList<Alarm> equipmentAlarms;

	public static int routerAlarmCount;
	public static int printerAlarmCount;

	public static ArrayList<Alarm> getRouterAlarms() {
		if (routerAlarms == null) {
			routerAlarms = new ArrayList<Alarm>();
		}
		return routerAlarms;
	}

	public static ArrayList<Alarm> getEquipmentAlarms() {
		if (equipmentAlarms == null) {
			equipmentAlarms = new ArrayList<Alarm>();
		}
		return equipmentAlarms;
	}

	public static void setAlarms(JSONObject jsonObject) {
		if (routerAlarms == null) {
			routerAlarms = new ArrayList<Alarm>();
		}
		if (equipmentAlarms == null) {
			equipmentAlarms = new ArrayList<Alarm>();
		}
		routerAlarms.clear();
		equipmentAlarms.clear();
		routerAlarmCount = 0;
		printerAlarmCount = 0;
		try {
			// Without alarmAll, both lists stay empty and both counts stay 0.
			if (jsonObject.has("alarmAll")) {
				JSONObject jsonObject2 = jsonObject.getJSONObject("alarmAll");
				{
					// The counts are read as given and are not checked against the number of list
					// entries.
					routerAlarmCount = jsonObject2.getInt("routerAlarmCount");
					printerAlarmCount = jsonObject2.getInt("printerAlarmCount");
				}
				{
					JSONArray jsonArray = jsonObject2.getJSONArray("routerList");
					for (int i = 0; i < jsonArray.length(); i++) {
						Alarm alarm = new Alarm();
						JSONObject jsonObject3 = jsonArray.getJSONObject(i);
						// from is 0 for routerList entries and 1 for printerList entries.
						alarm.setFrom(0);
						alarm.setId(jsonObject3.getInt("routerId"));
						alarm.setName(jsonObject3.getString("routerName"));
						alarm.setTime(jsonObject3.getString("startTime"));
						alarm.setStatus(jsonObject3.getInt("status"));
						routerAlarms.add(alarm);
					}
					JSONArray jsonArray2 = jsonObject2.getJSONArray("printerList");
					for (int i = 0; i < jsonArray2.length(); i++) {
						Alarm alarm = new Alarm();
						JSONObject jsonObject3 = jsonArray2.getJSONObject(i);
						alarm.setFrom(1);
						alarm.setId(jsonObject3.getInt("printerId"));
						alarm.setName(jsonObject3.getString("printerName"));
						alarm.setRouter(jsonObject3.getString("routerName"));
						alarm.setTime(jsonObject3.getString("startTime"));
						alarm.setStatus(jsonObject3.getInt("status"));
						equipmentAlarms.add(alarm);
					}
				}
			}
		} catch (JSONException e) {
			// A missing key or a wrong type ends parsing here, and entries added before it stay in
			// the lists.
			e.printStackTrace();
		}

	}

}
