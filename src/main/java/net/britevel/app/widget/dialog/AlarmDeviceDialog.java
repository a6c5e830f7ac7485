/*
 * Builds a centered, wrap-content alarm dialog from the dialog_alarm layout, with two buttons and
 * two text views. Callers set button texts and click listeners on the Builder and then call
 * create(). create() inflates the layout, applies only non-empty texts and non-null listeners,
 * sizes the window and returns the dialog without showing it. The text views are found inside
 * create() and exposed through getters, so the getters return null until create() has run. The
 * setters for those views only replace the Builder's reference; they do not change the inflated
 * layout.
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

public class AlarmDeviceDialog extends Dialog {

    /**
     * Every instance uses R.style.CustomDialogStyle; create() builds the dialog through this
     * constructor.
     */
    public AlarmDeviceDialog(Context context) {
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

        private TextView txvNum;
        private TextView txvInfo;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call makes a new dialog and inflates a new layout. It overwrites the button and
         * text view references held by the Builder, so the getters then point at the latest
         * dialog's views.
         */
        public AlarmDeviceDialog create() {

            final AlarmDeviceDialog dialog = new AlarmDeviceDialog(context);

            // inflate the layout
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_alarm, null);
            leftButton = (Button) layout.findViewById(R.id.dialog_after);
            rightButton = (Button) layout.findViewById(R.id.dialog_look);

            txvNum = (TextView) layout.findViewById(R.id.alarm_num);
            txvInfo = (TextView) layout.findViewById(R.id.alarm_tv);

            // Null or empty text leaves the label that the layout defines.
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
            // Clearing the decor view padding keeps the inflated layout from being inset inside
            // the window.
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            // With wrap-content width and height, the window takes the inflated layout's measured
            // size.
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
         * Null until create() has run.
         */
        public TextView getTxvInfo() {
            return txvInfo;
        }

        /**
         * Only replaces the Builder's reference; the next create() overwrites it again.
         */
        public void setTxvInfo(TextView txvInfo) {
            this.txvInfo = txvInfo;
        }

        public TextView getTxvNum() {
            return txvNum;
        }

        public void setTxvNum(TextView txvNum) {
            this.txvNum = txvNum;
        }

        /**
         * Takes effect only if set before create(); a dialog that already exists keeps its
         * listener.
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
