/*
 * Turns a regional statistics response into static summary strings and a list of RegionDetail
 * entries, then scales each entry against the largest order count and consume. setRegionDetail
 * resets the list and both maxima, reads the summary, and builds one entry per element of "list".
 * It then calls reLoadData, which records the maxima through setMaxValue and reshapes the list by
 * type: types 1 and 6 get 24 hourly slots starting at the business start hour, type 3 gets the
 * days of a month, and type 4 gets twelve months. Types 8 and 9 are only sorted. Slots with no
 * data become zero placeholders, and percentages are computed only after reshaping, so
 * placeholders get 0.
 */
package net.britevel.app.manager;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.britevel.app.entiy.RegionDetail;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 区域明细数据
 */
public class RegionDetailManager {

    /**
     * Shared list that reLoadData and setRegionDetail modify in place. setRegionDetails replaces
     * the reference itself.
     */
    private static ArrayList<RegionDetail> regionDetails = new ArrayList<>();

    /**
     * These summary strings are not reset between calls. Each one changes only when its key is
     * present in data, so a missing key leaves the value from the previous response.
     */
    public static String person = "";

    public static String consumePA = "";

    public static String proprotion = "";

    public static String orderNum = "";

    public static String consumeOA = "";

    public static String consumeTA = "";

    public static ArrayList<RegionDetail> getRegionDetails() {
        return regionDetails;
    }

    public static void setRegionDetails(ArrayList<RegionDetail> details) {
        regionDetails = details;
    }

    /**
     * Largest order count and consume seen in the current response. setRegionDetail zeroes them,
     * and only real entries raise them, never placeholders. They serve as the 100 percent
     * denominators.
     */
    private static double maxNum = 0;
    private static double maxMoney = 0;

