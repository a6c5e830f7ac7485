/*
 * Builds chart data for turnover statistics. setTurnOver parses a JSON array of per-period rows
 * into TurnOverItem objects on one shared static TurnOver. reLoadData then pads or reorders those
 * rows by period type, while setMaxValue tracks the largest consume, order count and record
 * amount. Finally each row gets its values as a percentage of those maxima. setTurnOverDetail
 * fills the summary totals of the same TurnOver from a JSON object. All state is static, so each
 * call overwrites the results of the last one, and setTurnOverDetail needs the TurnOver to have
 * been created by getTurnOver or setTurnOver first.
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
import net.britevel.app.utils.TextUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.v9.turnover.entity.TurnOver;
import net.britevel.app.v9.turnover.entity.TurnOverItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TurnOverManager {

    /**
     * The single shared instance, created lazily and written by both setters, so every caller sees
     * the latest data set.
     */
    private static TurnOver turnOver;

    /**
     * These are running maxima over the rows handled in reLoadData. setTurnOver resets all three
     * to 0 before each parse, so they only describe the latest data set and never go below 0.
     */
    private static double maxCunume;
    private static double maxOrderNunber;
    private static double maxRecordAmount;

    /**
     * Creates an empty TurnOver on first use, so callers of this getter never receive null.
     */
    public static TurnOver getTurnOver(){
        if(turnOver == null)turnOver = new TurnOver();
        return turnOver;
    }

    /**
     * Reshapes the item list of turnOver by type. Types 1 and 6 give 24 hourly slots, 3 gives one
     * slot per day of the month and 4 gives twelve monthly slots; missing slots are filled with
     * zero rows marked isShow 0. Types 8 and 9 keep only the given rows, sorted by time. Each
     * given row is marked isShow 1 and passed to setMaxValue. Any other type leaves the list
     * untouched and the maxima at 0.
     */
    private static void reLoadData(int type){
        ArrayList<TurnOverItem> oldData = turnOver.getTurnOverItems();
        ArrayList<TurnOverItem> newData = new ArrayList<TurnOverItem>();
        Map<Integer,TurnOverItem> map = new HashMap<Integer,TurnOverItem>();
        // This calendar is reused across the parse loop. In case 3 it ends on the month of the
        // last row that parsed, and that month sets how many days are padded.
        Calendar calendar = Calendar.getInstance();
        switch (type){
            case 1:
            case 6:
                //1.按照时间获取数据
                for(TurnOverItem tn:oldData){
                    String time = TextUtils.valueOfNoNull(tn.getTime());
                    // The hour is the last two characters of time. A non-numeric suffix falls back
                    // to hour 0, and a shorter time is read whole (null as ""). When two
                    // rows share an hour, only the later one goes into the series, though both
                    // counted toward the maxima.
                    map.put(NumberFormatUtils.obj2int(time.substring(Math.max(0,time.length()-2),time.length()),0),tn);
                    tn.setIsShow(1);
                    setMaxValue(tn);
                }
                //2.遍历一天24小时 不足以0补充
                int dayBeginHour = Utils.getBusinessHours();
                for(int date = dayBeginHour;date<dayBeginHour+24;date++){
                    TurnOverItem obj = map.get(date % 24);
                    if(obj == null){
                        obj = new TurnOverItem();
                        obj.setConsume("0");
                        obj.setOrderNum("0");
                        obj.setType(type);
                        obj.setIsShow(0);
                        // Padded rows get a yyyyMMddHH time. Type 1 uses today as the base day and
                        // tomorrow for hours past midnight; type 6 uses yesterday and today. With
                        // start 6 and type 1, date 8 gives today + "08", date 15 gives today +
                        // "15" and date 27 gives tomorrow + "03".
                        if(dayBeginHour>0){
                            if(1 == type){
                                if(date<10){
                                    obj.setTime(Utils.getTodayDate("yyyyMMdd")+"0"+date);
                                }else{
                                    if(date>=24){
                                        obj.setTime(Utils.getTomorrowDate("yyyyMMdd")+"0"+(date-24));
                                    }else {
                                        obj.setTime(Utils.getTodayDate("yyyyMMdd") + date);
                                    }
                                }
                            }else{
                                if(date<10){
                                    obj.setTime(Utils.getYesterdayDate("yyyyMMdd")+"0"+date);
                                }else{
                                    if(date>=24){
                                        obj.setTime(Utils.getTodayDate("yyyyMMdd")+"0"+(date-24));
                                    }else {
                                        obj.setTime(Utils.getYesterdayDate("yyyyMMdd") + date);
                                    }
                                }
                            }
                        }else{
                            if(date<10){
                                obj.setTime((1 == type?Utils.getTodayDate("yyyyMMdd")
                                        :Utils.getYesterdayDate("yyyyMMdd"))+"0"+date);
                            }else{
                                obj.setTime((1 == type?Utils.getTodayDate("yyyyMMdd")
                                        :Utils.getYesterdayDate("yyyyMMdd"))+date);
                            }
                        }
                        map.put(date,obj);
                    }
                    // newData is built only from this slot loop, so a given row whose parsed hour
                    // lies outside 0..23 never appears in the series.
                    newData.add(obj);
                }
                turnOver.setTurnOverItems(newData);
                break;
            case 3:
                for(TurnOverItem tn:oldData){
                    String time = tn.getTime();
                    try {
                        calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(time));
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        map.put(day,tn);
                    } catch (ParseException e) {
                        // A row whose time fails to parse is still marked shown and counted toward
                        // the maxima. It never reaches newData, because only rows keyed by day are
                        // copied into the month series.
                        e.printStackTrace();
                    }
                    tn.setIsShow(1);
                    setMaxValue(tn);
                }
                //遍历这个月的天数 不足以0补充
                int month = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                for(int day = 1;day<=month;day++){
                    TurnOverItem obj = map.get(day);
                    if(obj == null){
                        obj = new TurnOverItem();
                        obj.setConsume("0");
                        obj.setOrderNum("0");
                        obj.setType(type);
                        obj.setIsShow(0);
                        if(day<10){
                            obj.setTime(Utils.getTodayDate("yyyyMM")+"0"+day);
                        }else{
                            obj.setTime(Utils.getTodayDate("yyyyMM")+day);
                        }
                        map.put(day,obj);
                    }
                    newData.add(obj);
                }
                // Times are compared as numbers, so yyyyMMdd strings sort in calendar order. A
                // time that does not parse counts as 0 and sorts first.
                Collections.sort(newData, new Comparator<TurnOverItem>() {
                    @Override
                    public int compare(TurnOverItem o1, TurnOverItem o2) {
                        BigDecimal b1 = NumberFormatUtils.obj2BigDecimal(o1.getTime(),0.0);
                        BigDecimal b2 = NumberFormatUtils.obj2BigDecimal(o2.getTime(),0.0);
                        return b1.compareTo(b2);
                    }
                });
                turnOver.setTurnOverItems(newData);
                break;
            case 4:
                for(TurnOverItem tn:oldData){
                    String time = tn.getTime();
                    try {
                        calendar.setTime(new SimpleDateFormat("yyyyMM").parse(time));
                        // Calendar.MONTH is zero-based, so the +1 below makes the keys match the
                        // 1..12 padding loop.
                        int m = calendar.get(Calendar.MONTH);
                        m = m+1;
                        map.put(m,tn);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tn.setIsShow(1);
                    setMaxValue(tn);
                }
                //遍历一年12个月 不足以0补充
                for(int m = 1;m<13;m++){
                    TurnOverItem obj = map.get(m);
                    if(obj == null){
                        obj = new TurnOverItem();
                        obj.setConsume("0");
                        obj.setOrderNum("0");
                        obj.setType(type);
                        obj.setIsShow(0);
                        // Padded months take the current year, so month 3 becomes yyyy + "03" and
                        // month 11 becomes yyyy + "11".
                        if(m<10){
                            obj.setTime(Utils.getTodayDate("yyyy")+"0"+m);
                        }else{
                            obj.setTime(Utils.getTodayDate("yyyy")+m);
                        }
                        map.put(m,obj);
                    }
                    newData.add(obj);
                }
                Collections.sort(newData, new Comparator<TurnOverItem>() {
                    @Override
                    public int compare(TurnOverItem o1, TurnOverItem o2) {
                        BigDecimal b1 = NumberFormatUtils.obj2BigDecimal(o1.getTime(),0.0);
                        BigDecimal b2 = NumberFormatUtils.obj2BigDecimal(o2.getTime(),0.0);
                        return b1.compareTo(b2);
                    }
                });
                turnOver.setTurnOverItems(newData);
                break;
            // No padding for this type. The result is exactly the rows received, sorted in place
            // by numeric time, with unparsable times first.
            case 8:
                for(TurnOverItem tn:oldData){
                    String time = tn.getTime();
                    try {
                        calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(time));
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        map.put(day,tn);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tn.setIsShow(1);
                    setMaxValue(tn);
                }
                Collections.sort(oldData, new Comparator<TurnOverItem>() {
                    @Override
                    public int compare(TurnOverItem o1, TurnOverItem o2) {
                        BigDecimal b1 = NumberFormatUtils.obj2BigDecimal(o1.getTime(),0.0);
                        BigDecimal b2 = NumberFormatUtils.obj2BigDecimal(o2.getTime(),0.0);
                        return b1.compareTo(b2);
                    }
                });
                turnOver.setTurnOverItems(oldData);
                break;
            case 9:
                for(TurnOverItem tn:oldData){
                    String time = tn.getTime();
                    try {
                        calendar.setTime(new SimpleDateFormat("yyyyMM").parse(time));
                        int m = calendar.get(Calendar.MONTH);
                        map.put(m,tn);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tn.setIsShow(1);
                    setMaxValue(tn);
                }
                Collections.sort(oldData, new Comparator<TurnOverItem>() {
                    @Override
                    public int compare(TurnOverItem o1, TurnOverItem o2) {
                        BigDecimal b1 = NumberFormatUtils.obj2BigDecimal(o1.getTime(),0.0);
                        BigDecimal b2 = NumberFormatUtils.obj2BigDecimal(o2.getTime(),0.0);
                        return b1.compareTo(b2);
                    }
                });
                turnOver.setTurnOverItems(oldData);
                break;
        }
    }

    /**
     * A value that fails to parse counts as 0.0, so a row with missing numbers never raises a
     * maximum. The percentages set in setTurnOver are relative to these three values.
     */
    private static void setMaxValue(TurnOverItem obj){
        double consume = NumberFormatUtils.obj2double(obj.getConsume(),0.0);
        if(consume > maxCunume)maxCunume = consume;
        double num = NumberFormatUtils.obj2double(obj.getOrderNum(),0.0);
        if(num > maxOrderNunber)maxOrderNunber = num;
        double recordAmount = NumberFormatUtils.obj2double(obj.getRecordAmount(),0.0);
        if(recordAmount > maxRecordAmount)maxRecordAmount = recordAmount;
    }

    /**
     * Copies the summary totals from result.data into the shared TurnOver, defaulting each missing
     * key to "0". Nothing is written when result has no data key. A JSON error stops at the
     * failing field and leaves the fields before it already set.
     */
    public static void setTurnOverDetail(JSONObject result,int type){
        try {
            if(result.has("data")){
                JSONObject data = result.getJSONObject("data");
                if(data.has("turnover")){
                    turnOver.setConsume(data.getString("turnover"));
                }else{
                    turnOver.setConsume("0");
                }
                if(data.has("amount")){
                    turnOver.setRecordAmount(data.getString("amount"));
                }else{
                    turnOver.setRecordAmount("0");
                }
                if(data.has("orderNum")){
                    turnOver.setOrderNum(data.getString("orderNum"));
                }else{
                    turnOver.setOrderNum("0");
                }
                // Average consume per order, taken from the stored strings with a scale of 2. It
                // runs after the defaults above, so both arguments are always set.
                double div = NumberFormatUtils.div(turnOver.getConsume(),turnOver.getOrderNum(),2);
                turnOver.setConsumeOA(String.valueOf(div));
                if(data.has("person")){
                    turnOver.setPerson(data.getString("person"));
                }else{
                    turnOver.setPerson("0");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for a chart refresh. It resets the maxima, rebuilds the item list from
     * result.data, lets reLoadData pad and sort the list for the type, then sets per, orderper and
     * recordPer on every row.
     */
    public static void setTurnOver(JSONObject result,int type){
        maxCunume = 0;
        maxOrderNunber = 0;
        maxRecordAmount = 0;
        if(turnOver == null){
            turnOver = new TurnOver();
        }
        try {
            if(result.has("data")){
                JSONArray data = result.getJSONArray("data");
                ArrayList<TurnOverItem> items = new ArrayList<>();
                for(int i = 0;i<data.length();i++){
                    JSONObject object = data.getJSONObject(i);
                    TurnOverItem item = new TurnOverItem();
                    // A missing turnover becomes "0.00", while the other fields stay unset when
                    // their key is absent. valueOfNoNull turns a null into "" before the per-order
                    // division.
                    if(object.has("turnover")){
                        item.setConsume(object.optString("turnover"));
                    }else{
                        item.setConsume("0.00");
                    }
                    if(object.has("orderNum"))
                        item.setOrderNum(object.optString("orderNum"));
                    if(object.has("person"))
                        item.setPerson(object.optString("person"));
                    if(object.has("time"))
                        item.setTime(object.optString("time"));
                    if(object.has("amount"))
                        item.setRecordAmount(object.optString("amount"));
                    double consumeOA = NumberFormatUtils.div(TextUtils.valueOfNoNull(item.getConsume()),TextUtils.valueOfNoNull(item.getOrderNum()),2);
                    item.setConsumeOA(String.valueOf(consumeOA));
                    item.setType(type);
                    items.add(item);
                }
                turnOver.setTurnOverItems(items);
            }else{
                // Without a data array the previous rows are dropped rather than kept, so the
                // chart shows nothing.
                turnOver.getTurnOverItems().clear();
            }
            // An empty list returns before reLoadData, so an empty response produces no
            // zero-filled slots.
            if(turnOver.getTurnOverItems().size() == 0)return;
            reLoadData(type);
            for(TurnOverItem tn:turnOver.getTurnOverItems()){
                // Each percentage is value / max * 100: consume 50 with a maximum of 200 gives 25.
                // When a maximum is 0, either because no value is positive or because reLoadData
                // does not handle the type, the percentage is set to 0 and nothing is divided by
                // zero.
                if(maxCunume>0)
                    tn.setPer(NumberFormatUtils.obj2double(tn.getConsume(),0.0)/maxCunume*100);
                else
                    tn.setPer(0);

                if(maxOrderNunber>0)
                    tn.setOrderper(NumberFormatUtils.obj2double(tn.getOrderNum(),0.0)/maxOrderNunber*100);
                else
                    tn.setOrderper(0);

                if(maxRecordAmount>0)
                    tn.setRecordPer(NumberFormatUtils.obj2double(tn.getRecordAmount(),0.0)/maxRecordAmount*100);
                else
                    tn.setRecordPer(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
