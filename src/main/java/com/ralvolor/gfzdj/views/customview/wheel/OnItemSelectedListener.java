package com.ralvolor.gfzdj.views.customview.wheel;

/**
 * Told which item a {@link WheelView} has settled on after the user scrolled it. Setting the
 * current item from code does not call it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
