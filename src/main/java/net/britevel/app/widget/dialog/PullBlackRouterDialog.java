/*
 * Builds a centered, wrap-content dialog from the dialog_pul_black_router layout with cancel and
 * confirm buttons and a content text view. Callers set button texts and listeners on the Builder,
 * then call create(). create() inflates the layout, finds the text view and applies only non-empty
 * texts and non-null listeners. The text view is exposed through getTxvContent() so callers can
 * change its text after create(). Before create() runs, the getter returns null.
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
import android.widget.TextView;

import net.britevel.app.R;

public class PullBlackRouterDialog extends Dialog {

    /**
     * Uses R.style.CustomDialogStyle; built through the Builder.
     */
    public PullBlackRouterDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    public static class Builder {
        private Context context;

        private Button leftButton;
        private Button rightButton;

        private String left;
        private String right;

        private TextView txvContent;

        private View.OnClickListener leftOCL;
        private View.OnClickListener rightOCL;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call inflates a new layout and overwrites txvContent, so getTxvContent() then
         * returns the newest dialog's view.
         */
        public PullBlackRouterDialog create() {

            final PullBlackRouterDialog dialog = new PullBlackRouterDialog(context);

            // inflate the layout
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.dialog_pul_black_router, null);

            leftButton = (Button) layout.findViewById(R.id.btn_cancle);
            rightButton = (Button) layout.findViewById(R.id.btn_ensure);

            txvContent = (TextView) layout.findViewById(R.id.txvContent);

            // Null or empty text keeps the layout's label.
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
            // Removing decor padding keeps the layout from being inset.
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);

            dialog.setContentView(layout);
            // Touching outside the window cancels the dialog.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /**
         * Null until create() has run.
         */
        public TextView getTxvContent() {
            return txvContent;
        }

        /**
         * Only swaps the Builder's reference; create() replaces it again with the inflated view.
         */
        public void setTxvContent(TextView txvContent) {
            this.txvContent = txvContent;
        }

        /**
         * Only a later create() applies this listener.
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
