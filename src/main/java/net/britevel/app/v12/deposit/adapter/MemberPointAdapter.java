/*
 * Binds each MemberPointEntity to an item_turnover row. The row shows a date label whose parsing
 * and layout depend on timeType, and either a point count or a yuan amount with a matching
 * progress value, chosen by showType. Both fields are read inside convert at bind time, so calls
 * to setTimeType or setShowType only reach rows that are bound after the change.
 */
package net.britevel.app.v12.deposit.adapter;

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
import net.britevel.app.v12.deposit.entity.MemberPointEntity;

public class MemberPointAdapter extends BaseQuickAdapter<MemberPointEntity, BaseViewHolder> {

    private int showType = 1;//1显示积分，其他显示余额
    /**
     * Picks the date branch in convert: 1 and 6 parse to the hour, 2, 3 and 8 to the day, 4 and 9
     * to the month, and all other values print createTime unchanged.
     */
    private int timeType = 1;


    public MemberPointAdapter(@Nullable List<MemberPointEntity> data) {
        super(R.layout.item_turnover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberPointEntity item) {
        ProgressBar item_turnover_bar = (ProgressBar) helper.getView(R.id.item_turnover_bar);
        TextView item_turn_tv = (TextView) helper.getView(R.id.item_turn_tv);
        TextView item_turn_money = (TextView) helper.getView(R.id.item_turn_money);
        TextView item_turn_day = (TextView) helper.getView(R.id.item_turn_day);
        TextView item_turn_unit = (TextView) helper.getView(R.id.item_turn_unit);
        TextView txv_gift_number = (TextView) helper.getView(R.id.txv_gift_number);//随单买赠数量
        ImageView imageview = (ImageView) helper.getView(R.id.item_imageview);

        LinearLayout ll_gift = (LinearLayout) helper.getView(R.id.ll_gift);//随单买赠
        // The image view is hidden on every row, whatever the item holds.
        imageview.setVisibility(View.GONE);

        String createTime=item.getCreateTime();
        switch (timeType) {
            case 1://今日显示小时
            case 6://指定日按小时显示
                try {
                    // Only a ten-character value matches yyyyMMddHH. Any other length falls back
                    // to item.getTime().
                    if (createTime.length() != 10) {
                        createTime=item.getTime();
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH");
                    // On a ParseException the date and day views are left as they were, because
                    // the catch only prints the trace.
                    Date date = (Date) sdf.parse(createTime);
                    item_turn_tv.setText(Utils.date2String(date, "yyyy-MM-dd"));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    int hour1 =cal.get(Calendar.HOUR_OF_DAY);
                    // The hour of day goes into the format string twice, for example 9 and 9.
                    item_turn_day.setText(String.format(mContext.getString(R.string.text_format_hour_info),hour1,hour1));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2://本月按天显示
            case 3://上月显示
            case 8://指定日显示1天
                try {
                    // Longer values are cut to their first eight characters so that only the
                    // yyyyMMdd part is parsed. Shorter values are parsed as they are.
                    if (createTime.length() > 8) {
                        createTime=createTime.substring(0,8);
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    Date date = (Date) sdf.parse(createTime);
                    item_turn_tv.setText(Utils.date2String(date, "yyyy-MM-dd"));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Utils.getDayOfWeek turns
                    // that number into the weekday label.
                    int hour1 = cal.get(Calendar.DAY_OF_WEEK);
                    item_turn_day.setText(Utils.getDayOfWeek(hour1));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 4://今年显示月
            case 9://指定日显示7天
                try {
                    // DateFormat.parse(String) does not need the whole text to be consumed, so
                    // only the leading year and month digits are read.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                    Date date = (Date) sdf.parse(createTime);
                    item_turn_tv.setText(Utils.date2String(date, "yyyy-MM"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                item_turn_day.setText("");
                break;
            case 5://全部显示年
            case 7://指定日显示30天
                item_turn_tv.setText(createTime);
                item_turn_day.setText("");
                break;
            case 0://今天
            default:
                item_turn_tv.setText(createTime);
                item_turn_day.setText("");
                break;
        }
        if (showType != 1) {//显示余额
            item_turn_money.setText(NumberFormatUtils.getPrice(item.getAmount()));
            // A rate that obj2int cannot convert gives 0, which leaves the progress bar empty.
            item_turnover_bar.setProgress(NumberFormatUtils.obj2int(item.getAmountRate(), 0));
            item_turn_unit.setText(R.string.label_yuan);
        } else {//显示积分
            item_turn_money.setText(NumberFormatUtils.getInt(item.getPoint()));
            item_turnover_bar.setProgress(NumberFormatUtils.obj2int(item.getPointRate(), 0));
            item_turn_unit.setText("分");
        }

    }


    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

}
