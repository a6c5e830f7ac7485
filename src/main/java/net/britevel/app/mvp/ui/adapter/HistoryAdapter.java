/*
 * Binds a list of history strings into item_history rows, putting each string into txv_history
 * through TextUtils.valueOfNoNull; BaseQuickAdapter treats a null list as empty.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.TextUtils;

public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_history, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.txv_history, TextUtils.valueOfNoNull(item));
    }
}
