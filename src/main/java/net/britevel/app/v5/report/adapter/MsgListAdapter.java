/*
 * Shows push messages grouped under section headers. Each message has a type icon, shop name, push
 * time, title and an unread dot. setEditable switches between two modes. In edit mode the right
 * icon is a checkbox: tapping it flips the item's selected flag, redraws the list and notifies the
 * change listener. In normal mode, tapping the row opens WebViewActivity with the message's url
 * and report id; an unread message is also marked read locally and reported through
 * PushRegService. setEditable does not redraw, so the caller must refresh the adapter after
 * switching.
 */
package net.britevel.app.v5.report.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.push.PushRegService;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v5.report.WebViewActivity;
import net.britevel.app.v5.report.entity.MessageInfo;

public class MsgListAdapter extends BaseSectionQuickAdapter<MessageInfo, BaseViewHolder> {
    /**
     * Read on every bind, so rows drawn before a change still use the old mode until the adapter
     * is refreshed.
     */
    private boolean editable = false;
    private MsgSelectebChangeListener mChangeListener;

    public MsgListAdapter(int layoutResId, int sectionHeadResId, List<MessageInfo> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final MessageInfo item) {
        // Header rows only show the section title carried in the item's header field.
        helper.setText(R.id.txv_head_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageInfo item) {
        ImageView iv_button_navigation = helper.getView(R.id.iv_button_navigation);
        // Type "1" gets the shop icon; any other value, including null, gets the brand icon.
        iv_button_navigation.setImageResource("1".equals(TextUtils.valueOfNoNull(item.getType())) ? net.britevel.app.R.drawable.ic_type_shop : net.britevel.app.R.drawable.ic_type_brand);

        final TextView txv_pop = helper.getView(R.id.txv_pop);
        TextView txv_item_shop_name = helper.getView(R.id.txv_item_shop_name);
        TextView txv_item_time = helper.getView(R.id.txv_item_time);
        ImageView img_item_right = helper.getView(R.id.img_item_right);
        helper.getView(R.id.view_cutting_line);

        txv_item_shop_name.setText(item.getShopName());
        // The push time is in seconds and falls back to 0 if it cannot be read; for example, 60
        // becomes 60000 ms before formatting.
        long pushTime = NumberFormatUtils.obj2long(item.getPushTime(), 0);
        // A new formatter is built on each bind and uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        txv_item_time.setText(String.format("送达时间：%s", sdf.format(new Date(pushTime * 1000L))));
        helper.setText(R.id.txv_msg_title, TextUtils.valueOfNoNull(item.getTitle()));

        // Each branch sets one click target and clears the other, because a recycled view would
        // otherwise keep the listener from the previous mode.
        if (editable) {
            img_item_right.setImageResource(item.isSelected() ? R.drawable.img_select : R.drawable.img_noselect);
            img_item_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelected(!item.isSelected());
                    // The whole list is redrawn so the checkbox image is bound again from the
                    // updated flag.
                    notifyDataSetChanged();
                    if(mChangeListener != null){
                        mChangeListener.onRefreshStatuClick();
                    }
                }
            });
            helper.getView(R.id.ll_msg_content).setOnClickListener(null);
        } else {
            img_item_right.setImageResource(R.drawable.img_gryright);
            img_item_right.setOnClickListener(null);
            helper.getView(R.id.ll_msg_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);      //如果栈中已经有该Activity的实例，就会把该实例调到栈顶,不创建新的实例
                    intent.putExtra("web_url", TextUtils.valueOfNoNull(item.getUrl()));
                    intent.putExtra("collectionId", TextUtils.valueOfNoNull(item.getReportId()));
                    // The title is sent with a full-width comma in front of it.
                    intent.putExtra("web_content", "，" + TextUtils.valueOfNoNull(item.getTitle()));
                    mContext.startActivity(intent);
                    // Status "0" means unread. It is changed to "1" before the request is sent, so
                    // only the first open of a message reports it, and the redraw hides the unread
                    // dot.
                    if ("0".equals(item.getStatus())) {
                        item.setStatus("1");
                        updateMsgStatus(item);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        // The unread dot follows the status on every bind, in both modes.
        if ("0".equals(TextUtils.valueOfNoNull(item.getStatus()))) {
            txv_pop.setVisibility(View.VISIBLE);
        } else {
            txv_pop.setVisibility(View.GONE);
        }
    }

    public MsgSelectebChangeListener getChangeListener() {
        return mChangeListener;
    }

    public void setChangeListener(MsgSelectebChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    /**
     * Called after each checkbox toggle, once the list has been redrawn, so the host can react to
     * the new selection.
     */
    public interface MsgSelectebChangeListener{
        void onRefreshStatuClick();
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * This does not redraw; call notifyDataSetChanged afterwards so the rows switch mode.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    private void updateMsgStatus(MessageInfo item) {

        // Hands the report id to PushRegService; the caller has already set the local status to
        // read.
        PushRegService.setupStartRequest(mContext, TextUtils.valueOfNoNull(item.getReportId()), 3);
    }
}
