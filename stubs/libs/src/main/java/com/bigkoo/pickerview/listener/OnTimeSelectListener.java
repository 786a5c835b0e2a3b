// Stand-in for the Android-PickerView library, which no registry serves here: the result listener
// of a time picker (one method, so Kotlin passes a lambda).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
