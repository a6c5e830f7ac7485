/*
 * Shows each key-value pair of a quick-pay record as one row, with the key in the name view and
 * the value beside it.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.BaseKeyValue;

public class FastPayInfoDetailAdapter extends BaseQuickAdapter<BaseKeyValue, BaseViewHolder> {

    public FastPayInfoDetailAdapter(@Nullable List<BaseKeyValue> data) {
        super(R.layout.item_fast_pay_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseKeyValue item) {
        TextView txvName = helper.getView(R.id.txv_name);
        TextView txvNameCode = helper.getView(R.id.txv_name_code);
        // Both are passed to setText directly, so any value, including null, goes to the views
        // unchanged.
        txvName.setText(item.getKey());
        txvNameCode.setText(item.getValue());
    }
}
