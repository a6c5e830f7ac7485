/*
 * Turns a quick-pay statistics JSON response into chart data held in one shared static QuickPay.
 * setTurnOver is the entry point: it resets the three running maxima, copies the totals from
 * "data" and builds items from "list". It then calls reLoadData, which keys each item by hour, day
 * or month, pads empty slots for some types, sorts by time and raises the maxima through
 * setMaxValue. Finally setTurnOver scales every item to a 0–100 percentage of those maxima.
 * reLoadData relies on the maxima having just been reset and on quickPay already existing, so it
 * is only reached through setTurnOver.
 */
package net.britevel.app.v15.quickpay.entity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreQuickPayManager {
    /**
     * The single QuickPay shared by every caller. Each setTurnOver call overwrites its contents
     * rather than making a new one.
     */
    private static QuickPay quickPay;
    /**
     * Running maxima for the current response. They are reset to 0 in setTurnOver and raised only
     * by setMaxValue, which runs on server items only. Placeholders therefore never change them.
     */
    private static double maxOriginalPrice;
    private static double maxOrderNunber;
    private static double maxRealPrice;

    /**
     * Creates the instance lazily if setTurnOver has not yet done so.
     */
    public static QuickPay getQuickPay() {
        if (quickPay == null)
            quickPay = new QuickPay();
        return quickPay;
    }

    /**
     * Rebuilds the item list for the chart type. Types 1 and 6 give 24 hourly slots, type 3 gives
     * one slot per day of the month, and type 4 gives twelve monthly slots, with missing slots
     * filled by zero placeholders. Types 8 and 9 only sort what arrived. Any other type leaves the
     * list as it is and never calls setMaxValue, so every percentage becomes 0.
     */
    private static void reLoadData(int type) {
        ArrayList<QuickPayItem> items = quickPay.getQuickPayItems();
        ArrayList<QuickPayItem> newList = new ArrayList<>();
        // Keyed by slot number. If two items fall in the same slot, the later one replaces the
        // earlier, and only the map's entries reach the padded output.
        Map<Integer, QuickPayItem> quickPayItemsMap = new HashMap<>();
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            case 1: // 今日
            case 6: { // 昨日
                for (QuickPayItem item : items) {
                    try {
                        String time = item.getTime();
                        // If parsing fails, the item is left out of the map and so dropped from
                        // the padded list. Its values still reach setMaxValue below.
                        Date date = new SimpleDateFormat("yyyyMMddHH").parse(time);
                        calendar.setTime(date);
                        quickPayItemsMap.put(calendar.get(Calendar.HOUR_OF_DAY), item);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    item.setIsshow(1);
                    setMaxValue(item);
                }
                // The loop walks 24 consecutive hours from this start and reads the map at i % 24.
                // A start of 6 visits hours 6..23 and then 0..5.
                int i = Utils.getBusinessHours();
                int startHour = i;
                for (; i < startHour + 24; i++) {
                    QuickPayItem quickPayItem = quickPayItemsMap.get(i % 24);
                    if (quickPayItem == null) {
                        quickPayItem = new QuickPayItem();
                        quickPayItem.setOriginalPrice("0");
                        quickPayItem.setOrderNum("0");
                        quickPayItem.setType(type);
                        quickPayItem.setIsshow(0);
                        // The placeholder time is the day's date plus i as two digits. For
                        // example, type 1 with i = 7 gives today's date followed by "07".
                        if (i < 10)
                            quickPayItem.setTime((1 == type ? Utils.getTodayDate("yyyyMMdd") : Utils.getYesterdayDate("yyyyMMdd")) + "0" + i);
                        else
                            quickPayItem.setTime((1 == type ? Utils.getTodayDate("yyyyMMdd") : Utils.getYesterdayDate("yyyyMMdd")) + i);
                        quickPayItemsMap.put(i, quickPayItem);
                    }
                    // With a start of 6, i = 24 gives businessTime 24 and i = 25 gives 1.
                    if (i <= 24)
                        quickPayItem.setBusinessTime(i);
                    else
                        quickPayItem.setBusinessTime(i - 24);

                    newList.add(quickPayItem);
                }
                // Sorts ascending by the numeric value of time. The comparator never returns 0, so
                // two equal times are still placed in some order.
                Collections.sort(newList, new Comparator<QuickPayItem>() {
                    @Override
                    public int compare(QuickPayItem lhs, QuickPayItem rhs) {
                        return NumberFormatUtils.obj2int(lhs.getTime(), 0) > NumberFormatUtils.obj2int(rhs.getTime(), 0) ? 1 : -1;
                    }
                });
                quickPay.setQuickPayItems(newList);
                break;
            }
            case 3: // 本月
                for (QuickPayItem item : items) {
                    try {
                        String time = item.getTime();
                        Date date = new SimpleDateFormat("yyyyMMdd").parse(time);
                        calendar.setTime(date);
                        quickPayItemsMap.put(calendar.get(Calendar.DAY_OF_MONTH), item);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    item.setIsshow(1);
                    setMaxValue(item);
                }
                // calendar still holds the date of the last item parsed, or the current date if
                // none parsed. The slot count therefore follows that item's month: a February item
                // gives 28 or 29 slots. Placeholders are dated in the current month.
                for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                    QuickPayItem quickPayItem = quickPayItemsMap.get(i);
                    if (quickPayItem == null) {
                        quickPayItem = new QuickPayItem();
                        quickPayItem.setOriginalPrice("0");
                        quickPayItem.setOrderNum("0");
                        quickPayItem.setType(type);
                        quickPayItem.setIsshow(0);
                        if (i < 10)
                            quickPayItem.setTime(Utils.getTodayDate("yyyyMM") + "0" + i);
                        else
                            quickPayItem.setTime(Utils.getTodayDate("yyyyMM") + i);
                        quickPayItemsMap.put(i, quickPayItem);
                    }
                    newList.add(quickPayItem);
                }
                Collections.sort(newList, new Comparator<QuickPayItem>() {
                    @Override
                    public int compare(QuickPayItem lhs, QuickPayItem rhs) {
                        return NumberFormatUtils.obj2int(lhs.getTime(), 0) > NumberFormatUtils.obj2int(rhs.getTime(), 0) ? 1 : -1;
                    }
                });
                quickPay.setQuickPayItems(newList);
                break;
            case 4: // 本年
                for (QuickPayItem item : items) {
                    try {
                        String time = item.getTime();
                        Date date = new SimpleDateFormat("yyyyMM").parse(time);
                        calendar.setTime(date);
                        // Calendar.MONTH counts from 0, so adding 1 maps January to key 1 to match
                        // the 1..12 loop below.
                        quickPayItemsMap.put(calendar.get(Calendar.MONTH) + 1, item);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    item.setIsshow(1);
                    setMaxValue(item);
                }
                // Always twelve slots. Placeholders get the current year plus a two-digit month.
                for (int i = 1; i < 13; i++) {
                    QuickPayItem quickPayItem = quickPayItemsMap.get(i);
                    if (quickPayItem == null) {
                        quickPayItem = new QuickPayItem();
                        quickPayItem.setOriginalPrice("0");
                        quickPayItem.setOrderNum("0");
                        quickPayItem.setType(type);
                        quickPayItem.setIsshow(0);
                        if (i < 10)
                            quickPayItem.setTime(Utils.getTodayDate("yyyy") + "0" + i);
                        else
                            quickPayItem.setTime(Utils.getTodayDate("yyyy") + i);
                        quickPayItemsMap.put(i, quickPayItem);
                    }
                    newList.add(quickPayItem);
                }
                Collections.sort(newList, new Comparator<QuickPayItem>() {
                    @Override
                    public int compare(QuickPayItem lhs, QuickPayItem rhs) {
                        return NumberFormatUtils.obj2int(lhs.getTime(), 0) > NumberFormatUtils.obj2int(rhs.getTime(), 0) ? 1 : -1;
                    }
                });
                quickPay.setQuickPayItems(newList);
                break;
            // Keeps every received item, including any whose time fails to parse, and only sorts
            // them in place. No placeholders are added.
            case 8: // 日
                for (QuickPayItem item : items) {
                    try {
                        String time = item.getTime();
                        Date date = new SimpleDateFormat("yyyyMMdd").parse(time);
                        calendar.setTime(date);
                        quickPayItemsMap.put(calendar.get(Calendar.DAY_OF_MONTH), item);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    item.setIsshow(1);
                    setMaxValue(item);
                }
                Collections.sort(items, new Comparator<QuickPayItem>() {
                    @Override
                    public int compare(QuickPayItem lhs, QuickPayItem rhs) {
                        return NumberFormatUtils.obj2int(lhs.getTime(), 0) > NumberFormatUtils.obj2int(rhs.getTime(), 0) ? 1 : -1;
                    }
                });
                quickPay.setQuickPayItems(items);
                break;
            // Same handling as type 8, with times read as yyyyMM.
            case 9: // 月
                for (QuickPayItem item : items) {
                    try {
                        String time = item.getTime();
                        Date date = new SimpleDateFormat("yyyyMM").parse(time);
                        calendar.setTime(date);
                        quickPayItemsMap.put(calendar.get(Calendar.MONTH), item);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    item.setIsshow(1);
                    setMaxValue(item);
                }
                Collections.sort(items, new Comparator<QuickPayItem>() {
                    @Override
                    public int compare(QuickPayItem lhs, QuickPayItem rhs) {
                        return NumberFormatUtils.obj2int(lhs.getTime(), 0) > NumberFormatUtils.obj2int(rhs.getTime(), 0) ? 1 : -1;
                    }
                });
                quickPay.setQuickPayItems(items);
                break;
        }
    }

    /**
     * Raises each running maximum when this item's value is larger. Because the maxima start at 0,
     * a list whose values are all 0 or below leaves them at 0, and setTurnOver then sets every
     * percentage to 0.
     */
    private static void setMaxValue(QuickPayItem item) {
        double originalPrice = NumberFormatUtils.obj2double(item.getOriginalPrice(), 0);
        if (originalPrice > maxOriginalPrice)
            maxOriginalPrice = originalPrice;
        double orderNum = NumberFormatUtils.obj2double(item.getOrderNum(), 0);
        if (orderNum > maxOrderNunber) {
            maxOrderNunber = orderNum;
        }
        double realPrice = NumberFormatUtils.obj2double(item.getRealPrice(), 0);
        if (realPrice > maxRealPrice)
            maxRealPrice = realPrice;
    }

    /**
     * Steps must run in this order: reset maxima, read totals, build items, call reLoadData, then
     * scale. A JSONException part way through stops at that point and leaves quickPay partly
     * updated.
     */
    public static void setTurnOver(JSONObject param, int type) {
        maxOriginalPrice = 0;
        maxOrderNunber = 0;
        maxRealPrice = 0;
        if (quickPay == null)
            quickPay = new QuickPay();
        try {
            if (param.has("data")) {
                JSONObject object_item = param.getJSONObject("data");
                // A missing total is stored as "0".
                if (object_item.has("realPrice")) {
                    quickPay.setRealPrice(object_item.getString("realPrice"));
                } else {
                    quickPay.setRealPrice("0");
                }
                if (object_item.has("originalPrice")) {
                    quickPay.setOriginalPrice(object_item.getString("originalPrice"));
                } else {
                    quickPay.setOriginalPrice("0");
                }
                // The total order count accepts "orderNum" first and falls back to "OrderNum".
                if (object_item.has("orderNum")) {
                    quickPay.setOrderNum(object_item.getString("orderNum"));
                } else if (object_item.has("OrderNum")) {
                    quickPay.setOrderNum(object_item.getString("OrderNum"));
                } else {
                    quickPay.setOrderNum("0");
                }
                // The person total is read from "consumeOA".
                if (object_item.has("consumeOA")) {
                    quickPay.setPerson(object_item.getString("consumeOA"));
                } else {
                    quickPay.setPerson("0");
                }
            }
            if (param.has("list")) {
                JSONArray dataArray = param.getJSONArray("list");
                ArrayList<QuickPayItem> quickPayItems = new ArrayList<>();
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject objectItem = dataArray.getJSONObject(i);
                    QuickPayItem quickPayItem = new QuickPayItem();
                    // A missing item realPrice becomes "0.00". originalPrice, orderNum and
                    // personNum are left unset when absent.
                    if (objectItem.has("realPrice")) {
                        quickPayItem.setRealPrice(objectItem.optString("realPrice"));
                    } else {
                        quickPayItem.setRealPrice("0.00");
                    }
                    if (objectItem.has("originalPrice")) {
                        quickPayItem.setOriginalPrice(objectItem.optString("originalPrice"));
                    }
                    if (objectItem.has("orderNum")) {
                        quickPayItem.setOrderNum(objectItem.optString("orderNum"));
                    }
                    // When both keys are present, "OrderNum" wins because it is set last. This is
                    // the opposite of the totals above.
                    if (objectItem.has("OrderNum")) {
                        quickPayItem.setOrderNum(objectItem.optString("OrderNum"));
                    }
                    if (objectItem.has("personNum")) {
                        quickPayItem.setPersonNum(objectItem.optString("personNum"));
                    }
                    if (objectItem.has("time")) {
                        quickPayItem.setTime(objectItem.optString("time"));
                    }
                    // "date" also writes into time, replacing any "time" value. This way daily and
                    // monthly responses land in the field that reLoadData parses.
                    if (objectItem.has("date")) {
                        quickPayItem.setTime(objectItem.optString("date"));
                    }
                    quickPayItem.setType(type);
                    quickPayItems.add(quickPayItem);
                }
                quickPay.setQuickPayItems(quickPayItems);
            } else {
                // With no list, the old items are cleared, so the size check below skips padding
                // and scaling.
                quickPay.getQuickPayItems().clear();
            }
            if (quickPay.getQuickPayItems().size() != 0) {
                // Must run before scaling, because it is the only step that fills the maxima.
                reLoadData(type);
                for (QuickPayItem item : quickPay.getQuickPayItems()) {
                    // Each percentage is value / maximum × 100. An originalPrice of 250 against a
                    // maximum of 500 gives 50, and a placeholder's "0" gives 0.
                    if (maxOriginalPrice > 0)
                        item.setRecordPer(NumberFormatUtils.obj2double(item.getOriginalPrice(), 0) / maxOriginalPrice * 100);
                    else
                        item.setRecordPer(0);
                    if (maxOrderNunber > 0)
                        item.setOrderper(NumberFormatUtils.obj2double(item.getOrderNum(), 0) / maxOrderNunber * 100);
                    else
                        item.setOrderper(0);
                    // per is scaled by realPrice, which may exceed originalPrice's scale. Each of
                    // the three uses its own maximum.
                    if (maxRealPrice > 0)
                        item.setPer(NumberFormatUtils.obj2double(item.getRealPrice(), 0) / maxRealPrice * 100);
                    else
                        item.setPer(0);
                }
            }
        } catch (JSONException e) {
            // JSON errors are only printed. Callers get no signal and read whatever state quickPay
            // was left in.
            e.printStackTrace();
        }
    }
}
