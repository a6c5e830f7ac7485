/*
 * Binds UserStaff rows into item_staff, showing the name, role and mobile through
 * TextUtils.valueOfNoNull, plus a running number.
 */
package net.britevel.app.mvp.ui.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.UserStaff;
import net.britevel.app.utils.TextUtils;

public class UserStaffAdapter extends BaseQuickAdapter<UserStaff, BaseViewHolder> {
    public UserStaffAdapter(List<UserStaff> staffList) {
        super(R.layout.item_staff, staffList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserStaff item) {
        // Adapter positions start at 0, so one is added to number rows from 1; the third row shows
        // 3.
        int position=helper.getAdapterPosition() + 1;

        helper.setText(R.id.item_staff_name, TextUtils.valueOfNoNull(item.getName()));
        helper.setText(R.id.item_staff_role, TextUtils.valueOfNoNull(item.getRoleName()));
        TextView role = helper.getView(R.id.item_staff_role);
        // The role text size is forced to 13sp on every bind, overriding whatever size the layout
        // gives.
        role.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        helper.setText(R.id.item_staff_tel, TextUtils.valueOfNoNull(item.getMobile()));
        helper.setText(R.id.item_staff_num, TextUtils.valueOfNoNull(position));
    }
}
