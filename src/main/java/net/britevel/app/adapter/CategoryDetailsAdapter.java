/*
 * Binds time-bucketed detail items into R.layout.item_turnover rows. Each raw time string becomes
 * a date label and a second label, and the row shows either the original or the real amount. The
 * item's type picks the parse pattern: types 1 and 6 carry an hour, types 2, 3 and 8 a day, and
 * types 4 and 9 a month. The chartType field, set through setChartType, chooses which amount and
 * which share fill the text and the bar. The field is read on each convert, so rows already bound
 * keep the old choice until they are bound again.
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
import net.britevel.app.entiy.CategoryDetailItem;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.Utils;

/**
 * 营业额细节
 *
 */
public class CategoryDetailsAdapter extends BaseQuickAdapter<CategoryDetailItem, BaseViewHolder> {

    private int chartType = 0;

    public CategoryDetailsAdapter(@Nullable List<CategoryDetailItem> data) {
        super(R.layout.item_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryDetailItem item) {

        ProgressBar pb = (ProgressBar) helper.getView(R.id.item_turnover_bar);
        TextView tvTime = (TextView) helper.getView(R.id.item_turn_tv);
        TextView tvMoney = (TextView) helper.getView(R.id.item_turn_money);
        TextView tvLabel = (TextView) helper.getView(R.id.item_turn_day);
        ImageView ivRight = (ImageView) helper.getView(R.id.item_imageview);
        // The right-hand image is hidden on every row of this list.
        ivRight.setVisibility(View.GONE);

        String rawTime = item.getTime();
        // Item types not listed below leave the time and label views with whatever text they
        // already had.
        switch (item.getType()){
            case 1:
            case 6:
                try {
                    DateFormat df = new SimpleDateFormat("yyyyMMddHH");
                    Date date = df.parse(rawTime);
                    tvTime.setText(Utils.date2String(date, "yyyy-MM-dd"));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // The hour of day, from 0 to 23, is passed as both format arguments. For
                    // example, hour 14 fills both places with 14.
                    int index = cal.get(Calendar.HOUR_OF_DAY);
                    tvLabel.setText(String.format(mContext.getString(R.string.text_format_hour_info), index, index));
                } catch (ParseException e) {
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
                    // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and that
                    // number is handed to Utils.getDayOfWeek.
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
                // Month rows have no second label. It is cleared even when parsing failed.
                tvLabel.setText("");
                break;
        }


        // Only 0 (original) and 1 (real) are handled. Any other value leaves the amount text and
        // the bar as they were.
        if (chartType == 0) {
            tvMoney.setText(NumberFormatUtils.getPrice(item.getOriginalPrice()));
            pb.setProgress(NumberFormatUtils.obj2int(item.getoPer(), 0));
        } else if (chartType == 1) {
            tvMoney.setText(NumberFormatUtils.getPrice(item.getRealPrice()));
            pb.setProgress(NumberFormatUtils.obj2int(item.getrPer(), 0));
        }

    }

    /**
     * 设置图表方式
     * @param chartType 曲线图显示类型，应收0，实收1
     */
    public void setChartType(int chartType) {
        this.chartType = chartType;
    }
}
