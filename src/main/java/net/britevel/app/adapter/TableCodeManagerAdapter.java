/*
 * Shows a flat list of tables in which any entry with no table name acts as an area header and the
 * others act as table rows. getItemViewType sorts each entry into one of two view types from its
 * table name, onCreateViewHolder inflates the header or row layout for that type, and
 * onBindViewHolder fills the view according to the holder class. A tap on a row's check text or
 * scan icon goes to the listener along with the row position. The list is kept as the same object
 * the caller passed in, so its order decides where the headers appear.
 */
package net.britevel.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.bean.TableBean;
import net.britevel.app.utils.StringUtil;

public class TableCodeManagerAdapter extends RecyclerView.Adapter {

    /**
     * Holds headers and tables in display order; a header is simply an entry whose table name is
     * null or empty.
     */
    private List<TableBean> tableList;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }

    public TableCodeManagerAdapter(List<TableBean> tableList, OnItemClickListener onItemClickListener){
        this.tableList = tableList;

        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Type 0 comes from getItemViewType for entries with a null or empty table name, so these
        // get the area title layout.
        if (viewType == 0) {
            itemView = View.inflate(parent.getContext(), R.layout.item_table_code_title, null);
            return new TitleHolder(itemView);
        } else {
            itemView = View.inflate(parent.getContext(), R.layout.item_table_code, null);
            return new TableCodeHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The branch is chosen by holder class rather than view type, which works because
        // onCreateViewHolder maps type 0 to TitleHolder and every other type to TableCodeHolder.
        if(holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.title.setText(tableList.get(position).getAreaName());
        }
        else {
            TableCodeHolder tableHolder = (TableCodeHolder) holder;
            // For example, table name "A1" with normal seat count 4 is shown as "A1 (4人桌)".
            tableHolder.tv_code_name.setText(tableList.get(position).getTableName()+" ("+tableList.get(position).getNormalSeat()+"人桌)");
            tableHolder.tv_code_num.setText(tableList.get(position).getCount());

            // Both tap targets pass the same position, which was captured when the row was bound,
            // so the listener must use the view argument to tell a check tap from a scan tap.
            tableHolder.tv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view,position);
                }
            });

            tableHolder.img_scan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view,position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for a header entry and 1 for a table entry.
        return StringUtil.isNullOrEmyty(tableList.get(position).getTableName()) ? 0:1;
    }

    @Override
    public int getItemCount() {
        return tableList.size();
    }

    /**
     * Caches the row's views so binding does not have to look them up again.
     */
    private class TableCodeHolder extends RecyclerView.ViewHolder{
        private TextView tv_code_name ;
        private TextView tv_code_num;

        private ImageView img_scan;

        private TextView tv_check;

        private View rootView;

        public TableCodeHolder(View rootView) {
            super(rootView);
            tv_code_name = (TextView) rootView.findViewById(R.id.tv_code_name);
            tv_code_num = (TextView) rootView.findViewById(R.id.tv_code_num);
            img_scan = (ImageView) rootView.findViewById(R.id.img_scan);
            tv_check = (TextView) rootView.findViewById(R.id.tv_check);

            this.rootView = rootView;
        }
    }

    /**
     * Holds the single text view that shows the area name of a header entry.
     */
    private class TitleHolder extends RecyclerView.ViewHolder{
        private TextView title;
        public TitleHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_area);
        }
    }
}
