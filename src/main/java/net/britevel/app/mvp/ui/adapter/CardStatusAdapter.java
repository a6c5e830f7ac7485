/*
 * Lists physical card statuses as a single-choice set that can also be emptied. Rows are compared
 * with the selected item by status id. Tapping a row selects it, or clears the choice if it was
 * already selected, and then redraws every row. type decides whether a row shows the status name
 * or the operation status name.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.PhysicalCardStatus;
import net.britevel.app.utils.TextUtils;

public class CardStatusAdapter extends BaseQuickAdapter<PhysicalCardStatus, BaseViewHolder> {

    /**
     * null means nothing is chosen. Because matching goes by id, a different instance with the
     * same status id still counts as selected.
     */
    private PhysicalCardStatus selectedItem = null;
    private int type = 0; //  0：显示卡状态名称  其他：显示操作状态名称

    public CardStatusAdapter(@Nullable List<PhysicalCardStatus> data) {
        super(R.layout.item_card_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhysicalCardStatus item) {
        TextView txvStatus = helper.getView(R.id.txv_card_type);
        String id = TextUtils.valueOfNoNull(item.getCardStatusId());
        boolean isSelected = false;
        if (selectedItem != null) {
            String selectedId = TextUtils.valueOfNoNull(selectedItem.getCardStatusId());
            isSelected = id.equals(selectedId);
        }

        if (isSelected) {
            txvStatus.setSelected(true);
        } else {
            txvStatus.setSelected(false);
        }

        if (type == 0) {
            txvStatus.setText(item.getCardStatusName());
        } else {
            txvStatus.setText(item.getCardOperateStatusName());
        }

        // Taps on the outer row are forwarded to the text view, so both go through the same toggle
        // logic.
        helper.getView(R.id.ll_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txvStatus.performClick();
            }
        });

        txvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is checked again at tap time because another row may have changed
                // selectedItem since this row was bound.
                boolean selected = false;
                if (selectedItem != null) {
                    String selectedId = TextUtils.valueOfNoNull(selectedItem.getCardStatusId());
                    selected = id.equals(selectedId);
                }

                if (selected) {
                    selectedItem = null;
                } else {
                    selectedItem = item;
                }
                // A full refresh is needed so the row that was selected before also loses its
                // selected state.
                notifyDataSetChanged();
            }
        });
    }

    public PhysicalCardStatus getSelectedItem() {
        return selectedItem;
    }

    /**
     * Only stores the item; call notifyDataSetChanged for the highlight to follow.
     */
    public void setSelectedItem(PhysicalCardStatus selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
