/*
 * Builds a centered, wrap-content dialog from the dialog_change_device_name layout, holding a
 * cancel button, a confirm button and one edit field. Callers configure button texts and listeners
 * on the Builder, call create(), and later read the typed text through getPswContent(). create()
 * inflates the layout, stores the edit field on the Builder and applies only non-empty texts and
 * non-null listeners. Reading the field therefore needs create() to have run first, and it always
 * reads the field of the latest created dialog.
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
import android.widget.EditText;

import net.britevel.app.R;

public class ChangeDeviceNameDialog extends Dialog {

    /**
     * Styled with R.style.CustomDialogStyle; instances come from Builder.create().
     */
    public ChangeDeviceNameDialog(Context context) {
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

        private EditText edtPassword;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call inflates a new layout and replaces the stored buttons and edit field, so
         * getPswContent() then reads from the newest dialog.
         */
        public ChangeDeviceNameDialog create() {

            final ChangeDeviceNameDialog dialog = new ChangeDeviceNameDialog(context);

            // inflate the layout
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.dialog_change_device_name, null);

            leftButton = (Button) layout.findViewById(R.id.btn_cancle);
            rightButton = (Button) layout.findViewById(R.id.btn_ensure);

            edtPassword = (EditText) layout.findViewById(R.id.edt_password);

            // Null or empty text keeps the layout's own label.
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
            // Removing decor padding keeps the layout flush with the window.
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

        public EditText getEdtPassword() {
            return edtPassword;
        }

        /**
         * Precondition: create() must have run, because edtPassword is only assigned there. The
         * field's current text goes through the app's valueOfNoNull helper.
         */
        public String getPswContent() {
            return net.britevel.app.utils.TextUtils.valueOfNoNull(edtPassword.getText());
        }

        /**
         * Applied only by a later create(), not to an existing dialog.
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
