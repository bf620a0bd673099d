/*
 * Wraps the R.layout.fragment_sniff_web layout, whose top-level LinearLayout is also exposed as
 * web, so no child lookups are needed; both inflate overloads hand the root to bind, which only
 * casts it.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.main.R;

public final class FragmentSniffWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout web;

  private FragmentSniffWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout web) {
    this.rootView = rootView;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and attaching happens through addView;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sniff_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSniffWebBinding bind(@NonNull View rootView) {
    // web is the root itself, so bind cannot fail on a missing ID, only with ClassCastException
    // when the root is not a LinearLayout.
    LinearLayout web = (LinearLayout) rootView;

    return new FragmentSniffWebBinding((LinearLayout) rootView, web);
  }
}
