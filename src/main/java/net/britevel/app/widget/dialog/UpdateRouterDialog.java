/*
 * Builds a centered, wrap-content update dialog from the dialog_update_router layout with cancel
 * and confirm buttons and a text view. Callers set the text view's content, button texts and
 * listeners on the Builder, then call create(). create() inflates the layout, writes content into
 * the txv_version view and applies only non-empty strings and non-null listeners. Values set after
 * create() do not reach a dialog that already exists.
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

public class UpdateRouterDialog extends Dialog {

    /**
     * Uses R.style.CustomDialogStyle; the Builder constructs it.
     */
    public UpdateRouterDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    public static class Builder {
        private Context context;

        private Button leftButton;
        private Button rightButton;

        private String left;
        private String right;
        private String content;

        private View.OnClickListener leftOCL;
        private View.OnClickListener rightOCL;

        private TextView txvContent;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call inflates a fresh layout, so one Builder can produce several dialogs with the
         * same settings.
         */
        public UpdateRouterDialog create() {

            final UpdateRouterDialog dialog = new UpdateRouterDialog(context);

            // inflate the layout
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.dialog_update_router, null);

            leftButton = (Button) layout.findViewById(R.id.btn_cancle);
            rightButton = (Button) layout.findViewById(R.id.btn_ensure);

            txvContent = (TextView) layout.findViewById(R.id.txv_version);

            // Null or empty content keeps the text the layout defines for the view.
            if (!TextUtils.isEmpty(content)) {
                txvContent.setText(content);
            }

            // Null or empty text leaves the button's layout label.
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
            // Cleared decor padding keeps the layout from being inset.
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

        public String getContent() {
            return content;
        }

        /**
         * Returns void, so it cannot be chained. It must be called before create() for the text to
         * appear.
         */
        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Read only by the next create() call.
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
