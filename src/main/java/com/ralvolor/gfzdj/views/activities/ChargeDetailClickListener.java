/*
 * Holds the activity, two layouts and four text views captured at construction. On each click it
 * forwards them, with the clicked view last, to the static ChargeDetailActivity.onLayoutClick.
 * Nothing is handled here: all behaviour lives in that static method, and the captured references
 * stay fixed for the listener's lifetime.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ChargeDetailClickListener implements View.OnClickListener {
   public final ChargeDetailActivity activity;
   public final LinearLayout firstLayout;
   public final LinearLayout secondLayout;
   public final TextView firstText;
   public final TextView secondText;
   public final TextView thirdText;
   public final TextView fourthText;

   public ChargeDetailClickListener(ChargeDetailActivity activity, LinearLayout firstLayout, LinearLayout secondLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
      this.activity = activity;
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
   }

   @Override
   public final void onClick(View view) {
      ChargeDetailActivity.onLayoutClick(this.activity, this.firstLayout, this.secondLayout, this.firstText, this.secondText, this.thirdText, this.fourthText, view);
   }
}
