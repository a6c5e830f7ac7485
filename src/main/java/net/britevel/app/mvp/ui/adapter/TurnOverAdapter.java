/*
 * Binds TurnOverItem rows into a turnover bar list, giving each row a date label, a value, a unit
 * and a ProgressBar level that compares the value with a total. timeType chooses the date pattern,
 * typechart chooses the value and its total, and takeoutType chooses between recorded and plain
 * figures. These three fields and the totals amount, orderNum and turnover are all set by the
 * caller before rows bind. Nothing here refreshes the list, so changed settings appear only on the
 * next bind.
 */
package net.britevel.app.mvp.ui.adapter;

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
import net.britevel.app.v9.turnover.entity.TurnOverItem;

public class TurnOverAdapter extends BaseQuickAdapter<TurnOverItem ,BaseViewHolder> {

    /**
     * typechart 1 shows money against amount, 2 shows order counts against orderNum, and 3 shows
     * consumption or turnover against turnover. The totals are kept as strings and default to "0".
     */
    private int typechart=1;
    private String amount="0";
    private String turnover="0";
    private String orderNum="0";
    private int takeoutType = 1;
    private int timeType = 1;

    public TurnOverAdapter(@Nullable List<TurnOverItem> data) {
        super(R.layout.item_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TurnOverItem item) {
        ProgressBar turnoverBar=helper.getView(R.id.item_turnover_bar);
        TextView turnText=helper.getView(R.id.item_turn_tv);
        TextView turnMoney=helper.getView(R.id.item_turn_money);
        TextView turnDay=helper.getView(R.id.item_turn_day);
        TextView turnUnit=helper.getView(R.id.item_turn_unit);
        ImageView ivSelect = helper.getView(R.id.item_imageview);
        // The selection mark is hidden on every bind.
        ivSelect.setVisibility(View.GONE);
        // Each group below parses the time string with a pattern of matching length. If parsing
        // throws, the trace is printed and the date texts keep their earlier content. timeType
        // values not listed here leave the date texts unchanged in the same way.
        switch (timeType){
            case 1:
            case 6:
                try {
                    // Hourly items carry the hour in the last two digits, and that hour fills both
                    // placeholders of text_format_hour_info.
                    Date item_date = new SimpleDateFormat("yyyyMMddHH").parse(item.getTime());
                    turnText.setText(Utils.date2String(item_date,"yyyy-MM-dd"));
                    //格式化日期
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(item_date);
                    int hour = cal.get(Calendar.HOUR_OF_DAY);
                    turnDay.setText(String.format(mContext.getString(R.string.text_format_hour_info), hour, hour));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
            case 3:
            case 8:
                try {
                    Date item_date = new SimpleDateFormat("yyyyMMdd").parse(item.getTime());
                    turnText.setText(Utils.date2String(item_date,"yyyy-MM-dd"));
                    //格式化日期
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(item_date);
                    // Daily items show a weekday: Calendar.DAY_OF_WEEK, where Sunday is 1, is
                    // passed to Utils.getDayOfWeek.
                    turnDay.setText(Utils.getDayOfWeek(cal.get(Calendar.DAY_OF_WEEK)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            case 4:
            case 9:
                try {
                    Date item_date = new SimpleDateFormat("yyyyMM").parse(item.getTime());
                    turnText.setText(Utils.date2String(item_date,"yyyy-MM"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Monthly items show only the year and month and clear the second line.
                turnDay.setText("");
                break;
        }
        // temp is assigned only inside the cases, so a typechart that matches no case leaves the
        // bar, the value and the unit untouched.
        int temp=0;
        switch (typechart){
            case 1:
                // takeoutType 1 reads recordAmount and any other value reads amount; both are
                // measured against the same amount total.
                if(takeoutType == 1){
                    turnMoney.setText(NumberFormatUtils.getPrice(item.getRecordAmount()));
                    // The bar level is whatever NumberFormatUtils.proportion gives for the value
                    // against the total, converted by obj2int with 0 passed as the fallback.
                    temp= NumberFormatUtils.obj2int(NumberFormatUtils.proportion(item.getRecordAmount(),amount),0);
                }else {
                    turnMoney.setText(NumberFormatUtils.getPrice(item.getAmount()));
                    temp= NumberFormatUtils.obj2int(NumberFormatUtils.proportion(item.getAmount(),amount),0);
                }
                turnoverBar.setProgress(temp);
                turnUnit.setText(R.string.label_yuan);
                break;
            case 2:
                // Order counts are shown through getInt and use the counts unit instead of yuan.
                turnMoney.setText(NumberFormatUtils.getInt(item.getOrderNum()));
                temp = NumberFormatUtils.obj2int(NumberFormatUtils.proportion(item.getOrderNum(),orderNum),0);
                turnoverBar.setProgress(temp);
                turnUnit.setText(R.string.statistics_personper);
                break;
            case 3:
                // takeoutType 1 reads consume and any other value reads turnover; both are
                // measured against the turnover total.
                if(takeoutType == 1){
                    turnMoney.setText(NumberFormatUtils.getPrice(item.getConsume()));
                    temp= NumberFormatUtils.obj2int(NumberFormatUtils.proportion(item.getConsume(),turnover),0);
                }else {
                    turnMoney.setText(NumberFormatUtils.getPrice(item.getTurnover()));
                    temp= NumberFormatUtils.obj2int(NumberFormatUtils.proportion(item.getTurnover(),turnover),0);
                }
                turnoverBar.setProgress(temp);
                turnUnit.setText(R.string.label_yuan);
                break;
        }
    }

    public int getTakeoutType() {
        return takeoutType;
    }

    public void setTakeoutType(int takeoutType) {
        this.takeoutType = takeoutType;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getTypechart() {
        return typechart;
    }

    public void setTypechart(int typechart) {
        this.typechart = typechart;
    }

    /**
     * Writes the same field as setTypechart.
     */
    public void setCharttype(int typechart) {
        this.typechart = typechart;
    }
}
