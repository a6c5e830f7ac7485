/*
 * Binds dining statistics rows into item_turnover views for a RecyclerView. Each
 * DiningDetailItem's type decides how its fixed-width time string is sliced into a date label and
 * a second line, which is an hour span, a weekday or blank. The adapter-wide showType decides
 * whether the bar and amount show head counts or takings. The constructor keeps the caller's list
 * reference and replaces null with an empty list, so edits to that list show up after a notify
 * call. setShowType only affects rows bound afterwards, so callers refresh the adapter after
 * switching.
 */
package net.britevel.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.entiy.DiningDetailItem;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.v2.selectshop.entity.ShopInfo;

public class DinningDeatilAdapter extends RecyclerView.Adapter<DinningDeatilAdapter.TurnOverViewHolder> {
    private Context mContext;
    private int lastPosition = 0;
    private OnSelectLinstener onSelectLinstener;
    private List<DiningDetailItem> mDiningDetailItems;
    /**
     * Any value other than 1 takes the takings branch in onBindViewHolder.
     */
    private int showType = 1;//1是就餐人次  0是就餐实收

    public DinningDeatilAdapter(Context context, List<DiningDetailItem> mDiningDetailItems) {
        this.mContext = context;
        if (mDiningDetailItems == null) {
            this.mDiningDetailItems = new ArrayList<>();
        } else {
            this.mDiningDetailItems = mDiningDetailItems;
        }
    }

    @Override
    public int getItemCount() {
        return mDiningDetailItems.size();
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @Override
    public void onBindViewHolder(TurnOverViewHolder holder, int position) {
        // These start at 0, and each branch reads only the fields it parses.
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        DiningDetailItem item = mDiningDetailItems.get(position);
        // The time string is read as fixed-width digits: yyyy at 0-4, MM at 4-6, dd at 6-8 and HH
        // at 8-10. Types 1 and 6 need all ten digits, 2 and 3 need eight, and 4 needs six. A
        // shorter or non-numeric string throws from substring or parseInt. Types outside 1-6 set
        // neither label.
        switch (item.getType()) {
            case 1:
            case 6:
                year = Integer.parseInt(item.getTime().substring(0, 4));
                // parseInt drops leading zeros, so a month slice of "06" prints as 6 and the date
                // label is not zero-padded.
                month = Integer.parseInt(item.getTime().substring(4, 6));
                day = Integer.parseInt(item.getTime().substring(6, 8));
                hour = Integer.parseInt(item.getTime().substring(8, 10));
                String str1 = year + "-" + month + "-" + day;
                holder.item_turn_tv.setText(str1);
                // An hour slice of "09" gives "9:00-9:59", a one-hour span.
                holder.item_turn_day.setText(hour + ":00-" + hour + ":59");
                break;
            case 2:
                year = Integer.parseInt(item.getTime().substring(0, 4));
                month = Integer.parseInt(item.getTime().substring(4, 6));
                day = Integer.parseInt(item.getTime().substring(6, 8));
                String dateString = year + "-" + month + "-" + day;
                // The unpadded string is parsed back into a Date only to find its weekday; the
                // yyyy-MM-dd pattern also accepts single-digit month and day.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = null;
                try {
                    date = format.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The weekday number from CommonUtil becomes a label through changeWeek.
                int mWay = CommonUtil.getWeekOfDate(date);
                str1 = year + "-" + month + "-" + day;
                holder.item_turn_tv.setText(str1);
                holder.item_turn_day.setText(changeWeek(mWay));
                break;
            case 3:
                year = Integer.parseInt(item.getTime().substring(0, 4));
                month = Integer.parseInt(item.getTime().substring(4, 6));
                day = Integer.parseInt(item.getTime().substring(6, 8));
                str1 = year + "-" + month + "-" + day;
                holder.item_turn_tv.setText(str1);
                holder.item_turn_day.setText("");
                break;
            case 4:
                year = Integer.parseInt(item.getTime().substring(0, 4));
                month = Integer.parseInt(item.getTime().substring(4, 6));
                str1 = year + "-" + month;
                holder.item_turn_tv.setText(str1);
                holder.item_turn_day.setText("");
                break;
            case 5:
                // Type 5 shows the raw time string unchanged.
                holder.item_turn_tv.setText(item.getTime());
                holder.item_turn_day.setText("");
                break;
            default:
                break;
        }
        // Bar and amount follow the same mode: the head-count share with orderNum and the
        // per-person string, or the money share with the formatted consume amount and the yuan
        // sign. The cast truncates, so a share of 37.9 draws as 37.
        if (showType == 1) {
            holder.item_turnover_bar.setProgress((int) item.getPer());
            holder.item_turn_money.setText(item.getOrderNum() + mContext.getString(R.string.statistics_personper));
        } else {
            holder.item_turnover_bar.setProgress((int) item.getMoneyPer());
            holder.item_turn_money.setText(NumberFormatUtils.getPrice(item.getConsume()) + "元");
        }
        // The image view is hidden on every bound row.
        holder.item_imageview.setVisibility(View.GONE);
    }

    @Override
    public TurnOverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TurnOverViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_turnover, parent, false));
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets values.
     */
    class TurnOverViewHolder extends RecyclerView.ViewHolder {

        private ProgressBar item_turnover_bar;
        private TextView item_turn_tv;
        private TextView item_turn_money;
        private TextView item_turn_day;
        private ImageView item_imageview;


        public TurnOverViewHolder(View view) {
            super(view);
            item_turnover_bar = (ProgressBar) view.findViewById(R.id.item_turnover_bar);
            item_turn_tv = (TextView) view.findViewById(R.id.item_turn_tv);
            item_turn_money = (TextView) view.findViewById(R.id.item_turn_money);
            item_turn_day = (TextView) view.findViewById(R.id.item_turn_day);
            item_imageview = (ImageView) view.findViewById(R.id.item_imageview);
        }
    }

    public void setOnSelectLinstener(OnSelectLinstener onSelectLinstener) {
        this.onSelectLinstener = onSelectLinstener;
    }

    public interface OnSelectLinstener {
        void select(ShopInfo shopInfo);
    }

    /**
     * Maps 1-7 to the Monday through Sunday labels; any other number falls through to the final
     * fallback label.
     */
    public String changeWeek(int mWay) {
        switch (mWay) {
            case 1:
                return "星期一";
            case 2:
                return "星期二";
            case 3:
                return "星期三";
            case 4:
                return "星期四";
            case 5:
                return "星期五";
            case 6:
                return "星期六";
            case 7:
                return "星期天";
        }
        return "星期八";
    }
}
