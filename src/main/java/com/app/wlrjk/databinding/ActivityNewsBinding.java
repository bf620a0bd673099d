/*
 * Gives typed access to the eight required child views of the news layout, which has a
 * CoordinatorLayout root holding a collapsing toolbar, an image, two linear layouts, a toggle
 * group and two buttons. inflate turns the layout into views and delegates to bind. bind resolves
 * each view by id in a fixed order and builds the binding only if none is absent; otherwise it
 * throws, naming the missing id.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final MaterialButton subscription;

  @NonNull
  public final MaterialButtonToggleGroup toggle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton unsubscribe;

  /**
   * Reached only from bind, after all eight lookups have returned non-null views.
   */
  private ActivityNewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout ctl, @NonNull AppCompatImageView image,
      @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull MaterialButton subscription, @NonNull MaterialButtonToggleGroup toggle,
      @NonNull Toolbar toolbar, @NonNull MaterialButton unsubscribe) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.image = image;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.subscription = subscription;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.unsubscribe = unsubscribe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the inflater only uses parent for layout params. The view
    // is attached manually below when attachToParent is true, which is why that case needs a real
    // parent.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    int id;
    // The search order decides which id is reported. If both toggle and toolbar are missing, the
    // message names toggle, because its check runs first and breaks out of the block before
    // toolbar is looked up.
    missingId: {
      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.subscription;
      MaterialButton subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unsubscribe;
      MaterialButton unsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribe == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // CoordinatorLayout.
      return new ActivityNewsBinding((CoordinatorLayout) rootView, ctl, image, linear1, linear2,
          subscription, toggle, toolbar, unsubscribe);
    }
    // getResourceName turns the int id left in id into its readable package:type/entry name. A
    // missing view is then reported as a NullPointerException carrying that name, not as a null
    // dereference later on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
