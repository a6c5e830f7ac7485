/*
 * Shows each member level as a tag in item_popup_screen. Tapping a tag toggles both the view's
 * selected state and the entity's selected flag, so the selection lives in the list data, survives
 * view recycling and can be read back from the list.
 */
package net.britevel.app.v4.memberlist.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.v4.memberlist.entity.MemberLevelEntity;

public class MemberCardAdapter extends BaseQuickAdapter<MemberLevelEntity, BaseViewHolder> {

    public MemberCardAdapter(@Nullable List<MemberLevelEntity> data) {
        super(R.layout.item_popup_screen, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MemberLevelEntity item) {
        final TextView txvCard = helper.getView(R.id.item_card);
        txvCard.setText(item.getMemberLevel());
        // Views are recycled, so the selected look must be restored from the entity on every bind.
        txvCard.setSelected(item.isSelected());

        txvCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view state can stand in for the entity flag here because convert has just
                // copied the flag onto the view.
                if (txvCard.isSelected()) {
                    txvCard.setSelected(false);
                    item.setSelected(false);
                } else {
                    txvCard.setSelected(true);
                    item.setSelected(true);
                }
            }
        });
    }
}
