/*
 * Lists QR codes in R.layout.item_code_manager rows. Each row shows the code's bitmap, its
 * creation time, and a bold title built from the code's type and, when showTitle is set, its order
 * type. The save and release buttons both report taps to the same OnItemClickListener with the row
 * position. The listener tells the two apart by the view it receives. The list and the listener
 * are stored exactly as passed to the constructor.
 */
package net.britevel.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.britevel.app.R;
import net.britevel.app.bean.CodeBean;
import net.britevel.app.utils.TimeUtil;

public class CodeManagerAdapter extends RecyclerView.Adapter {
    private List<CodeBean.Data> codeBean;
    private OnItemClickListener onItemClickListener;
    boolean showTitle;//标题是否带上先付后吃/先吃后付

    /**
     * The listener must not be null, because both click handlers call it directly.
     */
    public CodeManagerAdapter(List<CodeBean.Data> codeBean, OnItemClickListener onItemClickListener,boolean showTitle) {
        this.codeBean = codeBean;
        this.onItemClickListener = onItemClickListener;
        this.showTitle=showTitle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout attributes on the row's root element are
        // not applied from XML.
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_code_manager, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.img_code.setImageBitmap(codeBean.get(position).getQrCodeBitmap());
        viewHolder.tv_date.setText(TimeUtil.timesdate(codeBean.get(position).getCreateTime()));
        // Type 1 gives the merchant label "商家", and any other value gives the platform label "平台".
        String appName = codeBean.get(position).getType() == 1 ? "商家" : "平台";
        if (showTitle){
            // Order type 0 appends "-先付后吃" and any other value appends "-先吃后付". For example, type
            // 1 with order type 0 gives "商家-先付后吃".
            viewHolder.tv_title.setText(appName+(codeBean.get(position).getOrderType()==0?"-先付后吃":"-先吃后付"));
        }else {
            viewHolder.tv_title.setText(appName);
        }
        viewHolder.tv_title.getPaint().setFakeBoldText(true);
        // Both handlers are set again on every bind with this bind's position, so a reused row
        // reports its current item.
        viewHolder.tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v, position);
            }
        });
        viewHolder.tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v, position);
            }
        });
        viewHolder.tv_release.getPaint().setFakeBoldText(true);
        viewHolder.tv_save.getPaint().setFakeBoldText(true);
    }

    @Override
    public int getItemCount() {
        return codeBean.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_date;
        private TextView tv_save;
        private TextView tv_release;
        private ImageView img_code;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            img_code = (ImageView) itemView.findViewById(R.id.img_code);
            tv_save = (TextView) itemView.findViewById(R.id.tv_save);
            tv_release = (TextView) itemView.findViewById(R.id.tv_release);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
