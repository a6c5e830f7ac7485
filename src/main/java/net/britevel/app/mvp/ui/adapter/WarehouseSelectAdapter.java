/*
 * Lists warehouses by name and shows the ivSelectedImg mark only on entries whose isSelect is
 * true. Otherwise setGone sets the mark to GONE, so unselected rows take no space for it.
 */
package net.britevel.app.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.mvp.model.entity.WarehouseEntity;

/**
 * 选择仓库
 */

public class WarehouseSelectAdapter extends BaseQuickAdapter<WarehouseEntity,BaseViewHolder> {

    public WarehouseSelectAdapter(@Nullable List<WarehouseEntity> data) {
        super(R.layout.item_warehouse, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseEntity item) {
        helper.setText(R.id.cate_two_name,item.getName());

        helper.setGone(R.id.ivSelectedImg,item.isSelect());
    }
}
