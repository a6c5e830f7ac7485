/*
 * Shows a cancelable dialog, styled to enter from the bottom, with a ListView of strings taken
 * from the caller's layout. The constructor must run first: it builds the dialog, sizes its window
 * to full width and content height, and binds the inner adapter to the list. addItems replaces the
 * shared item list and addItem appends to it, and each then makes the adapter redraw. getItem and
 * the adapter read that same list by position, and show re-shows the dialog.
 */
package net.britevel.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.britevel.app.R;

public class AlertDialog {

    private Context context;
    private Dialog dialog;
    private ListView listView;
    private DialogAdapter dialogAdapter;
    private ArrayList<String> itemList;

    /**
     * The layout must contain a ListView with id listView, because the adapter is attached to it
     * here; gravity sets where the window sits on screen.
     */
    public AlertDialog(Context context, View layout, int gravity) {
        this.context = context;

        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new Dialog(context, R.style.AlertDialogEnterFromBottomStyle);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(gravity);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // MATCH_PARENT by WRAP_CONTENT makes the dialog span the screen width while its height
        // follows the list rows.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        itemList = new ArrayList<>();
        listView = (ListView) layout.findViewById(R.id.listView);
        dialogAdapter = new DialogAdapter();
        listView.setAdapter(dialogAdapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * Clears first, so calling it with {"A","B"} after {"X"} leaves exactly A and B; a null array
     * throws in the for-each.
     */
    public void addItems(String[] items) {
        itemList.clear();
        for (String str : items) {
            itemList.add(str);
        }
        dialogAdapter.notifyDataSetChanged();
    }

    public void addItem(String item) {
        itemList.add(item);
        dialogAdapter.notifyDataSetChanged();
    }

    /**
     * Positions match the rows shown, so a click listener's position can be passed straight in; an
     * out-of-range index throws.
     */
    public String getItem(int location) {
        return itemList.get(location);
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }

    public void dissmiss() {
        dialog.dismiss();
    }

    private final class DialogAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int i) {
            return itemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row for each call and fills tv_item from the list entry at position
            // i.
            view = LayoutInflater.from(context).inflate(R.layout.item_popwidow, null);
            TextView name = (TextView) view.findViewById(R.id.tv_item);
            name.setText(itemList.get(i));
            return view;
        }
    }
}
