/*
 * Shows a titled, centred dialog listing DetailEntity rows with three text fields each. Only the
 * first row can toggle an extra image through the adapter's isShow flag. Builder.create inflates
 * the shared list layout, binds the adapter and wires dismiss on the ensure button and the
 * container. It then sizes the window and returns the dialog unshown.
 */
package net.britevel.app.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.v9.turnover.entity.DetailEntity;
import net.britevel.arms.utils.ArmsUtils;

public class DiscountDetailDialog extends Dialog {

    public DiscountDetailDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    /**
     * Public, unlike the other dialogs' adapters, so setShow can be called from outside; create
     * builds its own instance and does not return it.
     */
    public static class DialogListAdapter extends BaseQuickAdapter<DetailEntity, BaseViewHolder> {

        /**
         * Defaults to false, so img_right on the first row is hidden unless setShow(true) runs
         * before that row binds.
         */
        private boolean isShow;

        public DialogListAdapter(@Nullable List<DetailEntity> data) {
            super(R.layout.item_dialog_discount, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DetailEntity item) {
            helper.setText(R.id.tv_turnover_proportion, item.getTitle())
                    .setText(R.id.tv_turnover_real_price, item.getAmount())
                    .setText(R.id.tv_turnover_order_num, item.getSingleAverage());
            // Only position 0 is touched, so other rows keep whatever visibility img_right has in
            // item_dialog_discount.
            if (helper.getAdapterPosition() == 0) {
                helper.setVisible(R.id.img_right, isShow);
            }
        }

        /**
         * Changes only the flag; rows already on screen keep their state until they are bound
         * again, for example after a notify.
         */
        public void setShow(boolean show) {
            isShow = show;
        }
    }

    public static class Builder{

        private Context context;
        private TextView mTxvTitle;
        private RecyclerView mRecyclerView;
        private ImageView mBtnEnsure;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The list is passed straight to the adapter; the dialog is not shown here.
         */
        public DiscountDetailDialog create(@NonNull String titleName, @NonNull List<DetailEntity> data) {

            DiscountDetailDialog dialog = new DiscountDetailDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common_list, null);
            mTxvTitle = layout.findViewById(R.id.txv_title);
            mTxvTitle.setText(titleName);

            mRecyclerView = layout.findViewById(R.id.recyclerView);
            ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(context));
            DialogListAdapter adapter = new DialogListAdapter(data);

            mRecyclerView.setAdapter(adapter);

            mBtnEnsure = layout.findViewById(R.id.btn_ensure);
            // The ensure button and the container tap both dismiss without reporting anything
            // back.
            mBtnEnsure.setOnClickListener(v -> dialog.dismiss());

            layout.findViewById(R.id.ll_dialog).setOnClickListener(v -> dialog.dismiss());

            Window window = dialog.getWindow();
            // Raw pixel padding of 30 on the sides and top and 40 at the bottom.
            window.getDecorView().setPadding(30, 30, 30, 40);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Full screen width, with height wrapping the rows.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(layout);
            // Touching outside the window also cancels the dialog.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;

        }


    }
}
