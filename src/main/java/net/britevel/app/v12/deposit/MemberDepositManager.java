/*
 * Turns a list of member recharge records into the bars of a chart. reLoadData first resets the
 * stored maxima and the result list. Depending on the data source type, it then either places each
 * record into a fixed set of time slots (24 hours, 7 days of the week, the days of a month or 12
 * months) and fills empty slots with zero-valued placeholders, or keeps the records as given.
 * setMaxValue tracks the largest amount and point while records are placed. Only after all records
 * are seen does each bar get its amount and point rate as a percentage of those maxima. The result
 * is sorted by its time string and held in the list the getter returns, alongside the maxima.
 */
package net.britevel.app.v12.deposit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.v12.deposit.entity.MemberPointEntity;

public class MemberDepositManager {

    /**
     * Largest point value seen during the last reLoadData; it is the divisor for every pointRate
     * and is reset to 0 at the start of each reload, so a value set through the setter does not
     * survive a reload.
     */
    private double maxPoint = 0;
    /**
     * Largest amount seen during the last reLoadData; it is the divisor for every amountRate and
     * is reset to 0 like maxPoint.
     */
    private double maxAmount = 0;
    /**
     * reLoadData clears this list in place and refills it. A list handed to
     * setMemberPointEntityList is therefore emptied and rewritten by the next reload, and
     * getMemberPointEntityList returns that same live object.
     */
    private List<MemberPointEntity> mMemberPointEntityList = new ArrayList<>();

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public double getMaxPoint() {
        return maxPoint;
    }

    public void setMaxPoint(double maxPoint) {
        this.maxPoint = maxPoint;
    }

    public List<MemberPointEntity> getMemberPointEntityList() {
        return mMemberPointEntityList;
    }

    public void setMemberPointEntityList(List<MemberPointEntity> mMemberPointEntityList) {
        this.mMemberPointEntityList = mMemberPointEntityList;
    }

