/*
 * Binds region detail records into the shared turnover row layout. The left label is a date taken
 * from the item's time string, and the item type decides whether that string is read as an hour, a
 * day or a month. The value text, progress bar and unit come from showType: 1 shows the order
 * count and 2 shows the amount spent with a currency unit. setShowType changes only later binds,
 * so the caller has to refresh the list to redraw rows that are already shown.
 */
package net.britevel.app.adapter;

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
import net.britevel.app.entiy.RegionDetail;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;

public class TableRegionDetailAdapter extends BaseQuickAdapter<RegionDetail,BaseViewHolder> {

    /**
     * 1 means order count with its percentage, 2 means amount spent with its percentage; any other
     * value leaves the value, bar and unit views unchanged.
     */
    private int showType = 1;

    public TableRegionDetailAdapter(@Nullable List<RegionDetail> data) {
        super(R.layout.item_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionDetail item) {
        ProgressBar progressBar = helper.getView(R.id.item_turnover_bar);
        TextView itemTuv = helper.getView(R.id.item_turn_tv);
        TextView itemMoney = helper.getView(R.id.item_turn_money);
        TextView itemDay = helper.getView(R.id.item_turn_day);
        TextView itemUnit = helper.getView(R.id.item_turn_unit);
        ImageView moreView = helper.getView(R.id.item_imageview);
        // This layout's "more" icon is not used for region rows.
        moreView.setVisibility(View.GONE);
        String timeStr = item.getTime();
        // Type 5, and any type not listed here, sets no date text, so a recycled row keeps the
        // label from its previous item.
        switch (item.getType()) {
            case 6:
            case 1:
                // time is hourly: yyyyMMddHH
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHH");
                try {
                    // The hour comes from the last two digits of the time string; a string ending
                    // in 14 gives hour 14.
                    Date date = simpleDateFormat.parse(timeStr);
                    itemTuv.setText(Utils.date2String(date, "yyyy-MM-dd"));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    // The hour is passed twice to the hour-info format string.
                    itemDay.setText(String.format(mContext.getString(R.string.text_format_hour_info),hour,hour));
                } catch (ParseException e) {
                    // If parsing fails, the date and day labels keep whatever a recycled view
                    // showed before.
                    e.printStackTrace();
                }
                break;
            case 2:
            case 3:
            case 8:
                // time is daily: yyyyMMdd
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMMdd");
                try {
                    Date date = simpleDateFormat1.parse(timeStr);
                    itemTuv.setText(Utils.date2String(date, "yyyy-MM-dd"));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Calendar numbers the days from Sunday = 1 to Saturday = 7, and
                    // Utils.getDayOfWeek turns that number into the label.
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                    itemDay.setText(Utils.getDayOfWeek(dayOfWeek));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
            case 9:
                // time is monthly: yyyyMM
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyyMM");
                try {
                    Date date = simpleDateFormat2.parse(timeStr);
                    itemTuv.setText(Utils.date2String(date, "yyyy-MM"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Monthly rows have no secondary label. It is cleared outside the try block, so it
                // is cleared even when parsing fails.
                itemDay.setText("");
                break;
            case 5:
                break;
        }
        switch (showType) {
            case 1:
                itemMoney.setText(NumberFormatUtils.getPrice(item.getOrderNum()));
                // Converts the percentage, with 0 as the fallback argument for obj2int.
                progressBar.setProgress(NumberFormatUtils.obj2int(item.getPer(),0));
                // Order counts have no unit, so a unit left over from a recycled amount row is
                // cleared.
                itemUnit.setText("");
                break;
            case 2:
                itemMoney.setText(NumberFormatUtils.getPrice(item.getConsume()));
                progressBar.setProgress(NumberFormatUtils.obj2int(item.getMoneyPer(),0));
                itemUnit.setText(R.string.label_yuan);
                break;
        }
    }

    /**
     * Does not notify the adapter; call notifyDataSetChanged afterwards to redraw the rows already
     * bound.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }
}
