// Stand-in for the Android-PickerView library, which no registry serves here: the builder of a
// date/time picker, with the options the app sets. Written from the app's calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    /** The options, read by TimePickerView. Colours are null when not set. */
    public static final class Options {
        public final Context context;
        public final OnTimeSelectListener listener;
        public int layoutRes;
        public CustomListener customListener;
        /** year, month, day, hours, minutes, seconds: which wheels show. */
        public boolean[] type = {true, true, true, false, false, false};
        public Calendar date;
        public String[] labels = {"", "", "", "", "", ""};
        public Integer textColorCenter, textColorOut, dividerColor;
        public Integer cancelColor, submitColor, bgColor, titleBgColor;
        public String cancelText = "Cancel";
        public String submitText = "OK";
        public float lineSpacingMultiplier = 1.6f;

        Options(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }
    }

    private final Options options;

    /** context must be an Activity: the picker shows over its content. */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new Options(context, listener);
    }

    /**
     * A layout of the caller's own instead of the default one. Its WheelViews with the ids named
     * year, month, day, hour, min and second are the picker's wheels; customListener gets the
     * inflated view once they are set up.
     */
    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        options.layoutRes = layoutRes;
        options.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    /** The date the wheels start at; null for now. */
    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /** Texts after the selected year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        options.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        options.textColorOut = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        options.cancelText = text;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        options.submitText = text;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    /** Background of the wheels' area. */
    public TimePickerBuilder setBgColor(int color) {
        options.bgColor = color;
        return this;
    }

    /** Background of the title bar (cancel and submit) of the default layout. */
    public TimePickerBuilder setTitleBgColor(int color) {
        options.titleBgColor = color;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
