/*
 * Binds the fragment_person layout, whose ConstraintLayout root holds five nested
 * ConstraintLayouts and seven TextViews, each kept in a public final field. The inflate overloads
 * inflate that layout and pass its root to bind. bind resolves all twelve ids one after another
 * before calling the private constructor. Because the constructor is private and bind throws on
 * the first absent view, every instance holds all twelve views.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class FragmentPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final ConstraintLayout clChargeLog;

  @NonNull
  public final ConstraintLayout clNotify;

  /**
   * Found by id head with findViewById, which also matches the root itself. If the root carried
   * the id head, that root would be returned here.
   */
  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout wifi;

  /**
   * Arguments are positional and several share a type. Swapping two ConstraintLayout or two
   * TextView arguments still compiles but binds the wrong view to a field.
   */
  private FragmentPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAboutUs, @NonNull ConstraintLayout clChargeLog,
      @NonNull ConstraintLayout clNotify, @NonNull ConstraintLayout head, @NonNull TextView tvInfo,
      @NonNull TextView tvLanguage, @NonNull TextView tvName, @NonNull TextView tvSetting,
      @NonNull TextView tvSex, @NonNull TextView tvTel, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout wifi) {
    this.rootView = rootView;
    this.clAboutUs = clAboutUs;
    this.clChargeLog = clChargeLog;
    this.clNotify = clNotify;
    this.head = head;
    this.tvInfo = tvInfo;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.tvSex = tvSex;
    this.tvTel = tvTel;
    this.tvTitle = tvTitle;
    this.wifi = wifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attach, so the returned root is detached.
   */
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand afterwards. This way inflate returns the
   * layout's own root rather than parent, and that root is what bind expects.
   */
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // Each step overwrites id before its lookup, so after a break id names the view that failed.
    // For example, a missing tv_tel is reported as tv_tel even though the nine views before it
    // were found.
    missingId: {
      id = R.id.cl_about_us;
      ConstraintLayout clAboutUs = rootView.findViewById(id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.cl_charge_log;
      ConstraintLayout clChargeLog = rootView.findViewById(id);
      if (clChargeLog == null) {
        break missingId;
      }

      id = R.id.cl_notify;
      ConstraintLayout clNotify = rootView.findViewById(id);
      if (clNotify == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wifi;
      ConstraintLayout wifi = rootView.findViewById(id);
      if (wifi == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentPersonBinding((ConstraintLayout) rootView, clAboutUs, clChargeLog,
          clNotify, head, tvInfo, tvLanguage, tvName, tvSetting, tvSex, tvTel, tvTitle, wifi);
    }
    // Runs only after a break, when id holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
