/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written for this app: receives
   the date chosen on a TimePickerView (returnData() or its confirm button). */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
