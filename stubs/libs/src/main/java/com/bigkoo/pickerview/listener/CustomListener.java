// Stand-in for the Android-PickerView library, which no registry serves here: gets the view
// inflated from the picker's custom layout (one method, so Kotlin passes a lambda).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
