/*
 * A loading dialog built entirely in code: a vertical, centred LinearLayout on a white rounded
 * background holds an indeterminate ProgressBar and a message TextView. The title bar is removed
 * before the content is set. The window's own background is made transparent so only the rounded
 * panel shows.
 */
package net.britevel.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求时的加载框：圆形进度条和“加载中...”文字，界面在代码中构建。
 */
public class SweetAlertDialog extends Dialog {

    public SweetAlertDialog(Context context) {
        super(context);
        // Must come before setContentView; a window feature requested after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close it; the back key still can.
        setCanceledOnTouchOutside(false);

        int padding = dp(context, 20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 8));
        content.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        content.addView(progressBar);

        TextView message = new TextView(context);
        message.setText("加载中...");
        message.setTextColor(Color.DKGRAY);
        message.setPadding(0, dp(context, 10), 0, 0);
        content.addView(message);

        setContentView(content);
        // Guards against a dialog without a window before clearing its default background.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Converts dp to pixels and truncates: 20 dp at density 1.5 gives 30 px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
