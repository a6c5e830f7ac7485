/*
 * Binds Discount records into item_turnover rows that form a bar list. Each row shows a date label
 * whose parsing depends on the record's type, then a value, unit and progress bar chosen by the
 * adapter-wide chartType. convert reads the type first for the date and unit text, then chartType
 * for turnover or order-count values; setChartType changes which branch later binds take. The icon
 * and the gift block are hidden on every row.
 */
package net.britevel.app.v8.discount.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import net.britevel.app.v8.discount.entity.Discount;

public class DiscountItemAdapter extends BaseQuickAdapter<Discount, BaseViewHolder> {

    /**
     * Only convert reads this; values other than 0 and 1 leave the value text, unit and bar
     * untouched.
     */
    private int chartType = 0;//0-营业额，1-点单量

    public DiscountItemAdapter(@Nullable List<Discount> data) {
        super(R.layout.item_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Discount item) {
        ProgressBar mProgressBar = helper.getView(R.id.item_turnover_bar);
        TextView mDateText = helper.getView(R.id.item_turn_tv);
        TextView mPriceText = helper.getView(R.id.item_turn_money);
        TextView mUnitText = helper.getView(R.id.item_turn_day);
        TextView mOrderUnit = (TextView) helper.getView(R.id.item_turn_unit);
        TextView giftCountTxv = helper.getView(R.id.txv_gift_number);
        ImageView mImageView = helper.getView(R.id.item_imageview);
        LinearLayout mGiftLlayout = helper.getView(R.id.ll_gift);

        mImageView.setVisibility(View.GONE);

        String date = item.getDate();
        // Types 1 and 6 carry an hour (yyyyMMddHH), types 2, 3 and 8 a day (yyyyMMdd), types 4 and
        // 9 a month (yyyyMM); any other type leaves the date and unit texts as they were.
        switch (item.getType()) {
            case 1:// 每小时单量
            case 6:
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
                    Date formatDate = sdf.parse(date);
                    mDateText.setText(Utils.date2String(formatDate, "yyyy-MM-dd"));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(formatDate);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    // The hour of day fills both placeholders of the format string, so hour 14 is
                    // passed as 14 twice.
                    mUnitText.setText(String.format(mContext.getString(R.string.text_format_hour_info), hour, hour));
                } catch (ParseException e) {
                    // A date that does not match the pattern only prints the trace; the row keeps
                    // whatever date and unit text its view last held.
                    e.printStackTrace();
                }
                break;
            case 2:// 每周的单量
            case 3:
            case 8:
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    Date formatDate = sdf.parse(date);
                    mDateText.setText(Utils.date2String(formatDate, "yyyy-MM-dd"));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(formatDate);
                    // Calendar's DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and that
                    // raw value is passed to Utils.getDayOfWeek.
                    int weeker = calendar.get(Calendar.DAY_OF_WEEK);
                    mUnitText.setText(Utils.getDayOfWeek(weeker));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 4:// 每个月的单量
            case 9:
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                    Date formatDate = sdf.parse(date);
                    mDateText.setText(Utils.date2String(formatDate, "yyyy-MM"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Monthly rows have no unit text, and it is cleared even when parsing fails.
                mUnitText.setText("");
                break;
            default:
                break;
        }
        mGiftLlayout.setVisibility(View.GONE);
        switch (chartType) {
            case 0://营业额
                mPriceText.setText(NumberFormatUtils.getPrice(item.getPrice()));
                mProgressBar.setProgress(NumberFormatUtils.obj2int(item.getpPer(), 0));
                // Secondary progress is reset to 0 so only the primary share is drawn.
                mProgressBar.setSecondaryProgress(0);
                mOrderUnit.setText(R.string.label_yuan);
                break;
            case 1://点单量
                mPriceText.setText(NumberFormatUtils.getInt(item.getNum()));
                mOrderUnit.setText("次");
                mProgressBar.setProgress(NumberFormatUtils.obj2int(item.getmPer(), 0));
                mProgressBar.setSecondaryProgress(0);
                break;
        }


    }


    /**
     * Affects only rows bound after the call, since only convert reads chartType.
     */
    public void setChartType(int tag) {
        this.chartType = tag;
    }
}
