/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written for this app: called
   with the picker when it is dismissed. */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
