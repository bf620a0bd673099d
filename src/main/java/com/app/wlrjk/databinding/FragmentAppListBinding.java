/*
 * Binds the fragment_app_list layout, whose root is a FrameLayout, to four child views, including
 * a RecyclerView and a SmartRefreshLayout. inflate creates the view tree and passes its root to
 * bind. bind finds each view by ID in a fixed order and builds the binding only when all four are
 * present; otherwise it throws, naming the first ID it could not find.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAppListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Found by ID beneath the FrameLayout root, so it is a child view here and not the root itself.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialButton sx;

  /**
   * Private, so instances only come from bind.
   */
  private FragmentAppListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl, @NonNull MaterialButton sx) {
    this.rootView = rootView;
    this.layout = layout;
    this.rv = rv;
    this.srl = srl;
    this.sx = sx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached, so the value passed
    // to bind is the FrameLayout and not the parent. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that a break reports the first missing view. If layout and
    // rv are found but srl is absent, id is R.id.srl and the last view is never searched.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.sx;
      MaterialButton sx = ViewBindings.findChildViewById(rootView, id);
      if (sx == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentAppListBinding((FrameLayout) rootView, layout, rv, srl, sx);
    }
    // Converts id to its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
