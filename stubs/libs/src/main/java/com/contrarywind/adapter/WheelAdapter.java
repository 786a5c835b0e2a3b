// Stand-in for the Android-PickerView wheel (contrarywind WheelView), which no registry serves
// here: the adapter a WheelView shows items from.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
