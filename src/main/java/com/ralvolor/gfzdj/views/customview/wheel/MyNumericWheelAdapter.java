package com.ralvolor.gfzdj.views.customview.wheel;

import java.util.Locale;

/**
 * The numbers from minValue to maxValue as two-digit strings, so (0, 23) gives "00" to "23".
 * Strings let callers compare an item with a part of an "HH:mm" time directly.
 */
public class MyNumericWheelAdapter implements WheelAdapter<String> {

    private final int minValue;
    private final int maxValue;

    public MyNumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    /**
     * An index outside the range gives an empty string.
     */
    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        return String.format(Locale.ROOT, "%02d", minValue + index);
    }
}
