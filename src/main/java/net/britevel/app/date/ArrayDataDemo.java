/*
 * Builds the data for a three-level linked picker in the shared static map DATAs, which maps
 * first-level keys to second-level keys to third-level string lists. Each set method clears DATAs
 * and refills it for one kind of picker: dates, hours and minutes, encryption modes, device types,
 * router names or channels. An entry with an empty inner map offers a single level only. getAll
 * fills placeholder data only when DATAs is empty, so after a set method it returns that method's
 * entries.
 */
package net.britevel.app.date;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.britevel.app.entiy.Router;
import net.britevel.app.utils.LogEx;

/**
 * 数据格式, 三级联动
 *
 * Map<String, Map<String, List<String>>> 一级, 二级, 三级
 */
public class ArrayDataDemo{

    /**
     * LinkedHashMap keeps keys in insertion order, so the order in which the set methods add keys
     * is the order the picker shows.
     */
    public static final Map<String, Map<String, List<String>>> DATAs = new LinkedHashMap<>();

    private static List<String> deviceTypeList = new LinkedList<String>() {
        {
            add("店内设备");
            add("访客设备");

        }};

    /**
     * Months run in descending order, and getDay and the date setters index into this list, so
     * index 0 is December and index 10 is February.
     */
    private static List<String> monthList = new LinkedList<String>() {
        {
            add("12");
            add("11");
            add("10");
            add("9");
            add("8");
            add("7");
            add("6");
            add("5");
            add("4");
            add("3");
            add("2");
            add("1");

        }};

    private static List<String> Encryption = new LinkedList<String>() {
        {
            add("auto");
            add("psk2+ccmp");
            add("psk-mixed+ccmp");

        }};


    /**
     * setWireless uses this list when band is 24; the automatic option comes first, then channels
     * 1 to 11.
     */
    private static List<String> Channel24 = new LinkedList<String>() {
        {
            add("自动");
            add("1");
            add("2");
            add("3");
            add("4");
            add("5");
            add("6");
            add("7");
            add("8");
            add("9");
            add("10");
            add("11");

        }};

    /**
     * setWireless uses this list when band is 5; the automatic option comes first, then the
     * channel numbers in ascending order.
     */
    private static List<String> Channel5 = new LinkedList<String>() {
        {
            add("自动");
            add("36");
            add("40");
            add("44");
            add("48");
            add("52");
            add("56");
            add("60");
            add("64");
            add("100");
            add("104");
            add("108");
            add("112");
            add("116");
            add("120");
            add("124");
            add("128");
            add("132");
            add("136");
            add("140");
        }};


    private static Random random = new Random();

    /**
     * The returned map is new, but its inner maps and lists are the same objects held in DATAs, so
     * changes to them show in both.
     */
    public static Map<String, Map<String, List<String>>> getAll() {
        init();
        return new LinkedHashMap<>(DATAs);
    }

    /**
     * 获取 monthList 中对应下标月份的天数, 二月按闰年判断
     * @param month monthList 下标
     * @param year 年份
     * @return 天数
     */
    private static  int getDay(int month,int year){
        int days = 0;
        // The switch runs over monthList indexes, so case 0 is December and case 11 is January;
        // any other index falls to the default of 31.
        switch (month) {

            case 0:
                days = 31;
                break;
            case 1:
                days = 30;
                break;
            case 2:
                days = 31;
                break;
            case 3:
                days = 30;
                break;
            case 4:
                days = 31;
                break;
            case 5:
                days = 31;
                break;
            case 6:
                days = 30;
                break;
            case 7:
                days = 31;
                break;
            case 8:
                days = 30;
                break;
            case 9:
                days = 31;
                break;
            case 10:
                // Leap rule: divisible by 4 but not by 100, or divisible by 400, so a year
                // divisible by 100 but not by 400 gets 28.
                days = ((year % 4 == 0 && year % 100 != 0)
                        || (year % 400) == 0) ? 29 : 28;
                break;
            case 11:
                days = 31;
                break;
            default:
                days = 31;
                break;
        }
        return days;
    }

    private static String getRandomText() {
        String text = "五";
        int num = random.nextInt(20);
        for (int i = 0; i < num; i++) {
            text += "五";
        }
        return text;
    }


    /**
     * Fills 10 first-level keys, each with 10 second-level keys holding 10 third-level labels, but
     * only while DATAs is empty.
     */
    private static void init() {
        if(!DATAs.isEmpty()) return;
        for (int i = 0; i < 10; i++) {
            Map<String, List<String>> ss = new HashMap<>();
            for (int j = 0; j < 10; j++) {
                List<String> s = new ArrayList<>();
                for (int a = 0; a < 10; a++) {
                    s.add("三级" + a);
                }
                ss.put("二级" + j, s);
            }
            DATAs.put("一级" + i, ss);
        }

        for (int i = 0; i < 10; i++) {
            Map<String, List<String>> ss = new HashMap<>();
            for (int j = 0; j < 10; j++) {
                List<String> s = new ArrayList<>();
                for (int a = 0; a < 10; a++) {
                    s.add("三级" + a);
                }
                ss.put("二级" + j, s);
            }
            DATAs.put("一级" + i, ss);
        }
    }


