/*
 * Feeds an ExpandableListView with a two-level list. Each CategoryDetail is a group row, and the
 * entries in its getCategoryDetailItem list are that group's child rows. Counts, lookups and views
 * all index the same list, so group and child positions must stay valid for it while it is shown.
 * Group and child rows share one ViewHolder class, each kind filling only its own fields, and
 * reuse inflated rows through the view tag. Group rows pick an icon by type and an up or down
 * arrow by expansion state. Child rows always use the second type icon and report as not
 * selectable.
 */
package net.britevel.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import net.britevel.app.R;
import net.britevel.app.entiy.CategoryDetail;
import net.britevel.app.entiy.CategoryDetailItem;
import net.britevel.app.utils.CommonUtil;
import net.britevel.app.utils.LogEx;
import net.britevel.app.utils.NumberFormatUtils;
import net.britevel.app.widget.AdaptionSizeTextView;

public class CategroyDetailItemAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private ArrayList<CategoryDetail> mCategoryDetails;

	public CategroyDetailItemAdapter(Context context, ArrayList<CategoryDetail> categoryDetails) {
		mContext = context;
		mCategoryDetails = categoryDetails;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the item at childPosition within the group's list. The cast only narrows the
		// declared type.
		return (CategoryDetailItem)mCategoryDetails.get(groupPosition).getCategoryDetailItem().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are just positions. Since hasStableIds returns false, the list does not rely on them
		// staying the same across data changes.
		return childPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ViewHolder holder;
		// When no row is offered for reuse, the child layout is inflated and its views are cached
		// in a holder stored as the tag. Otherwise the holder is read back from the tag.
		if(rowView == null){
			holder = new ViewHolder();

			LayoutInflater inflater = LayoutInflater.from(mContext);
			rowView = inflater.inflate(R.layout.item_categroy_child_item, parent,false);

			holder.itemType = (ImageView) rowView.findViewById(R.id.item_type);
			holder.itemNameChild = (AdaptionSizeTextView) rowView.findViewById(R.id.item_name_child);
			holder.itemOriginalpriceChild = (TextView) rowView.findViewById(R.id.item_originalprice_child);
			holder.itemRealpricepriceChild = (TextView) rowView.findViewById(R.id.item_realpriceprice_child);
			rowView.setTag(holder);
		}else {
			holder = (ViewHolder) rowView.getTag();
		}
		CategoryDetailItem item = (CategoryDetailItem) mCategoryDetails.get(groupPosition).getCategoryDetailItem().get(childPosition);
		holder.itemNameChild.setText(item.getName());
		holder.itemNameChild.setCutNum(2);
		// Visibility and icon are set on every bind, so a reused row always shows the second type
		// icon.
		holder.itemType.setVisibility(View.VISIBLE);
		holder.itemType.setImageResource(R.drawable.img_categroy_type2);
		
		// Child prices are formatted with CommonUtil.DecimalFormat, while group prices use
		// NumberFormatUtils.getPrice.
		holder.itemOriginalpriceChild.setText(CommonUtil.DecimalFormat(item.getOriginalPrice()));
		holder.itemRealpricepriceChild.setText(CommonUtil.DecimalFormat(item.getRealPrice()));
		
		return rowView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws if groupPosition is out of range or if the group's item list is null.
		return mCategoryDetails.get(groupPosition).getCategoryDetailItem().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return (CategoryDetail)mCategoryDetails.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return mCategoryDetails.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ViewHolder holder;
		// The same inflate-or-reuse pattern as the child rows, using the parent layout. Here the
		// group fields of the shared holder are filled.
		if(rowView == null){
			holder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(mContext);
			rowView = inflater.inflate(R.layout.item_categroy_parent_item, parent, false);

			holder.itemType = (ImageView) rowView.findViewById(R.id.item_type);
			holder.itemIv = (ImageView) rowView.findViewById(R.id.item_iv);
			holder.itemName = (AdaptionSizeTextView) rowView.findViewById(R.id.item_name);
			holder.itemOriginalprice = (TextView) rowView.findViewById(R.id.item_originalprice);
			holder.itemRealpriceprice = (TextView) rowView.findViewById(R.id.item_realpriceprice);
			holder.itemView = rowView.findViewById(R.id.item_view);
			rowView.setTag(holder);
		}else {
			holder = (ViewHolder) rowView.getTag();
		}
		
		// Any exception while filling the row is logged at debug level and the row is still
		// returned, possibly with only some views updated.
		try {
			CategoryDetail item = mCategoryDetails.get(groupPosition);
			holder.itemName.setText(item.getName());
			holder.itemName.setCutNum(2);
			holder.itemOriginalprice.setText(NumberFormatUtils.getPrice(item.getOriginalPrice()));
			holder.itemRealpriceprice.setText(NumberFormatUtils.getPrice(item.getRealPrice()));
			
			// Type 1 shows the arrow and item_view. Type 2 hides the arrow but keeps its space
			// (INVISIBLE) and removes item_view from the layout (GONE). Other types keep whatever
			// a reused row had.
			if (item.getType() == 1) { // 类别
				holder.itemType.setImageResource(R.drawable.img_categroy_type1);
				holder.itemIv.setVisibility(View.VISIBLE);
				holder.itemView.setVisibility(View.VISIBLE);
			} else if (item.getType() == 2) { // 菜名
				holder.itemType.setImageResource(R.drawable.img_categroy_type2);
				holder.itemIv.setVisibility(View.INVISIBLE);
				holder.itemView.setVisibility(View.GONE);
			}

			// The arrow follows the expansion state the list passes in: up when the group is
			// expanded, down when it is collapsed.
			if (isExpanded) {
				holder.itemIv.setImageResource(R.drawable.img_categroy_up);
			} else {// Collapsed
				holder.itemIv.setImageResource(R.drawable.img_categroy_down);
			}
		} catch (Exception e) {
			LogEx.d("opp", e.toString());
		}

		return rowView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Because every child reports as not selectable, the list treats child rows as disabled
		// for clicks.
		return false;
	}
	
	/**
	 * One holder type serves both row kinds. A group row sets only the group fields and a child
	 * row only the child fields, so the other set stays null.
	 */
	private class ViewHolder {
		// group
		ImageView itemType, itemIv;
		AdaptionSizeTextView itemName;
		TextView itemOriginalprice;
		TextView itemRealpriceprice;
		View itemView;
		// child
		AdaptionSizeTextView itemNameChild;
		TextView itemOriginalpriceChild;
		TextView itemRealpricepriceChild;

	}
}
