/*
 * Binds dining detail items into R.layout.item_turnover rows. Each raw time string is parsed
 * according to the item type into a date plus an hour, weekday or empty label. showType then picks
 * which figure fills the amount text, the progress bar and the unit. Types 1 and 6 carry an hour,
 * types 2, 3 and 8 a day, and types 4 and 9 a month. showType 1 shows the order count with the
 * statistics_personper unit, and showType 2 shows spending in yuan. setShowType only changes the
 * field, so rows show the new figure once they are bound again.
 */
package net.britevel.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.entiy.DiningDetailItem;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;

/**
 * 就餐人数细节
 *
 */
public class DiningDetailAdapter extends BaseQuickAdapter<DiningDetailItem, BaseViewHolder> {

    private int showType = 1;

    public DiningDetailAdapter(@Nullable List<DiningDetailItem> data) {
        super(R.layout.item_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiningDetailItem item) {

        ProgressBar pb = (ProgressBar) helper.getView(R.id.item_turnover_bar);
        TextView tvTime = (TextView) helper.getView(R.id.item_turn_tv);
        TextView tvMoney = (TextView) helper.getView(R.id.item_turn_money);
        TextView tvLabel = (TextView) helper.getView(R.id.item_turn_day);
        TextView tvUnit = (TextView) helper.getView(R.id.item_turn_unit);
        ImageView ivRight = (ImageView) helper.getView(R.id.item_imageview);
        // The right-hand image is hidden on every row.
        ivRight.setVisibility(View.GONE);
        String rawTime = item.getTime();
        // Item types not listed here leave the time and label views with their earlier text.
        switch (item.getType()){
            case 1:
            case 6:
                try {
                    DateFormat df = new SimpleDateFormat("yyyyMMddHH");
                    Date date = df.parse(rawTime);
                    tvTime.setText(Utils.date2String(date, "yyyy-MM-dd"));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    int index = cal.get(Calendar.HOUR_OF_DAY);
                    // The hour of day, from 0 to 23, is passed as both format arguments. For
                    // example, hour 9 fills both places with 9.
                    tvLabel.setText(String.format(mContext.getString(R.string.text_format_hour_info), index, index));
                } catch (ParseException e) {
                    // If parsing fails, the exception is printed and the date and label views are
                    // left unchanged.
                    e.printStackTrace();
                }
                break;
            case 2:
            case 3:
            case 8:
                try {
                    DateFormat df = new SimpleDateFormat("yyyyMMdd");
                    Date date = df.parse(rawTime);
                    tvTime.setText(Utils.date2String(date, "yyyy-MM-dd"));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // The day-of-week number runs from 1 for Sunday to 7 for Saturday and is
                    // handed to Utils.getDayOfWeek.
                    tvLabel.setText(Utils.getDayOfWeek(cal.get(Calendar.DAY_OF_WEEK)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
            case 9:
                try {
                    DateFormat df = new SimpleDateFormat("yyyyMM");
                    Date date = df.parse(rawTime);
                    tvTime.setText(Utils.date2String(date, "yyyy-MM"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The label is cleared for month rows whether or not parsing succeeded.
                tvLabel.setText("");
                break;
        }

        // Any showType other than 1 or 2 leaves the amount, bar and unit from the previous bind.
        switch (showType) {
            case 1:
                // The order count goes through the same price formatter as money amounts, and its
                // share fills the bar.
                tvMoney.setText(NumberFormatUtils.getPrice(item.getOrderNum()));
                pb.setProgress(NumberFormatUtils.obj2int(item.getPer(), 0));
                tvUnit.setText(R.string.statistics_personper);
                break;
            case 2:
                tvMoney.setText(NumberFormatUtils.getPrice(item.getConsume()));
                pb.setProgress(NumberFormatUtils.obj2int(item.getMoneyPer(), 0));
                tvUnit.setText(R.string.label_yuan);
                break;
        }

    }

    /**
     * 设置查看类型
     *
     * @param type 1 人数，2 金额
     */
    public void setShowType(int type) {
        this.showType = type;
    }
}
