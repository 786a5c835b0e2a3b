/*
 * Declares the two callbacks for a view bound to SchedulePresent: an error string and an untyped
 * Object passed to submitReservation.
 */
package com.ralvolor.gfzdj.dagger.view;

import com.ralvolor.gfzdj.dagger.present.SchedulePresent;
import com.ralvolor.gfzdj.global.base.BaseView;

public interface ScheduleView extends BaseView<SchedulePresent> {
    void showError(String error);

    void submitReservation(Object o);
}