    /**
     * 设置年月日, 当前年份只显示到当前月份
     */
    public static void  setDayMonthYearFirst(){

            DATAs.clear();
        Calendar ca = Calendar.getInstance();
        int currentYear = ca.get(Calendar.YEAR);
        // This counts the years from START_YEAR to the current year inclusive, and the loop adds
        // them newest first.
        int monthDistance = currentYear - START_YEAR + 1;
        // Calendar.MONTH is zero-based, so one is added before it is compared with the labels in
        // monthList.
        int currentMonth = ca.get(Calendar.MONTH) + 1;
        for (int j = 0; j < monthDistance; j++) {
            Map<String, List<String>> ss = new LinkedHashMap<>();
            int year=0;
            for (int i = 0; i < 12; i++) {
                year=currentYear-j;
                List<String> s = new ArrayList<>();
                int day = getDay(i,year);
                for (int a = 0; a < day; a++) {
                    s.add((a + 1) + "日");
                }
                // Past years get all twelve months, but the current year stops at the current
                // month, so in month 3 it holds 3月, 2月 and 1月 in that order.
                if(year< currentYear){
                    ss.put(monthList.get(i) + "月", s);
                }else {
                    if(currentMonth>=Integer.parseInt(monthList.get(i))){
                        ss.put(monthList.get(i) + "月", s);
                    }
                }
            }
            DATAs.put(year + "年", ss);
        }
    }


    /**
     * 设置对应年份的月份和天
     */
    public static void  setDayMonthYearSecond(int day,int month,int year){

       // Builds one year holding one month, whose days run from the given day to the last day of
       // that month.
       DATAs.clear();
       Calendar ca = Calendar.getInstance();
       int currentYear = ca.get(Calendar.YEAR);
       int monthDistance = 1;
       int currentMonth = ca.get(Calendar.MONTH) + 1;
       for (int j = 0; j < monthDistance; j++) {
           int year2=0;
           Map<String, List<String>> ss = new LinkedHashMap<>();
           for (int i = 0; i < 1; i++) {
               year2=year;
               List<String> s = new ArrayList<>();
               LogEx.d("opp",day+"=============");
               // 12 minus month turns a month number into its monthList index, so month 2 gives
               // index 10, which is February. With day 27 in a 28-day February the list holds 27日
               // and 28日. A day past the end of the month leaves the list empty.
               int day2 = getDay(12-month,year2);
               for (int a = day-1; a < day2; a++) {
                   s.add((a + 1) + "日");
               }
               ss.put((month) + "月", s);
           }
           DATAs.put(year + "年", ss);
       }
   }


    /**
     *加密方式
     */
    public static void  setEncryption(){
        // Each encryption mode becomes a first-level key with an empty map, so only one level is
        // offered; setDeviceType and setRouter build the same layout.
        DATAs.clear();
        for (int i = 0; i <Encryption.size() ; i++) {
          Map<String, List<String>> ss = new LinkedHashMap<>();
          DATAs.put(Encryption.get(i), ss);
      }

    }

    /**
     * 设备类型
     */
    public static void  setDeviceType(){
        DATAs.clear();
        for (int i = 0; i <deviceTypeList.size() ; i++) {
            Map<String, List<String>> ss = new LinkedHashMap<>();
            DATAs.put(deviceTypeList.get(i), ss);
        }

    }



    /**
     * 设置小时分钟
     */
    public static void  setHourMinutes(){
        // Hours 0 to 23 are keys without padding. Each hour maps the minutes 00 to 59, padded to
        // two digits, to a one-element list that holds an empty string as its third level.
        DATAs.clear();
        for (int i = 0; i < 24; i++) {
            Map<String, List<String>> ss = new LinkedHashMap<>();
            for (int j =0; j <60 ; j++) {
                List<String> s = new ArrayList<>();
                s.add("");
                if(j>=10){
                    ss.put(""+j, s);
                }else {
                    ss.put("0"+j, s);
                }
            }

            DATAs.put(i+"", ss);
        }
    }

    static final int START_YEAR = 2010;

    /**
     * 设置年份和月份, 当前年份只显示到当前月份
     */
    public static void  setMonthYear(){
        DATAs.clear();
        Calendar ca = Calendar.getInstance();
        int currentYear = ca.get(Calendar.YEAR);
        int monthDistance = currentYear - START_YEAR + 1;
        int currentMonth = ca.get(Calendar.MONTH) + 1;

        for (int j = 0; j < monthDistance; j++) {
            Map<String, List<String>> ss = new LinkedHashMap<>();
            int year=0;
            for (int i = 0; i < 12; i++) {
                List<String> s = new ArrayList<>();
                int  k=0;
                // The third level holds the strings 0 up to monthDistance minus 1, so when
                // START_YEAR is the current year the list is just 0.
                for (int a = 0; a < monthDistance; a++) {
                    s.add((k) + "");
                    k++;
                }
                year=currentYear-j;
                // As in setDayMonthYearFirst, only the current year is cut off after the current
                // month.
                if(year< currentYear){
                    ss.put(monthList.get(i) + "月", s);
                }else {
                    if(currentMonth>=Integer.parseInt(monthList.get(i))){
                        ss.put(monthList.get(i) + "月", s);
                    }

                }

            }
            DATAs.put(year + "年", ss);
        }
    }


    //设置路由器
    public static void  setRouter(ArrayList<Router> mRouterList ){
        // Routers with the same name share one key, and that key keeps the position where the name
        // first appeared.
        DATAs.clear();
        for (int i = 0; i <mRouterList.size() ; i++) {
            Map<String, List<String>> ss = new LinkedHashMap<>();
            DATAs.put(mRouterList.get(i).getRouterName(), ss);
        }

    }


    //设置信道
    public static void  setWireless(int band){
        List<String> s=null;

        if(band==24){
            s=Channel24;
        }else if (band==5){
            s=Channel5;
        }
        // Any band other than 24 or 5 leaves s null, so DATAs keeps whatever the previous set
        // method put there.
        if(s!=null){
            DATAs.clear();
            for (int i = 0; i <s.size() ; i++) {
                Map<String, List<String>> ss = new LinkedHashMap<>();
                DATAs.put(s.get(i), ss);
            }
        }

    }

}
