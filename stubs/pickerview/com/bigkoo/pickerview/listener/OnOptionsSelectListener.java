/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written for this app: receives
   the indexes chosen on an OptionsPickerView (one per column; 0 for a column not shown). */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
