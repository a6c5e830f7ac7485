/*
 * Binds one row per time bucket in a turnover chart list, formatting the bucket's time stamp by
 * its period type and showing one of three figures with a progress bar. convert runs two separate
 * switches: the item's own type picks the parse pattern and labels, and the adapter-wide charttype
 * picks which amount and percentage field to show. charttype is stored by setCharttype and read on
 * every bind.
 */
package net.britevel.app.v15.quickpay.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;
import net.britevel.app.v15.quickpay.entity.QuickPayItem;

public class QucikPayAdapter extends BaseQuickAdapter<QuickPayItem,BaseViewHolder>{

    /**
     * 0 shows real price, 1 order count and 2 original price; any other value leaves the amount,
     * bar and unit as they were.
     */
    private int charttype = 0;

    public QucikPayAdapter(@Nullable List<QuickPayItem> data) {
        super(R.layout.item_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,QuickPayItem item) {
        ProgressBar bar = helper.getView(R.id.item_turnover_bar);
        TextView textView = helper.getView(R.id.item_turn_tv);
        TextView textViewmoey = helper.getView(R.id.item_turn_money);
        TextView textViewBig = helper.getView(R.id.item_turn_day);
        TextView textViewsmall = helper.getView(R.id.item_turn_unit);
        ImageView imageView = helper.getView(R.id.item_imageview);
        // Hidden on every row; nothing in this adapter shows it.
        imageView.setVisibility(View.GONE);
        String timestamp = item.getTime();
        int timeunit = item.getType();
        //1.本日 2.本周  3.本月 4.本年 5.任意日期 6.任意几小时 7任意星期几 8.任意几天 9.任意几个月
        switch (timeunit){
            case 1:
            case 6:
                try {
                    // Hourly types expect a yyyyMMddHH string; the hour is read back through
                    // Calendar and passed twice to the hour format string. On a parse failure the
                    // stack trace is printed and both date views keep what they held.
                    Date date = new SimpleDateFormat("yyyyMMddHH").parse(timestamp);
                    String ss=Utils.date2String(date,"yyyy-MM-dd");
                    textView.setText(ss);
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    int hour =c.get(Calendar.HOUR_OF_DAY);
                    textViewBig.setText(String.format(mContext.getString(R.string.text_format_hour_info),hour,hour));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            break;
            case 2:
            case 3:
            case 8:
                try {
                    Date date = new SimpleDateFormat("yyyyMMdd").parse(timestamp);
                    String ss=Utils.date2String(date,"yyyy-MM-dd");
                    textView.setText(ss);
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and that number is
                    // what Utils.getDayOfWeek receives.
                    int week = c.get(Calendar.DAY_OF_WEEK);
                    String day = Utils.getDayOfWeek(week);
                    textViewBig.setText(day);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
            case 9:
                try {
                    Date date = new SimpleDateFormat("yyyyMM").parse(timestamp);
                    String  ss=Utils.date2String(date,"yyyy-MM");
                    textView.setText(ss);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Cleared outside the try, so monthly rows have no big label even when the parse
                // fails.
                textViewBig.setText("");
                break;
            // Types 5 and 7 and any unlisted type land here, leaving both date views unchanged.
            default:
                break;
        }
        switch (charttype){
            case 0:
                textViewmoey.setText(NumberFormatUtils.getPrice(item.getRealPrice()));
                // The percentage field is turned into an int for the bar, with 0 passed as the
                // fallback.
                bar.setProgress(NumberFormatUtils.obj2int(item.getPer(),0));
                textViewsmall.setText(R.string.label_yuan);
                break;
            case 1:
                // The order count goes through the same price formatter as the money figures.
                textViewmoey.setText(NumberFormatUtils.getPrice(item.getOrderNum()));
                bar.setProgress(NumberFormatUtils.obj2int(item.getOrderper(),0));
                textViewsmall.setText(R.string.statistics_personper);
                break;
            case 2:
                textViewmoey.setText(NumberFormatUtils.getPrice(item.getOriginalPrice()));
                bar.setProgress(NumberFormatUtils.obj2int(item.getRecordPer(),0));
                textViewsmall.setText(R.string.label_yuan);
                break;

            default:
                break;
        }

    }

    public void setCharttype(int charttype) {
        this.charttype = charttype;
    }
}
