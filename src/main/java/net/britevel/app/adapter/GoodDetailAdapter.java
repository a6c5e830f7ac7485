/*
 * Binds goods detail rows into the shared item_turnover layout through BaseQuickAdapter's convert
 * callback. Each row's type picks the date pattern used to parse its time string (hour, day or
 * month granularity) and fills the second label. Its chart type picks between a quantity view with
 * a gift overlay and a price view whose figures follow the adapter-wide showType. showType is read
 * at bind time, so visible rows change only after a refresh.
 */
package net.britevel.app.adapter;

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
import net.britevel.app.entiy.GoodDetailItem;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;

public class GoodDetailAdapter extends BaseQuickAdapter<GoodDetailItem, BaseViewHolder> {

    /**
     * 0 selects original prices and percentages in price rows; any other value selects the real
     * ones.
     */
    private int showType = 1;

    public GoodDetailAdapter(@Nullable List<GoodDetailItem> data) {
        super(R.layout.item_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailItem item) {
        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.item_turnover_bar);
        TextView itemTurnTv = (TextView) helper.getView(R.id.item_turn_tv);
        TextView itemTurnMoney = (TextView) helper.getView(R.id.item_turn_money);
        TextView itemTurnDay = (TextView) helper.getView(R.id.item_turn_day);
        TextView itemTurnUnit = (TextView) helper.getView(R.id.item_turn_unit);
        TextView txvGiftNumber = (TextView) helper.getView(R.id.txv_gift_number);
        ImageView itemImageView = (ImageView) helper.getView(R.id.item_imageview);
        LinearLayout llGift = (LinearLayout) helper.getView(R.id.ll_gift);



//        默认隐藏一些控件
        itemImageView.setVisibility(View.GONE);

        String timeStr = item.getTime();

        // Each pattern matches one granularity. parse reads from the start of the string, so a
        // yyyyMM pattern on a longer string reads only its first six digits.
        SimpleDateFormat formatDay = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat formatMonth = new SimpleDateFormat("yyyyMM");
        SimpleDateFormat formatHour = new SimpleDateFormat("yyyyMMddHH");
        Date date = null;
        Calendar calendar = null;
        switch (item.getType()) {
            case 1:
            case 6:
                //按照小时
                try {
                    // On a ParseException the labels keep their previous text, and the exception
                    // is only printed.
                    date = formatHour.parse(timeStr);
                    itemTurnTv.setText(Utils.date2String(date, "yyyy-MM-dd"));
                    calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                    // The format string gets the hour twice, as the start and end of the span.
                    itemTurnDay.setText(String.format(mContext.getString(R.string.text_format_hour_info),
                            hourOfDay, hourOfDay));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
            case 3:
            case 8:
                //按照天
                try {
                    date = formatDay.parse(timeStr);
                    itemTurnTv.setText(Utils.date2String(date, "yyyy-MM-dd"));
                    calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // DAY_OF_WEEK uses Calendar's 1-7 numbering with Sunday as 1, passed unchanged
                    // to Utils.getDayOfWeek.
                    int dayInWeek = calendar.get(Calendar.DAY_OF_WEEK);
                    itemTurnDay.setText(Utils.getDayOfWeek(dayInWeek));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
            case 9:
                //按照月
                try {
                    date = formatMonth.parse(timeStr);
                    itemTurnTv.setText(Utils.date2String(date, "yyyy-MM"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Month rows clear the second label even when parsing failed.
                itemTurnDay.setText("");
                break;
        }

        // Chart type 0 shows quantities and 1 shows money; other values leave these views as they
        // were.
        switch (item.getCharttype()) {
            case 0:
                itemTurnMoney.setText(NumberFormatUtils.getPrice(item.getSalesNum()));
                progressBar.setProgress(NumberFormatUtils.obj2int(item.getOrderper(), 0));
                // The secondary progress layer draws the gift share next to the order share.
                progressBar.setSecondaryProgress(NumberFormatUtils.obj2int(item.getGivePer(), 0));
                itemTurnUnit.setText(item.getUnit());

                // The gift count is formatted first and then converted back, so the gift row
                // appears only when that formatted value is above zero.
                String giveNum = NumberFormatUtils.getInt(item.getGiveNum());
                if ((NumberFormatUtils.obj2int(giveNum, 0) > 0))
                {
                    llGift.setVisibility(View.VISIBLE);
                    txvGiftNumber.setText(giveNum);
                }
                else
                {
                    llGift.setVisibility(View.GONE);
                }

                break;
            case 1:
                // Amount and bar use the same showType choice, so the figure and its percentage
                // match.
                itemTurnMoney.setText(NumberFormatUtils.getPrice(showType == 0 ?
                        item.getOriginalPrice() : item.getRealPrice()));
                itemTurnUnit.setText(R.string.label_yuan);
                progressBar.setProgress(NumberFormatUtils.obj2int(showType == 0 ?
                        item.getOriginalPer() : item.getRealPer(), 0));
                // Secondary progress and the gift row are reset because a recycled view may still
                // carry them from a quantity row.
                progressBar.setSecondaryProgress(0);
                llGift.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Affects only price rows bound after the call.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }


}
