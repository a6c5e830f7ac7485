/*
 * Binds one row per staff entry of a returned dish in item_return_people: the staff name, the
 * return time formatted by TimeUtil.timedate, the returned count text and a fixed portion unit.
 */
package net.britevel.app.v6.returnfood.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.TimeUtil;
import net.britevel.app.v6.returnfood.entity.ReturnCase;
import net.britevel.app.widget.AdaptionSizeTextView;

public class ReturnDetailAdapter extends BaseQuickAdapter<ReturnCase, BaseViewHolder> {
    public ReturnDetailAdapter(List<ReturnCase> data) {
        super(R.layout.item_return_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnCase item) {
        ((TextView)helper.getView(R.id.tv_people_name)).setText(item.getStaffName());//人员姓名
        ((TextView)helper.getView(R.id.tv_people_time)).setText(TimeUtil.timedate(item.getTime() + ""));//退菜时间
        ((AdaptionSizeTextView)helper.getView(R.id.tv_people_number)).setText(item.getTotalNum());//数量
        ((AdaptionSizeTextView)helper.getView(R.id.txv_origial_unit)).setText("份");
    }
}
