/*
 * Turns a String-to-String map into a two-column key/value list inside a titled, centred dialog.
 * Builder.create copies each map entry into a BaseKeyValue, shows "--" for a null or empty value,
 * and binds the list to a simple adapter. It then wires dismiss on the ensure button and the
 * container, sizes the window and returns the dialog without showing it. Rows appear in the map's
 * iteration order.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.BaseKeyValue;
import net.britevel.app.utils.TextUtils;

public class CommonListDialog extends Dialog{

    public CommonListDialog(@NonNull Context context) {
        // Uses the custom_dialog style rather than the CustomDialogStyle used by the DetailEntity
        // dialogs.
        super(context, R.style.custom_dialog);
    }

    /**
     * Each row puts the key in tv_left_content and the value in tv_right_content of
     * item_common_list.
     */
    private static class DialogListAdapter extends BaseQuickAdapter<BaseKeyValue, BaseViewHolder> {

        public DialogListAdapter(@Nullable List<BaseKeyValue> data) {
            super(R.layout.item_common_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BaseKeyValue item) {
            ((TextView)helper.getView(R.id.tv_left_content)).setText(item.getKey());
            ((TextView)helper.getView(R.id.tv_right_content)).setText(item.getValue());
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
         * The map is read once here; later changes to it are not reflected in the dialog.
         */
        public CommonListDialog create(@NonNull String titleName, @NonNull Map<String, String> map) {

            CommonListDialog dialog = new CommonListDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common_list, null);
            mTxvTitle = layout.findViewById(R.id.txv_title);
            mTxvTitle.setText(titleName);

            mRecyclerView = layout.findViewById(R.id.recyclerView);
            // Sets a plain vertical LinearLayoutManager directly, with no other RecyclerView
            // configuration.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            List<BaseKeyValue> list = new ArrayList<>();
            // Row order is the map's iteration order: a LinkedHashMap keeps insertion order, a
            // HashMap has no defined order.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                BaseKeyValue baseKeyValue = new BaseKeyValue();
                // A null key throws here, because toString is called on it.
                baseKeyValue.setKey(entry.getKey().toString());
                // Null, empty or otherwise TextUtils-empty values become "--", so {"Phone": ""}
                // shows as "Phone  --" instead of a blank cell.
                if (entry.getValue() == null || TextUtils.isEmpty(entry.getValue().toString()))
                    baseKeyValue.setValue("--");
                else
                    baseKeyValue.setValue(entry.getValue().toString());
                list.add(baseKeyValue);
            }

            DialogListAdapter adapter = new DialogListAdapter(list);

            mRecyclerView.setAdapter(adapter);

            mBtnEnsure = layout.findViewById(R.id.btn_ensure);
            // The ensure button and a tap on the ll_dialog container both just dismiss; no result
            // goes back to the caller.
            mBtnEnsure.setOnClickListener(v -> {
                dialog.dismiss();
            });

            layout.findViewById(R.id.ll_dialog).setOnClickListener(v -> {
                dialog.dismiss();
            });

            Window window = dialog.getWindow();
            // Pads the decor view by raw pixels, 30 on three sides and 40 at the bottom, before
            // the layout parameters are set.
            window.getDecorView().setPadding(30, 30, 30, 40);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Full width and content height, so the dialog grows with the number of map entries.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(layout);
            // Touching outside the window cancels as well.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;

        }


    }
}
