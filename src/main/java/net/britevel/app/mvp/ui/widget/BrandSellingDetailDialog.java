/*
 * Shows a titled, centred dialog whose list has one row per DetailEntity, each row filling five
 * text views. Builder.create inflates the shared list layout, sets the title, attaches the adapter
 * and wires two dismiss handlers. It then sizes the window and returns the dialog without showing
 * it, so the caller must call show().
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

public class BrandSellingDetailDialog extends Dialog {

    public BrandSellingDetailDialog(@NonNull Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    /**
     * Binds each DetailEntity to item_dialog_selling; the list is the caller's own list as passed
     * to create.
     */
    private static class DialogListAdapter extends BaseQuickAdapter<DetailEntity, BaseViewHolder> {

        public DialogListAdapter(@Nullable List<DetailEntity> data) {
            super(R.layout.item_dialog_selling, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DetailEntity item) {
            // The last field gets a literal "%" appended, so a single average of 12.5 shows as
            // "12.5%".
            helper.setText(R.id.tv_turnover_proportion, item.getTitle())
                    .setText(R.id.tv_turnover_real_price, item.getAmount())
                    .setText(R.id.tv_turnover_order_num, item.getTurnover())
                    .setText(R.id.tv_turnover_person_num, item.getOrderNum())
                    .setText(R.id.tv_turnover_original_price, item.getSingleAverage() + "%");
        }
    }

    /**
     * Each create call overwrites the view fields, so one Builder can produce several dialogs, but
     * its fields only point at the latest one.
     */
    public static class Builder{

        private Context context;
        private TextView mTxvTitle;
        private RecyclerView mRecyclerView;
        private ImageView mBtnEnsure;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The view lookups assume dialog_common_list contains txv_title, recyclerView, btn_ensure
         * and ll_dialog; a missing id gives a null view and the next call on it throws.
         */
        public BrandSellingDetailDialog create(@NonNull String titleName, @NonNull List<DetailEntity> data) {

            BrandSellingDetailDialog dialog = new BrandSellingDetailDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common_list, null);
            mTxvTitle = layout.findViewById(R.id.txv_title);
            mTxvTitle.setText(titleName);

            mRecyclerView = layout.findViewById(R.id.recyclerView);
            ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(context));
            DialogListAdapter adapter = new DialogListAdapter(data);

            mRecyclerView.setAdapter(adapter);

            mBtnEnsure = layout.findViewById(R.id.btn_ensure);
            // Both the ensure button and a tap on the ll_dialog container close the dialog.
            mBtnEnsure.setOnClickListener(v -> {
                dialog.dismiss();
            });

            layout.findViewById(R.id.ll_dialog).setOnClickListener(v -> {
                dialog.dismiss();
            });

            Window window = dialog.getWindow();
            // Insets the content 30 px on three sides and 40 px at the bottom; the values are raw
            // pixels, not dp.
            window.getDecorView().setPadding(30, 30, 30, 40);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Full screen width, with height following the content, so a short list gives a short
            // dialog.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(layout);
            // A tap outside the window also cancels, in addition to the two click handlers above.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;

        }


    }
}
