/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written for this app: called
   with the view inflated from the layout given to setLayoutRes, so the caller can wire its buttons. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
