/*
 * Turns a discount-report JSON response into static chart data. setDiscount resets the shared
 * totals and maxima, parses each list entry into a Discount in mDiscounts, then calls reLoadData.
 * reLoadData keys the entries by hour, day or month and, for some report types, fills each missing
 * slot with a hidden placeholder. setMaxValue records the largest price and quantity while
 * reLoadData walks the entries, and setDiscount then scales each bar to a percentage of those
 * maxima. All state is static, so each call replaces the previous result, and callers read the
 * public fields afterwards.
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

import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.v8.discount.entity.Discount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscountManager {

    /**
     * Holds the bars in display order once setDiscount returns; reLoadData reads and rewrites this
     * same list, so it is both its input and its output.
     */
    public static ArrayList<Discount> mDiscounts = new ArrayList<>();  //柱状图
    /**
     * These totals are kept as the raw strings from the response's total object and are reset to
     * "0" at the start of each setDiscount call, so they read "0" whenever the field is absent.
     */
    public static String discountPrice = "0";  //折扣总金额
    public static String discountNum = "0";  //折扣总数量
    //柱状图
    private static double maxPrice = 0;  //最大营业金额， 用来计算比例
    /**
     * Both maxima start at 0 on each setDiscount call and only setMaxValue raises them, so a
     * report whose values are all zero or negative leaves them at 0 and every percentage becomes
     * 0.0.
     */
    private static double maxNum = 0;  //最大营业数量，用来计算比例

    /**
     * Reshapes mDiscounts for the given report type. data is the same list as mDiscounts, so the
     * rebuilt list is collected in newdata first and copied back only after clear; clearing
     * earlier would lose the entries. Types other than 1, 3, 4, 6, 8 and 9 match no case, so
     * setMaxValue never runs and the list is left as parsed.
     */
    private static void reLoadData(int type) {
        ArrayList<Discount> data = mDiscounts;
        ArrayList<Discount> newdata = new ArrayList<>();
        Map<Integer, Discount> map = new HashMap<>();
        Discount item = null;
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            case 1: //今日时段折扣
            case 6:  //昨日时段折扣
                for (Discount summary : data) {
                    String tmp = summary.getTime();
                    // The key is the last two characters of the time, read as the hour, so the
                    // time must be at least two characters long. A later entry with the same hour
                    // replaces an earlier one. Hours before the business opening hour are keyed
                    // as hour + 24 so they match the slots built below.
                    int hour = NumberFormatUtils.obj2int(tmp.substring(tmp.length() - 2, tmp.length()), 0);
                    map.put(hour < Utils.getBusinessHours() ? hour + 24 : hour, summary);
                    // Real entries are marked visible and counted toward the maxima; the
                    // placeholders created below get isShow 0 and are not counted.
                    summary.setIsShow(1);
                    setMaxValue(summary);
                }
                int firstHour = Utils.getBusinessHours();
                // Builds exactly 24 hourly slots starting at the opening hour. With an opening
                // hour of 6, the keys run from 6 to 29, so an entry for hour 02, stored under 26,
                // lands after the 23 slot; the result is one business day in order without any
                // sort.
                for (int i = firstHour; i < firstHour + 24; i++) {
                    item = map.get(i);
                    if (item == null) {
                        item = new Discount();
                        item.setType(type);
                        item.setIsShow(0);
                        // With a non-zero opening hour, slots at 24 or more belong to the next
                        // calendar day, so type 1 labels them with tomorrow's date and type 6 with
                        // today's; slot 26, for example, becomes that date followed by 02.
                        if (firstHour > 0) {
                            if (1 == type) {
                                if (i < 10) {
                                    item.setTime(Utils.getTodayDate("yyyyMMdd") + "0" + i);   //今天时段
                                } else if (i >= 24) {
                                    item.setTime(Utils.getTomorrowDate("yyyyMMdd") + "0" + (i - 24));   //今天时段
                                } else {
                                    item.setTime(Utils.getTodayDate("yyyyMMdd") + i);   //今天后时段
                                }
                            } else {
                                if (i < 10) {
                                    item.setTime(Utils.getYesterdayDate("yyyyMMdd") + "0" + i);   //昨天时段
                                } else if (i >= 24) {
                                    item.setTime(Utils.getTodayDate("yyyyMMdd") + "0" + (i - 24));   //今天时段
                                } else {
                                    item.setTime(Utils.getYesterdayDate("yyyyMMdd") + i);   //昨天时段
                                }
                            }
                        } else {
                            if (i < 10) {
                                item.setTime((1 == type ? Utils.getTodayDate("yyyyMMdd") : Utils.getYesterdayDate("yyyyMMdd")) + "0" + i);  //时段
                            } else {
                                item.setTime((1 == type ? Utils.getTodayDate("yyyyMMdd") : Utils.getYesterdayDate("yyyyMMdd")) + i);  //时段
                            }
                        }

                        map.put(i, item);
                    }
                    newdata.add(item);
                }
                // Only map entries whose key lies in the 24 slots reach newdata, so an entry with
                // any other key is dropped when the list is replaced.
                mDiscounts.clear();
                mDiscounts.addAll(newdata);
                break;

            case 3:  //本月每日折扣
                // Entries are keyed by day of month. An entry whose time does not parse as
                // yyyyMMdd is still counted toward the maxima but never enters the map, so it is
                // dropped from the rebuilt list.
                for (Discount summary : data) {
                    try {
                        String tmp = summary.getTime();
                        calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(tmp));
                        map.put(calendar.get(Calendar.DAY_OF_MONTH), summary);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    summary.setIsShow(1);
                    setMaxValue(summary);
                }

                // The calendar still holds the last date that parsed, or the current time if none
                // did, so the slot count is that month's length (28 to 31). Placeholders are
                // labelled with the current month from getTodayDate.
                int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                for (int i = 1; i <= maxDay; i++) {
                    item = map.get(i);
                    if (item == null) {
                        item = new Discount();
                        item.setType(type);
                        item.setIsShow(0);
                        if (i < 10) {
                            item.setTime(Utils.getTodayDate("yyyyMM") + "0" + i);   //当月时段
                        } else {
                            item.setTime(Utils.getTodayDate("yyyyMM") + i);  //当月时段
                        }
                        map.put(i, item);
                    }
                    newdata.add(item);
                }
                // Orders the slots by their time string read as a number by obj2BigDecimal; for
                // fixed-length yyyyMMdd strings, this matches date order.
                Collections.sort(newdata, new Comparator<Discount>() {
                    @Override
                    public int compare(Discount summary, Discount t1) {
                        BigDecimal ddlMoney1 = NumberFormatUtils.obj2BigDecimal(summary.getTime(), 0.0);
                        BigDecimal ddlMoney2 = NumberFormatUtils.obj2BigDecimal(t1.getTime(), 0.0);
                        return ddlMoney1.compareTo(ddlMoney2);
                    }
                });
                mDiscounts.clear();
                mDiscounts.addAll(newdata);
                break;

            case 4:  //本年各月折扣
                // Calendar.MONTH is zero-based, so adding 1 gives keys 1 to 12 that match the slot
                // loop; a yyyyMM time with month 03 is keyed 3.
                for (Discount summary : data) {
                    try {
                        String tmp = summary.getTime();
                        calendar.setTime(new SimpleDateFormat("yyyyMM").parse(tmp));
                        map.put(calendar.get(Calendar.MONTH) + 1, summary);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    summary.setIsShow(1);
                    setMaxValue(summary);
                }

                // Always builds 12 month slots; each missing month gets a placeholder labelled
                // with the current year and a two-digit month.
                for (int i = 1; i < 13; i++) {
                    item = map.get(i);
                    if (item == null) {
                        item = new Discount();
                        item.setType(type);
                        item.setIsShow(0);
                        if (i < 10) {
                            item.setTime(Utils.getTodayDate("yyyy") + "0" + i);   //月份
                        } else {
                            item.setTime(Utils.getTodayDate("yyyy") + i);  //月份
                        }
                        map.put(i, item);
                    }
                    newdata.add(item);
                }
                Collections.sort(newdata, new Comparator<Discount>() {
                    @Override
                    public int compare(Discount summary, Discount t1) {
                        BigDecimal ddlMoney1 = NumberFormatUtils.obj2BigDecimal(summary.getTime(), 0.0);
                        BigDecimal ddlMoney2 = NumberFormatUtils.obj2BigDecimal(t1.getTime(), 0.0);
                        return ddlMoney1.compareTo(ddlMoney2);
                    }
                });
                mDiscounts.clear();
                mDiscounts.addAll(newdata);
                break;

            // For this type, the list keeps exactly the parsed entries, with none replaced or
            // added. It is sorted in place by time, and entries that fail to parse stay in it.
            case 8:  //按日折扣
                for (Discount summary : data) {
                    try {
                        String tmp = summary.getTime();
                        calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(tmp));
                        map.put(calendar.get(Calendar.DAY_OF_MONTH), summary);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    summary.setIsShow(1);
                    setMaxValue(summary);
                }
                Collections.sort(data, new Comparator<Discount>() {
                    @Override
                    public int compare(Discount summary, Discount t1) {
                        BigDecimal ddlMoney1 = NumberFormatUtils.obj2BigDecimal(summary.getTime(), 0.0);
                        BigDecimal ddlMoney2 = NumberFormatUtils.obj2BigDecimal(t1.getTime(), 0.0);
                        return ddlMoney1.compareTo(ddlMoney2);
                    }
                });
                break;

            // Works like type 8 but with yyyyMM times: the entries are only marked visible,
            // counted toward the maxima and sorted in place.
            case 9:  //按月折扣
                for (Discount summary : data) {
                    try {
                        String tmp = summary.getTime();
                        calendar.setTime(new SimpleDateFormat("yyyyMM").parse(tmp));
                        map.put(calendar.get(Calendar.MONTH), summary);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    summary.setIsShow(1);
                    setMaxValue(summary);
                }
                Collections.sort(data, new Comparator<Discount>() {
                    @Override
                    public int compare(Discount summary, Discount t1) {
                        BigDecimal ddlMoney1 = NumberFormatUtils.obj2BigDecimal(summary.getTime(), 0.0);
                        BigDecimal ddlMoney2 = NumberFormatUtils.obj2BigDecimal(t1.getTime(), 0.0);
                        return ddlMoney1.compareTo(ddlMoney2);
                    }
                });
                break;
        }

    }

    /**
     * Resets every static field before parsing. A response with no total or list therefore leaves
     * zero totals and an empty list. A JSONException part way through leaves only the entries
     * parsed so far, without reLoadData or percentages applied.
     */
    public static void setDiscount(JSONObject response, int type) {
        maxPrice = 0;
        maxNum = 0;
        discountPrice = "0";
        discountNum = "0";
        mDiscounts.clear();
        try {
            if (response.has("total")) { // 总数
                JSONObject jsonObject = response.getJSONObject("total");
                if (jsonObject.has("price")) {
                    discountPrice = jsonObject.getString("price");
                }
                if (jsonObject.has("num")) {
                    discountNum = jsonObject.getString("num");
                }
            }
            if (response.has("list")) {  //数据列表
                JSONArray dateList = response.getJSONArray("list");
                Discount item = null;
                for (int i = 0; i < dateList.length(); i++) {
                    JSONObject obj = dateList.getJSONObject(i);
                    item = new Discount();
                    if (obj.has("num")) {
                        item.setNum(obj.getDouble("num"));
                    }
                    if (obj.has("price")) {
                        item.setPrice(obj.getDouble("price"));
                    }
                    if (obj.has("date")) {
                        item.setDate(obj.getString("date"));
                    }
                    item.setType(type);
                    mDiscounts.add(item);
                }

                // reLoadData must run before this loop because it fills maxPrice and maxNum and
                // adds the placeholders, which also need a percentage.
                if (!mDiscounts.isEmpty()) {
                    reLoadData(type);
                    for (Discount in : mDiscounts) {
                        // Each bar is scaled against the largest value; price 50 with maxPrice 200
                        // gives pPer 25.0. The zero check avoids dividing by zero when no positive
                        // value was seen.
                        if (maxPrice > 0) {
                            in.setpPer(in.getPrice() / maxPrice * 100);
                        } else {
                            in.setpPer(0.0);
                        }
                        if (maxNum > 0) {
                            in.setmPer(in.getNum() / maxNum * 100);
                        } else {
                            in.setmPer(0.0);
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Raises the running maxima with this entry's price and quantity, converted through obj2double
     * with 0.0 as the fallback argument. It only ever grows the maxima, so setDiscount must reset
     * them first.
     */
    private static void setMaxValue(Discount data) {
        double tmp = 0;
        tmp = NumberFormatUtils.obj2double(data.getPrice(), 0.0);
        if (tmp > maxPrice) {
            maxPrice = tmp;
        }
        tmp = NumberFormatUtils.obj2double(data.getNum(), 0.0);
        if (tmp > maxNum) {
            maxNum = tmp;
        }
    }
}