    /**
     * For types 1, 6, 3 and 4, the passed list's contents are replaced by a padded sequence built
     * from the map. Types 8 and 9 sort the list in place, and any other type leaves it untouched.
     * In every handled case, real entries get isShow 1 and placeholders get isShow 0.
     */
    private static void reLoadData(int type, ArrayList<RegionDetail> regionDetails) {
        ArrayList<RegionDetail> datas = new ArrayList<>();

        Map<Integer, RegionDetail> map = new HashMap<>();

        // One Calendar is reused through the parse loops. In case 3 it still holds the last parsed
        // date afterwards, which sets the month length used for padding; if nothing parsed, it
        // holds the current date.
        Calendar calendar = Calendar.getInstance();

        switch (type) {
            case 1: //今天
            case 6: //昨天
                for (RegionDetail regionDetail : regionDetails) {
                    String time = regionDetail.getTime();
                    // The hour key is the last two characters of time, so a time ending in 14 goes
                    // to hour 14. Hours before the business start are keyed past 23 to match their
                    // slots.
                    int hour = NumberFormatUtils.obj2int(time.substring(Math.max(0, time.length() - 2), time.length()), 0);
                    // Example with a business start of 6: a time ending in 03 gets key 27 and
                    // lands after hour 23. When two entries share a key, only the later one
                    // survives into the rebuilt list.
                    map.put(hour < Utils.getBusinessHours() ? hour + 24 : hour, regionDetail);
                    regionDetail.setIsShow(1);
                    setMaxValue(regionDetail);
                }
                int hours = Utils.getBusinessHours();
                // Walks keys hours through hours+23. For a start of 6 that is 6 to 29, which gives
                // exactly 24 slots.
                for (int i = hours; i < hours + 24; i++) {
                    RegionDetail regionDetail = map.get(i);
                    if (regionDetail == null) {
                        regionDetail = new RegionDetail();
                        regionDetail.setOrderNum("0");
                        regionDetail.setType(type);
                        regionDetail.setIsShow(0);
                        // When the start hour is above 0, keys 24 and up are hours of the
                        // following day. For today (type 1) they get tomorrow's date, and for
                        // yesterday (type 6) they get today's date; key 27 appends "03" to that
                        // date.
                        if (hours > 0) {
                            if (1 == type) {
                                // Keys below 10 are zero-padded, so key 7 appends "07" and the
                                // time stays ten characters long.
                                if (i < 10) {
                                    regionDetail.setTime(Utils.getTodayDate("yyyyMMdd") + "0" + i);
                                } else if (i >= 24) {
                                    regionDetail.setTime(Utils.getTomorrowDate("yyyyMMdd") + "0" + (i - 24));
                                } else {
                                    regionDetail.setTime(Utils.getTodayDate("yyyyMMdd") + i);
                                }
                            } else {
                                if (i < 10) {
                                    regionDetail.setTime(Utils.getYesterdayDate("yyyyMMdd") + "0" + i);
                                } else if (i >= 24) {
                                    regionDetail.setTime(Utils.getTodayDate("yyyyMMdd") + "0" + (i - 24));
                                } else {
                                    regionDetail.setTime(Utils.getYesterdayDate("yyyyMMdd") + i);
                                }
                            }
                        } else {
                            // A start hour of 0 yields keys 0 to 23, and all of them fall on the
                            // same day.
                            if (i < 10) {
                                regionDetail.setTime((1 == type ? Utils.getTodayDate("yyyyMMdd") : Utils.getYesterdayDate("yyyyMMdd")) + "0" + i);
                            } else {
                                regionDetail.setTime((1 == type ? Utils.getTodayDate("yyyyMMdd") : Utils.getYesterdayDate("yyyyMMdd")) + i);
                            }
                        }
                        map.put(i, regionDetail);
                    }
                    datas.add(regionDetail);
                }
                // The list is rebuilt in slot order from the map. Any entry whose hour key falls
                // outside the 24 slots is dropped.
                regionDetails.clear();
                regionDetails.addAll(datas);
                break;
            case 3: //本月
                for (RegionDetail regionDetail : regionDetails) {

                    try {
                        String time = regionDetail.getTime();

                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                        Date date = format.parse(time);
                        calendar.setTime(date);
                        // Keys entries by day of month. When the time fails to parse, the error is
                        // only logged and the entry is never mapped, so it drops out of the
                        // rebuilt list even though it still counted toward the maxima.
                        int data = calendar.get(Calendar.DAY_OF_MONTH);
                        map.put(data, regionDetail);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    regionDetail.setIsShow(1);
                    setMaxValue(regionDetail);
                }
                // The slot count is the length of the month of the last parsed entry. If that
                // entry falls in a 30-day month, days 1 through 30 are built.
                for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                    RegionDetail regionDetail = map.get(i);
                    if (regionDetail == null) {
                        regionDetail = new RegionDetail();
                        regionDetail.setOrderNum("0");
                        regionDetail.setType(type);
                        regionDetail.setIsShow(0);

                        if (i < 10) {
                            // Placeholder dates use today's year and month, and day 5 becomes
                            // yyyyMM followed by "05".
                            regionDetail.setTime(Utils.getTodayDate("yyyyMM") + "0" + i);
                        } else {
                            regionDetail.setTime(Utils.getTodayDate("yyyyMM") + i);
                        }
                        map.put(i, regionDetail);
                    }
                    datas.add(regionDetail);
                }
                // Sorts by the numeric value of the time string. Because every slot time has the
                // same yyyyMMdd length, numeric order matches date order.
                Collections.sort(datas, new Comparator<RegionDetail>() {
                    @Override
                    public int compare(RegionDetail o1, RegionDetail o2) {
                        BigDecimal i1 = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0);
                        BigDecimal i2 = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0);
                        return i1.compareTo(i2);
                    }
                });
                regionDetails.clear();
                regionDetails.addAll(datas);
                break;
            case 4: //本年
                for (RegionDetail regionDetail : regionDetails) {

                    try {
                        String time = regionDetail.getTime();

                        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                        Date date = format.parse(time);
                        calendar.setTime(date);
                        // Calendar.MONTH counts from 0, so adding 1 gives keys 1 to 12 that match
                        // the loop below.
                        int data = calendar.get(Calendar.MONTH);
                        map.put(data + 1, regionDetail);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    regionDetail.setIsShow(1);
                    setMaxValue(regionDetail);
                }

                // Twelve monthly slots, with placeholder times of the form yyyy plus a two-digit
                // month taken from today's year.
                for (int i = 1; i < 13; i++) {
                    RegionDetail regionDetail = map.get(i);
                    if (regionDetail == null) {
                        regionDetail = new RegionDetail();
                        regionDetail.setOrderNum("0");
                        regionDetail.setType(type);
                        regionDetail.setIsShow(0);

                        if (i < 10) {
                            regionDetail.setTime(Utils.getTodayDate("yyyy") + "0" + i);
                        } else {
                            regionDetail.setTime(Utils.getTodayDate("yyyy") + i);
                        }
                        map.put(i, regionDetail);
                    }
                    datas.add(regionDetail);
                }
                Collections.sort(datas, new Comparator<RegionDetail>() {
                    @Override
                    public int compare(RegionDetail o1, RegionDetail o2) {
                        BigDecimal i1 = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0);
                        BigDecimal i2 = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0);
                        return i1.compareTo(i2);
                    }
                });
                regionDetails.clear();
                regionDetails.addAll(datas);
                break;
            // Type 8 keeps exactly the received entries, without padding, and only orders them by
            // their numeric time.
            case 8:

                for (RegionDetail regionDetail : regionDetails) {

                    try {
                        String time = regionDetail.getTime();

                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                        Date date = format.parse(time);
                        calendar.setTime(date);
                        int data = calendar.get(Calendar.DAY_OF_MONTH);
                        map.put(data, regionDetail);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    regionDetail.setIsShow(1);
                    setMaxValue(regionDetail);
                }
                Collections.sort(regionDetails, new Comparator<RegionDetail>() {
                    @Override
                    public int compare(RegionDetail o1, RegionDetail o2) {
                        BigDecimal i1 = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0);
                        BigDecimal i2 = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0);
                        return i1.compareTo(i2);
                    }
                });
                break;
            // Type 9 likewise keeps the received entries unpadded and only orders them by their
            // numeric time.
            case 9:
                for (RegionDetail regionDetail : regionDetails) {

                    try {
                        String time = regionDetail.getTime();

                        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
                        Date date = format.parse(time);
                        calendar.setTime(date);
                        int data = calendar.get(Calendar.MONTH);
                        map.put(data, regionDetail);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    regionDetail.setIsShow(1);
                    setMaxValue(regionDetail);
                }

                Collections.sort(regionDetails, new Comparator<RegionDetail>() {
                    @Override
                    public int compare(RegionDetail o1, RegionDetail o2) {
                        BigDecimal i1 = NumberFormatUtils.obj2BigDecimal(o1.getTime(), 0);
                        BigDecimal i2 = NumberFormatUtils.obj2BigDecimal(o2.getTime(), 0);
                        return i1.compareTo(i2);
                    }
                });
                break;
        }

    }

    /**
     * Raises maxNum and maxMoney when this entry's order count or consume exceeds them. Values are
     * read through obj2double with 0 as the second argument.
     */
    private static void setMaxValue(RegionDetail regionDetail) {
        double orderNumber = NumberFormatUtils.obj2double(regionDetail.getOrderNum(), 0);
        if (orderNumber > maxNum) {
            maxNum = orderNumber;
        }

        double consume = NumberFormatUtils.obj2double(regionDetail.getConsume(), 0);
        if (consume > maxMoney) {
            maxMoney = consume;
        }
    }

    /**
     * Must run before the getters and the summary strings reflect a new response, because the list
     * and maxima are shared static state.
     */
    public static void setRegionDetail(JSONObject jobject, int type) {

        if (regionDetails == null) {
            regionDetails = new ArrayList<>();
        }

        // The list and maxima are cleared before parsing, so percentages never mix values from two
        // responses.
        regionDetails.clear();
        maxNum = 0;
        maxMoney = 0;

        try {

            if (jobject.has("data")) {
                JSONObject jdata = jobject.getJSONObject("data");
                if (jdata.has("proprotion"))
                    proprotion = jdata.getString("proprotion");
                if (jdata.has("orderNum"))
                    orderNum = jdata.getString("orderNum");
                if (jdata.has("person"))
                    person = jdata.getString("person");
                if (jdata.has("consumeTA"))
                    consumeTA = jdata.getString("consumeTA");
                if (jdata.has("consumeOA"))
                    consumeOA = jdata.getString("consumeOA");
                if (jdata.has("consumePA"))
                    consumePA = jdata.getString("consumePA");
            }

            if (jobject.has("list")) {
                JSONArray jArray = jobject.getJSONArray("list");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObject = jArray.getJSONObject(i);
                    RegionDetail details = new RegionDetail();
                    // optString gives an empty string when a key is missing, and reLoadData
                    // receives that string as the time.
                    details.setOrderNum(jObject.optString("orderNum"));
                    details.setTime(jObject.optString("time"));
                    details.setConsume(jObject.optString("consume"));
                    details.setType(type);
                    regionDetails.add(details);
                }
            }

            // An empty "list" skips reLoadData, so no placeholder axis is built and the list stays
            // empty.
            if (!regionDetails.isEmpty()) {
                reLoadData(type, regionDetails);
                for (RegionDetail regionDetail : regionDetails) {
                    // per is orderNum / maxNum * 100, so 15 orders against a maximum of 60 gives
                    // 25. When every count is 0, the guard sets 0 for all entries instead of
                    // dividing by zero.
                    if (maxNum == 0) {
                        regionDetail.setPer(0);
                    } else
                        regionDetail.setPer(NumberFormatUtils.obj2double(regionDetail.getOrderNum(), 0) / maxNum * 100);

                    // moneyPer works the same way with consume. A consume of 30 against a maximum
                    // of 120 gives 25.
                    if (maxMoney == 0) {
                        regionDetail.setMoneyPer(0);
                    } else
                        regionDetail.setMoneyPer(NumberFormatUtils.obj2double(regionDetail.getConsume(), 0) / maxMoney * 100);
                }
            }

        } catch (JSONException e) {
            // On a JSON error, entries read before it stay in the list. If the error happens
            // before the reshaping step, that step and the percentages are skipped.
            e.printStackTrace();
        }
    }


}
