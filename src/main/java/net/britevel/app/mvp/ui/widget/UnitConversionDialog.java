/*
 * Shows the units as a single-choice list with select checked. A tap closes the dialog and reports
 * the tapped position in units, while the cancel button closes it with no report.
 */
package net.britevel.app.mvp.ui.widget;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

/**
 * 单选列表对话框：列出单位，初始选中 select，点选一项后关闭并把其下标交给监听。
 */
public class UnitConversionDialog {

    public interface OnUnitSelectListener {
        void onUnitSelect(int index);
    }

    public static AlertDialog show(Context context, String title, int select, List<String> units,
                                   final OnUnitSelectListener listener) {
        CharSequence[] items = units.toArray(new CharSequence[0]);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, select, (d, which) -> {
                    // Dismissed before the callback, so one tap both closes the dialog and reports
                    // the choice.
                    d.dismiss();
                    if (listener != null) {
                        listener.onUnitSelect(which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        return dialog;
    }
}
