package net.britevel.app.constant;

public interface DateRangeType {
    /**
     * Distinct ints used as switch cases, such as in DateIndexAxisValueFormatter; every value must
     * stay unique.
     */
    int TYPE_TODAY = 1;  //今日
    int TYPE_WEEK = 2;   //近7天
    int TYPE_MONTH = 3;  //本月
    int TYPE_YEAR = 4;   //本年
    int TYPE_HISTORY = 5;//历史
    int TYPE_YESTERDAY = 6;//昨日
    int TYPE_TOTAL = 7;//总计
    int TYPE_CUSTOM_DAY = 8;//自定义日期范围
    int TYPE_CUSTOM_MONTH = 9;//自定义月份
    int TYPE_THREE_MONTH = 10;//3个月
}
