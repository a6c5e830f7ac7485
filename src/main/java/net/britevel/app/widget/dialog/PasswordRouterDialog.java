/*
 * Builds a centered, wrap-content password dialog from the dialog_password_router layout with
 * cancel and confirm buttons and an edit field. Callers set button texts and listeners on the
 * Builder, call create(), and read the entered text with getPswContent(), usually from the confirm
 * listener. create() inflates the layout, keeps the edit field on the Builder and applies only
 * non-empty texts and non-null listeners. Reading the text therefore depends on create() having
 * run, and it reads the field of the most recently created dialog.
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

public class PasswordRouterDialog extends Dialog {

    /**
     * Styled with R.style.CustomDialogStyle; Builder.create() constructs it.
     */
    public PasswordRouterDialog(Context context) {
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
         * Each call inflates a fresh layout and replaces the stored buttons and edit field.
         */
        public PasswordRouterDialog create() {

            final PasswordRouterDialog dialog = new PasswordRouterDialog(context);

            // inflate the layout
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.dialog_password_router, null);

            leftButton = (Button) layout.findViewById(R.id.btn_cancle);
            rightButton = (Button) layout.findViewById(R.id.btn_ensure);

            edtPassword = (EditText) layout.findViewById(R.id.edt_password);

            // Null or empty text keeps the layout's default label.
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
            // Cleared decor padding lets the layout fill the window edge to edge.
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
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
         * Null before create().
         */
        public EditText getEdtPassword() {
            return edtPassword;
        }

        /**
         * Precondition: create() has run, or edtPassword is still null. The current text is passed
         * through the app's valueOfNoNull helper.
         */
        public String getPswContent() {
            return net.britevel.app.utils.TextUtils.valueOfNoNull(edtPassword.getText());
        }

        /**
         * Stored for the next create() only.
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
