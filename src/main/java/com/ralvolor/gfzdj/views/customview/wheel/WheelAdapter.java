package com.ralvolor.gfzdj.views.customview.wheel;

/**
 * Supplies the items of a {@link WheelView}. The wheel shows getItem(i).toString() for every index
 * from 0 to getItemsCount() - 1.
 *
 * @param <T> the item type
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