    /**
     * 充值类型 1:今天柱形图
     * 2:本周柱形图
     * 3:本月柱形图
     * 4:今年柱形图
     * 5、7:直接使用原始数据
     * 6:昨天柱形图
     * 8:某一月某天
     * 9:某一年的月份
     *
     * @param list
     */
    public void reLoadData(List<MemberPointEntity> list, int dataSourceType, int rechargeType) {
        //重置数据
        maxPoint = 0;
        maxAmount = 0;
        List<MemberPointEntity> listTemp = new ArrayList<>();
        // Maps a slot number (hour, day offset, day of month or month) to the record for that
        // slot. If two records fall in one slot, the later one replaces the earlier, but both have
        // already raised the maxima.
        Map<Integer, MemberPointEntity> mapKey = new HashMap<>();
        // Clearing happens before the switch, so an unmatched dataSourceType leaves the result
        // empty and both maxima at 0.
        mMemberPointEntityList.clear();
        // One Calendar is reused for every record; in type 3 the date it was last set to also
        // decides how many days the month has.
        Calendar calendar = Calendar.getInstance();
        switch (dataSourceType) {
            case 1://今天,生成24条假数据
            case 6:
                for (MemberPointEntity entity : list) {

                    entity.setIsShow(1);
                    String key = entity.getTime();
                    //时间中带"-"时改用createTime
                    if (key.contains("-")) {
                        key = entity.getCreateTime();
                    }
                    // Outside rechargeType 1 the key is read as epoch seconds, hence the
                    // multiplication by 1000 for Date's milliseconds. Its hour of day in the
                    // default time zone picks the slot, and the time is rewritten as yyyyMMddHH to
                    // match the placeholders.
                    if (rechargeType != 1) {
                        calendar.setTime(new Date(NumberFormatUtils.obj2long(key, 0) * 1000));
                        int indexOfsetBeginTime = calendar.get(Calendar.HOUR_OF_DAY);
                        mapKey.put(indexOfsetBeginTime, entity);
                        key = new SimpleDateFormat("yyyyMMddHH").format(new Date(NumberFormatUtils.obj2long(key, 0) * 1000));
                        entity.setTime(key);
                    } else {
                        // With rechargeType 1 the key is expected to end in a two-digit hour, so a
                        // key ending "09" fills slot 9. Keys of two characters or fewer go into no
                        // slot but still count toward the maxima.
                        int length = key.length();
                        if (length > 2) {
                            mapKey.put(NumberFormatUtils.obj2int(key.substring(length - 2, length), 0), entity);
                        }
                        entity.setTime(key);
                    }

                    setMaxValue(entity);

                }

                // Walks hours 0 to 23 in order, so each hour ends up with exactly one bar, real or
                // placeholder.
                for (int i = 0; i < 24; i++) {

                    MemberPointEntity entity = mapKey.get(i);

                    if (entity == null) {
                        entity = new MemberPointEntity();
                        entity.setAmount("0");
                        entity.setPoint("0");
                        entity.setIsShow(0);
                        // Zero-padding keeps each placeholder time at the full yyyyMMddHH width:
                        // hour 5 becomes the date plus "05", not plus "5". The numeric sort below
                        // relies on that width.
                        if (i < 10) {
                            // Type 1 stamps placeholders with today's date, type 6 with
                            // yesterday's.
                            entity.setTime((1 == dataSourceType ? Utils.getTodayDate("yyyyMMdd") : Utils.getYesterdayDate("yyyyMMdd")) + "0" + i);
                        } else {
                            entity.setTime((1 == dataSourceType ? Utils.getTodayDate("yyyyMMdd") : Utils.getYesterdayDate("yyyyMMdd")) + i);
                        }
                        mapKey.put(i, entity);
                    }
                    entity.setType(dataSourceType);
                    // The rate is the share of the largest amount as a percentage: amount 30 with
                    // maxAmount 120 gives 25. The guard avoids dividing by zero when no record had
                    // a positive amount.
                    if (maxAmount > 0) {
                        entity.setAmountRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getAmount(), 0D) / maxAmount) * 100));
                    } else {
                        entity.setAmountRate("0");
                    }

                    if (maxPoint > 0) {
                        entity.setPointRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getPoint(), 0D) / maxPoint) * 100));
                    } else {
                        entity.setPointRate("0");
                    }
                    listTemp.add(entity);
                }

                // Times are compared as numbers, so chronological order holds only while every
                // time has the same yyyyMMddHH width.
                Collections.sort(listTemp, new Comparator<MemberPointEntity>() {

                    @Override
                    public int compare(MemberPointEntity arg0, MemberPointEntity arg1) {
                        return NumberFormatUtils.obj2BigDecimal(arg0.getTime(), 0D).
                                compareTo(NumberFormatUtils.obj2BigDecimal(arg1.getTime(), 0D));
                    }
                });

                mMemberPointEntityList.addAll(listTemp);
                break;

            case 2://本周,生成7条假数据
                for (MemberPointEntity entity : list) {
                    // Only the leading yyyyMMdd part of createTime is used for the slot.
                    String key = entity.getCreateTime();
                    if (key.length() > 8) {
                        key = key.substring(0, 8);
                    }
                    // The slot is the number of days between the two yyyyMMdd dates, so two days
                    // after the week's first day gives slot 2. Entries whose slot
                    // falls outside 0–6 are not shown but still affect the maxima.
                    try {
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
                        long diff = dayFormat.parse(key).getTime() - dayFormat.parse(Utils.getDayOfThisWeek(0, "yyyyMMdd")).getTime();
                        // Rounding rather than truncating keeps the day count whole when a
                        // daylight-saving change makes a day 23 or 25 hours long. For example, a
                        // 23-hour span gives 0.96, which rounds to 1.
                        mapKey.put((int) Math.round(diff / 86400000d), entity);
                    } catch (ParseException e) {
                        // A createTime that fails to parse leaves the record out of every slot,
                        // though it is still marked shown and still raises the maxima.
                        e.printStackTrace();
                    }
                    entity.setIsShow(1);
                    setMaxValue(entity);
                }

                for (int i = 0; i < 7; i++) {

                    MemberPointEntity entity = mapKey.get(i);
                    if (entity == null) {
                        entity = new MemberPointEntity();
                        entity.setAmount("0");
                        entity.setPoint("0");
                        entity.setIsShow(0);
                        // Placeholders take the date Utils.getDayOfThisWeek gives for index i;
                        // index 0 of the same helper anchors the slot arithmetic above.
                        entity.setTime(Utils.getDayOfThisWeek((i), "yyyyMMdd"));
                        entity.setCreateTime(entity.getTime());
                        mapKey.put(i, entity);
                    }

                    entity.setType(dataSourceType);
                    if (maxAmount > 0) {
                        entity.setAmountRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getAmount(), 0D) / maxAmount) * 100));
                    } else {
                        entity.setAmountRate("0");
                    }

                    if (maxPoint > 0) {
                        entity.setPointRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getPoint(), 0D) / maxPoint) * 100));
                    } else {
                        entity.setPointRate("0");
                    }
                    listTemp.add(entity);


                }
                // This sorts the caller's input list. listTemp is not sorted here; it was already
                // filled in slot order 0 to 6.
                Collections.sort(list, new Comparator<MemberPointEntity>() {

                    @Override
                    public int compare(MemberPointEntity arg0, MemberPointEntity arg1) {
                        return NumberFormatUtils.obj2BigDecimal(arg0.getCreateTime(), 0D).
                                compareTo(NumberFormatUtils.obj2BigDecimal(arg1.getCreateTime(), 0D));
                    }
                });
                mMemberPointEntityList.addAll(listTemp);
                break;

            case 3://本月,最多31条假数据
                for (MemberPointEntity entity : list) {

                    try {
                        String key = entity.getCreateTime();
                        // The day of month, 1 to 31, parsed from the yyyyMMdd createTime is the
                        // slot.
                        calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(key));
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        mapKey.put(day, entity);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    entity.setIsShow(1);
                    setMaxValue(entity);
                }

                // getActualMaximum is read from the date calendar was last set to, so the month of
                // the last parsed record sets the day count (28 or 29 for February). When no
                // record parses, calendar still holds the current time and the current month's
                // length is used.
                for (int i = 1; i <= calendar.getActualMaximum(Calendar.DATE); i++) {

                    MemberPointEntity entity = mapKey.get(i);
                    if (entity == null) {
                        entity = new MemberPointEntity();
                        entity.setAmount("0");
                        entity.setPoint("0");
                        entity.setIsShow(0);
                        if (i < 10) {
                            // Placeholders use the current yyyyMM, not the records' month, plus a
                            // zero-padded day.
                            entity.setTime(Utils.getTodayDate("yyyyMM") + "0" + i);
                        } else {
                            entity.setTime(Utils.getTodayDate("yyyyMM") + i);
                        }
                        entity.setCreateTime(entity.getTime());
                        mapKey.put(i, entity);
                    }
                    entity.setType(dataSourceType);
                    if (maxAmount > 0) {
                        entity.setAmountRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getAmount(), 0D) / maxAmount) * 100));
                    } else {
                        entity.setAmountRate("0");
                    }

                    if (maxPoint > 0) {
                        entity.setPointRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getPoint(), 0D) / maxPoint) * 100));
                    } else {
                        entity.setPointRate("0");
                    }
                    listTemp.add(entity);
                }

                // Placeholders copy time into createTime, so every entry has a createTime to
                // compare here.
                Collections.sort(listTemp, new Comparator<MemberPointEntity>() {

                    @Override
                    public int compare(MemberPointEntity arg0, MemberPointEntity arg1) {
                        return NumberFormatUtils.obj2BigDecimal(arg0.getCreateTime(), 0D).
                                compareTo(NumberFormatUtils.obj2BigDecimal(arg1.getCreateTime(), 0D));
                    }
                });
                mMemberPointEntityList.addAll(listTemp);
                break;

            case 4://今年,12假数据
                for (MemberPointEntity entity : list) {

                    try {
                        String key = entity.getCreateTime();
                        // Truncating to yyyyMM and writing it back to createTime gives real
                        // records the same six-digit width as the placeholders, so the numeric
                        // sort below orders them together correctly.
                        if (key.length() > 6) {
                            key = key.substring(0, 6);
                        }
                        entity.setCreateTime(key);
                        calendar.setTime(new SimpleDateFormat("yyyyMM").parse(key));
                        // Calendar.MONTH is zero-based, so a key ending in 03 yields 2 and lands
                        // in slot 3; slots therefore run 1 to 12, matching the loop below.
                        mapKey.put(calendar.get(Calendar.MONTH) + 1, entity);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    entity.setIsShow(1);
                    setMaxValue(entity);
                }

                for (int i = 1; i < 13; i++) {
                    MemberPointEntity entity = mapKey.get(i);

                    if (entity == null) {
                        entity = new MemberPointEntity();
                        entity.setAmount("0");
                        entity.setPoint("0");
                        entity.setIsShow(0);
                        if (i < 10) {
                            // Placeholders use the current year plus a zero-padded month, so month
                            // 4 becomes the year plus "04".
                            entity.setTime(Utils.getTodayDate("yyyy") + "0" + i);
                        } else {
                            entity.setTime(Utils.getTodayDate("yyyy") + i);
                        }
                        entity.setCreateTime(entity.getTime());
                        mapKey.put(i, entity);
                    }
                    entity.setType(dataSourceType);
                    if (maxAmount > 0) {
                        entity.setAmountRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getAmount(), 0D) / maxAmount) * 100));
                    } else {
                        entity.setAmountRate("0");
                    }

                    if (maxPoint > 0) {
                        entity.setPointRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getPoint(), 0D) / maxPoint) * 100));
                    } else {
                        entity.setPointRate("0");
                    }
                    listTemp.add(entity);
                }

                Collections.sort(listTemp, new Comparator<MemberPointEntity>() {

                    @Override
                    public int compare(MemberPointEntity arg0, MemberPointEntity arg1) {
                        return NumberFormatUtils.obj2BigDecimal(arg0.getCreateTime(), 0D).
                                compareTo(NumberFormatUtils.obj2BigDecimal(arg1.getCreateTime(), 0D));
                    }
                });
                mMemberPointEntityList.addAll(listTemp);
                break;

            case 5://真实数据
            case 7:
                for (MemberPointEntity entity : list) {

                    // createTime is overwritten with time because the sort below orders by
                    // createTime.
                    entity.setCreateTime(entity.getTime());
                    entity.setIsShow(1);
                    entity.setType(dataSourceType);
                    setMaxValue(entity);
                }

                //计算比例
                for (MemberPointEntity entity : list) {

                    // Rates are computed in a second pass because they need the final maxima,
                    // which are known only after every record has gone through setMaxValue.
                    if (maxAmount > 0) {
                        entity.setAmountRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getAmount(), 0D) / maxAmount) * 100));
                    } else {
                        entity.setAmountRate("0");
                    }

                    if (maxPoint > 0) {
                        entity.setPointRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getPoint(), 0D) / maxPoint) * 100));
                    } else {
                        entity.setPointRate("0");
                    }
                }

                // No slots or placeholders here: the caller's list itself is sorted by createTime
                // and copied into the result, so the bar count equals the record count.
                Collections.sort(list, new Comparator<MemberPointEntity>() {

                    @Override
                    public int compare(MemberPointEntity arg0, MemberPointEntity arg1) {
                        return NumberFormatUtils.obj2BigDecimal(arg0.getCreateTime(), 0D).
                                compareTo(NumberFormatUtils.obj2BigDecimal(arg1.getCreateTime(), 0D));
                    }
                });
                mMemberPointEntityList.addAll(list);
                break;

            case 8://某一月
                for (MemberPointEntity entity : list) {
                    try {
                        // Records keep their own createTime, and no type is set in this branch.
                        String key = entity.getCreateTime();
                        calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(key));
                        mapKey.put(calendar.get(Calendar.DAY_OF_MONTH), entity);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    entity.setIsShow(1);
                    setMaxValue(entity);
                }

                //计算比例
                for (MemberPointEntity entity : list) {
                    // As in types 5 and 7, rates use maxima gathered over every record, so the
                    // largest bar gets 100.
                    if (maxAmount > 0) {
                        entity.setAmountRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getAmount(), 0D) / maxAmount) * 100));
                    } else {
                        entity.setAmountRate("0");
                    }

                    if (maxPoint > 0) {
                        entity.setPointRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getPoint(), 0D) / maxPoint) * 100));
                    } else {
                        entity.setPointRate("0");
                    }
                }

                // Empty days get no placeholder; the result is just the input records sorted by
                // createTime.
                Collections.sort(list, new Comparator<MemberPointEntity>() {

                    @Override
                    public int compare(MemberPointEntity arg0, MemberPointEntity arg1) {
                        return NumberFormatUtils.obj2BigDecimal(arg0.getCreateTime(), 0D).
                                compareTo(NumberFormatUtils.obj2BigDecimal(arg1.getCreateTime(), 0D));
                    }
                });
                mMemberPointEntityList.addAll(list);
                break;

            case 9://某一年的月份
                for (MemberPointEntity entity : list) {
                    try {
                        String key = entity.getCreateTime();
                        calendar.setTime(new SimpleDateFormat("yyyyMM").parse(key));
                        // Calendar.MONTH here is zero-based, 0 to 11, unlike the one-based slots
                        // of type 4.
                        mapKey.put(calendar.get(Calendar.MONTH), entity);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    entity.setIsShow(1);
                    setMaxValue(entity);
                }

                //计算比例
                for (MemberPointEntity entity : list) {
                    if (maxAmount > 0) {
                        entity.setAmountRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getAmount(), 0D) / maxAmount) * 100));
                    } else {
                        entity.setAmountRate("0");
                    }

                    if (maxPoint > 0) {
                        entity.setPointRate(NumberFormatUtils.getPrice((NumberFormatUtils.obj2double(entity.getPoint(), 0D) / maxPoint) * 100));
                    } else {
                        entity.setPointRate("0");
                    }
                }

                // As in type 8, the result is the input list itself sorted by createTime, with no
                // placeholders for missing months.
                Collections.sort(list, new Comparator<MemberPointEntity>() {

                    @Override
                    public int compare(MemberPointEntity arg0, MemberPointEntity arg1) {
                        return NumberFormatUtils.obj2BigDecimal(arg0.getCreateTime(), 0D).
                                compareTo(NumberFormatUtils.obj2BigDecimal(arg1.getCreateTime(), 0D));
                    }
                });
                mMemberPointEntityList.addAll(list);
                break;
        }
    }

    /**
     * Raises maxAmount and maxPoint to this record's values when they are larger. Both maxima
     * start at 0 on each reload, so negative values, or values that obj2double maps to its default
     * 0, never lift them. A reload with nothing positive therefore leaves every rate at "0".
     */
    private void setMaxValue(MemberPointEntity entity) {
        //竖框最大值设置
        double amount = NumberFormatUtils.obj2double(entity.getAmount(), 0D);
        if (maxAmount < amount) {
            maxAmount = amount;
        }
        double point = NumberFormatUtils.obj2double(entity.getPoint(), 0D);
        if (maxPoint < point) {
            maxPoint = point;
        }
    }
}
