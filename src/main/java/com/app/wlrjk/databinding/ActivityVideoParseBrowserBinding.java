/*
 * Wraps an inflated activity_video_parse_browser layout and holds its four ID'd child views in
 * final fields, so callers can reach them without repeated lookups. Callers either pass an already
 * inflated root to bind, or call inflate, which inflates the layout and then hands the root to
 * bind. bind is the only place where views are found and checked, and it is the only path to a new
 * instance.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityVideoParseBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton tipHide;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout web;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private ActivityVideoParseBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton tipHide, @NonNull LinearLayout tipLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout web) {
    this.rootView = rootView;
    this.tipHide = tipHide;
    this.tipLayout = tipLayout;
    this.toolbar = toolbar;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoParseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching is done by hand
    // afterwards because an inflate that attaches returns the parent rather than the layout root,
    // and bind needs the layout root. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_parse_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoParseBrowserBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so a break leaves it naming the first missing view.
    // For example, if tip_hide is found but tip_layout is not, the block exits with id equal to
    // R.id.tip_layout and toolbar and web are never searched.
    int id;
    missingId: {
      id = R.id.tip_hide;
      MaterialButton tipHide = ViewBindings.findChildViewById(rootView, id);
      if (tipHide == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web;
      LinearLayout web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityVideoParseBrowserBinding((LinearLayout) rootView, tipHide, tipLayout,
          toolbar, web);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
