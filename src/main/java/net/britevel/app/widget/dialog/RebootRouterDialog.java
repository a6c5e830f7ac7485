/*
 * Builds a centered, wrap-content dialog from the dialog_reboot_router layout with a cancel and a
 * confirm button. Callers set button texts and listeners on the Builder, then call create().
 * create() inflates the layout, applies only non-empty texts and non-null listeners, sizes and
 * centers the window, and returns the dialog without showing it. Showing and dismissing the dialog
 * are left to the caller and the listeners.
 */
package net.britevel.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import net.britevel.app.R;

public class RebootRouterDialog extends Dialog {

    /**
     * Styled with R.style.CustomDialogStyle; constructed by create().
     */
    public RebootRouterDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    public static class Builder {
        private Context context;

        private Button leftButton;
        private Button rightButton;

        private String left;
        private String right;

        private View.OnClickListener leftOCL;
        private View.OnClickListener rightOCL;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Every call yields a separate dialog built from the current Builder settings.
         */
        public RebootRouterDialog create() {

            final RebootRouterDialog dialog = new RebootRouterDialog(context);

            // inflate the layout
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.dialog_reboot_router, null);

            leftButton = (Button) layout.findViewById(R.id.btn_cancle);
            rightButton = (Button) layout.findViewById(R.id.btn_ensure);

            // Null or empty text leaves the layout's own label.
            if (!TextUtils.isEmpty(left)) {
                leftButton.setText(left);
            }

            if (!TextUtils.isEmpty(right)) {
                rightButton.setText(right);
            }

            // A null listener leaves the button with no listener set here.
            if (leftOCL != null) {
                leftButton.setOnClickListener(leftOCL);
            }

            if (rightOCL != null) {
                rightButton.setOnClickListener(rightOCL);
            }

            Window window = dialog.getWindow();
            // Zero decor padding keeps the layout flush with the window.
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            // Wrap-content sizing makes the window match the layout's measured size.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);

            dialog.setContentView(layout);
            // A touch outside the window cancels the dialog.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /**
         * Must be set before create() to take effect.
         */
        public Builder setLeftOnClick(View.OnClickListener leftOCL) {
            this.leftOCL = leftOCL;
            return this;
        }

        public Builder setLeftText(String left) {
            this.left = left;
            return this;
        }

        public Builder setRightOnClick(View.OnClickListener rightOCL) {
            this.rightOCL = rightOCL;
            return this;
        }

        public Builder setRightText(String right) {
            this.right = right;
            return this;
        }
    }
}
