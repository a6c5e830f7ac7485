/*
 * Grid adapter for device filter categories. Entries whose parentId is blank are header rows (view
 * type 0) that span the full grid width. All other entries are selectable options (view type 1)
 * that fill one cell each. A selection is stored in each entity's selectd flag and flips when the
 * option name or its tick is tapped. The span lookup, the view type and the holder classes all
 * rely on that same parentId test.
 */
package net.britevel.app.v14.device.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.britevel.app.R;
import net.britevel.app.utils.TextUtils;
import net.britevel.app.v14.device.entity.DeviceFilterEntity;

/**
 * 描述：设备过滤器
 */
public class DeviceFilterAdapter extends BaseQuickAdapter<DeviceFilterEntity, BaseViewHolder> {

    private List<DeviceFilterEntity> filterList = new ArrayList<>();

    public DeviceFilterAdapter(@Nullable List<DeviceFilterEntity> data) {
        super(data);
        // Holds the same list the base adapter binds, so the indexes in getItemViewType match the
        // adapter positions.
        this.filterList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DeviceFilterEntity item) {
        // 注意：获取对象是BaseViewHolder
        if (holder instanceof CategoryOne) {
            CategoryOne one = (CategoryOne) holder;
            one.cateOneName.setText(item.getName());
            // Only the first header hides its divider line, so the list does not start with a line
            // above the first title.
            if (holder.getAdapterPosition() == 0) {
                one.viewTitleLine.setVisibility(View.GONE);
            }else {
                one.viewTitleLine.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof CategoryTwo) {
            final CategoryTwo categoryTwo = (CategoryTwo) holder;
            categoryTwo.cateTwoName.setText(item.getName());
            // INVISIBLE rather than GONE keeps the tick's space, so the name does not shift when
            // the selection changes.
            if (item.isSelectd()) categoryTwo.ivSelectedImg.setVisibility(View.VISIBLE);
            else categoryTwo.ivSelectedImg.setVisibility(View.INVISIBLE);
            categoryTwo.cateTwoName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle reads the tick's visibility, not the item flag; bind and click
                    // keep the two in step. Both listeners share this logic, so tapping either one
                    // toggles the option.
                    if (categoryTwo.ivSelectedImg.getVisibility() == View.VISIBLE) {
                        categoryTwo.ivSelectedImg.setVisibility(View.INVISIBLE);
                        item.setSelectd(false);
                    } else {
                        categoryTwo.ivSelectedImg.setVisibility(View.VISIBLE);
                        item.setSelectd(true);
                    }
                }
            });
            categoryTwo.ivSelectedImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (categoryTwo.ivSelectedImg.getVisibility() == View.VISIBLE) {
                        categoryTwo.ivSelectedImg.setVisibility(View.INVISIBLE);
                        item.setSelectd(false);
                    } else {
                        categoryTwo.ivSelectedImg.setVisibility(View.VISIBLE);
                        item.setSelectd(true);
                    }
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // A blank or whitespace-only parentId marks a header (0); any other value marks an option
        // (1).
        return TextUtils.isEmptyOrOnlyWhiteSpace(TextUtils.valueOfNoNull(filterList.get(position).getParentId())) ? 0 : 1;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The full-width headers work only with a GridLayoutManager; other layout managers get no
        // span lookup.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With a span count of 3, a header fills all 3 cells and each option fills 1,
                    // giving three options per row.
                    return (getItemViewType(position) == 1) ? 1 : gridManager.getSpanCount();
                }

            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 inflates the header layout and type 1 the option layout, matching
        // getItemViewType.
        switch (viewType) {
            case 0:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_type1, parent, false);
                holder = new CategoryOne(view1);
                break;
            case 1:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_type2, parent, false);
                holder = new CategoryTwo(view2);
                break;
        }
        return (BaseViewHolder) holder;
    }

    class CategoryOne extends BaseViewHolder {
        TextView cateOneName;
        View viewTitleLine;

        public CategoryOne(View itemView) {
            super(itemView);
            cateOneName = (TextView) itemView.findViewById(R.id.cate_one_name);
            viewTitleLine = itemView.findViewById(R.id.viewTitleLine);
        }
    }

    class CategoryTwo extends BaseViewHolder {
        TextView cateTwoName;
        LinearLayout cateTwo;
        ImageView ivSelectedImg;

        public CategoryTwo(View itemView) {
            super(itemView);
            cateTwoName = (TextView) itemView.findViewById(R.id.cate_two_name);
            cateTwo = (LinearLayout) itemView.findViewById(R.id.cate_two);
            ivSelectedImg = (ImageView) itemView.findViewById(R.id.ivSelectedImg);
        }
    }

}
