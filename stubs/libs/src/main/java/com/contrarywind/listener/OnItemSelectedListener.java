// Stand-in for the Android-PickerView wheel (contrarywind WheelView), which no registry serves
// here: the selection listener (one method, so Kotlin passes a lambda).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
