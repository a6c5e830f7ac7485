/*
 * Parses one page of a goods sales list into a shared static list of Good rows. Page numbers and
 * order totals go into public static fields. setFoods clears the list, reads the totals, then
 * builds each row with its share of the total real price.
 */
package net.britevel.app.manager;

import java.util.ArrayList;

import net.britevel.app.MyApplication;
import net.britevel.app.R;
import net.britevel.app.entiy.Good;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodManager {
	private static ArrayList<Good> foods = new ArrayList<Good>();
	private static double max;
	public static double wholeOrderReducion;
	public static double realPrice;
	public static double originalPrice;
	public static int nowpage;
	public static int totalpage;

	public static ArrayList<Good> getFoods() {
		return foods;
	}

	public static void setFoods(JSONObject data) {
		if (foods == null) {
			foods = new ArrayList<Good>();
		}
		// The list is emptied before parsing, so a JSONException below leaves it empty or partly
		// filled.
		foods.clear();

		max = 0;

		try {
			nowpage = data.optInt("page");
			totalpage = data.optInt("totalPage");
			// getJSONObject and getJSONArray throw JSONException when the key is absent, which
			// ends parsing.
			JSONObject total = data.getJSONObject("total");
			// In org.json, optDouble returns NaN for a missing or non-numeric value.
			wholeOrderReducion = total.optDouble("wholeOrderReducion");
			realPrice = total.optDouble("realPrice");
			originalPrice = total.optDouble("originalPrice");

			JSONArray list = data.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				JSONObject temp = list.getJSONObject(i);
				Good food = new Good();
				food.setGoodName(temp.optString("itemName"));
				food.setOrderNum(temp.optString("salesNumber"));
				if (temp.has("unit")) {
					food.setUnit(temp.optString("unit"));
				} else {
					// Rows without a unit get the default unit string from the app resources.
					food.setUnit(MyApplication.getContext().getString(
							R.string.statistics_fen));
				}

				if (temp.has("goodsId")) {
					food.setGoodsId(temp.optString("goodsId"));
				} else
					food.setGoodsId("0");

				if (temp.has("realPrice"))
					food.setRealPrice(temp.optDouble("realPrice"));

				if (temp.has("packageId")) {
					food.setPackageId(temp.optString("packageId"));
				} else
					food.setPackageId("0");

				food.setGiveNum(temp.optString("giveNum"));

				// A row's share is its real price over the total real price, so 30 of 120 gives
				// 25. A NaN or non-positive total fails the check and gives 0.
				if (realPrice > 0) {
					food.setPer(food.getRealPrice() / realPrice * 100);
				} else {
					food.setPer(0);
				}

				foods.add(food);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
