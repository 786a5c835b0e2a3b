/*
 * Captures the activity, two layouts, four text views and two WheelView pickers at construction.
 * On each click it hands all of them, plus the clicked view, to the static
 * ChargeDetailActivity.onWheelLayoutClick. It differs from the plain layout listener only by
 * carrying the two wheels, so the static handler receives the pickers as well as the labels.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

public final class ChargeDetailWheelClickListener implements View.OnClickListener {
   public final ChargeDetailActivity activity;
   public final LinearLayout firstLayout;
   public final LinearLayout secondLayout;
   public final TextView firstText;
   public final TextView secondText;
   public final TextView thirdText;
   public final TextView fourthText;
   public final WheelView firstWheel;
   public final WheelView secondWheel;

   public ChargeDetailWheelClickListener(ChargeDetailActivity activity, LinearLayout firstLayout, LinearLayout secondLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, WheelView firstWheel, WheelView secondWheel) {
      this.activity = activity;
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
      this.firstWheel = firstWheel;
      this.secondWheel = secondWheel;
   }

   @Override
   public final void onClick(View view) {
      // All fields are final, so the handler always sees the same views and wheels that were
      // passed to the constructor.
      ChargeDetailActivity.onWheelLayoutClick(this.activity, this.firstLayout, this.secondLayout, this.firstText, this.secondText, this.thirdText, this.fourthText, this.firstWheel, this.secondWheel, view);
   }
}
