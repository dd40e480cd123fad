/* Stand-in for Android-PickerView's CustomListener (com.bigkoo, not served): receives the inflated
 * custom layout of a TimePickerView so the caller can wire its buttons. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
