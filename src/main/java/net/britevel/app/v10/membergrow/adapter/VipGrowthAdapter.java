/*
 * Binds VipGrowth rows into the item_turnover layout. Each row's type decides how its time string
 * is parsed into a date label and an hour or weekday label. The value text is shown as it comes.
 * The progress bar and unit text follow the chart mode passed to setTypeChart.
 */
package net.britevel.app.v10.membergrow.adapter;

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
import net.britevel.app.v10.membergrow.entity.VipGrowth;

public class VipGrowthAdapter extends BaseQuickAdapter<VipGrowth, BaseViewHolder> {

/**
 * Chart mode: 0 uses the recharge share with a yuan unit, 1 uses per with yuan, and 2 uses the
 * people-count share with a person unit. Any other value leaves the bar and unit as a recycled
 * view last had them.
 */
private int typeChart=0;

    public VipGrowthAdapter(@Nullable List<VipGrowth> data) {
        super(R.layout.item_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipGrowth item) {
        ProgressBar bar = ((ProgressBar) helper.getView(R.id.item_turnover_bar));
        TextView time = ((TextView) helper.getView(R.id.item_turn_tv));
        TextView money = ((TextView) helper.getView(R.id.item_turn_money));
        TextView day = ((TextView) helper.getView(R.id.item_turn_day));
        TextView unit = ((TextView) helper.getView(R.id.item_turn_unit));
        TextView giftNumber = ((TextView) helper.getView(R.id.txv_gift_number));
        ImageView imageView= ((ImageView) helper.getView(R.id.item_imageview));
        LinearLayout giftLl= ((LinearLayout) helper.getView(R.id.ll_gift));
        imageView.setVisibility(View.GONE);


        String value = item.getTime();
        switch (item.getType()) {
            // Types 1 and 6 carry an hour stamp. For a value ending in hour 14, the value 14 is
            // passed twice into the hour format string.
            case 1:
            case 6:
                try {
                    Date date = new SimpleDateFormat("yyyyMMddHH").parse(value);
                    time.setText(Utils.date2String(date,"yyyy-MM-dd"));
                    Calendar cd = Calendar.getInstance();
                    cd.setTime(date);
                    int hour = cd.get(Calendar.HOUR_OF_DAY);
                    day.setText(String.format(mContext.getString(R.string.text_format_hour_info), hour, hour));

                } catch (ParseException e) {
                    // On a parse failure the stack trace is printed, and the time and day views
                    // keep whatever text a recycled view held.
                    e.printStackTrace();
                }
                break;
            // Types 2, 3 and 8 are day stamps. The weekday label comes from Calendar's
            // DAY_OF_WEEK, where Sunday is 1.
            case 2:
            case 3:
            case 8:
                try {
                    Date date = new SimpleDateFormat("yyyyMMdd").parse(value);
                    time.setText(Utils.date2String(date,"yyyy-MM-dd"));
                    Calendar cd = Calendar.getInstance();
                    cd.setTime(date);
                    day.setText(Utils.getDayOfWeek(cd.get(Calendar.DAY_OF_WEEK)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // Types 4 and 9 are month stamps shown as year-month. The day label is cleared even
            // when parsing fails.
            case 4:
            case 9:
                try {
                    time.setText(Utils.date2String(new SimpleDateFormat("yyyyMM").parse(value),"yyyy-MM"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                day.setText("");
                break;
            // Any other type shows the raw time string.
            default:
                time.setText(value);
                day.setText("");
                break;
        }


        money.setText(item.getNum());

        switch (typeChart){
            case 0:
                // Each share is converted by obj2int with 0 as the fallback before it sets the
                // progress.
                bar.setProgress(NumberFormatUtils.obj2int(item.getReChargePer(),0));
                unit.setText(R.string.label_yuan);
                break;
            case 1:
                bar.setProgress(NumberFormatUtils.obj2int(item.getPer(),0));
                unit.setText(R.string.label_yuan);
                break;
            case 2:
                bar.setProgress(NumberFormatUtils.obj2int(item.getPeopleNumPer(),0));
                unit.setText("人");
                break;
        }

    }

    /**
     * Only rows bound after this call use the new mode, because this setter does not rebind
     * visible rows.
     */
    public void setTypeChart(int typeChart) {
        this.typeChart = typeChart;
    }
}
