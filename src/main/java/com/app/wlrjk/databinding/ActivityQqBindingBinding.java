/*
 * Gives typed access to the activity_qq_binding layout, which has a CoordinatorLayout root and
 * seven required children, including a copy button, a floating action button, a text input and a
 * text view. Callers either call inflate, which builds the layout and passes it to bind, or call
 * bind on an existing view. bind checks each child in declaration order and constructs the binding
 * only after every check passes, so all public fields are non-null on a returned instance.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityQqBindingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextInputEditText textInputEditText1;

  @NonNull
  public final AppCompatTextView textview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind once every lookup has succeeded, so no field can be null.
   */
  private ActivityQqBindingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton copy, @NonNull CollapsingToolbarLayout ctl,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout linear,
      @NonNull TextInputEditText textInputEditText1, @NonNull AppCompatTextView textview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.copy = copy;
    this.ctl = ctl;
    this.fab = fab;
    this.linear = linear;
    this.textInputEditText1 = textInputEditText1;
    this.textview = textview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQqBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQqBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is not attached yet, because false is passed while parent still supplies
    // layout params. Attachment happens below only for attachToParent true, where a null parent
    // would fail on addView.
    View root = inflater.inflate(R.layout.activity_qq_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQqBindingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so when a lookup returns null and control leaves the
    // block, id identifies exactly the view that was not found.
    missingId: {
      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // The id text_input_edit_text1 also appears in other layouts, but each binding resolves it
      // only within its own root, so the lookup here sees only this layout's views.
      id = R.id.text_input_edit_text1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.textview;
      AppCompatTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CoordinatorLayout and throws ClassCastException
      // otherwise.
      return new ActivityQqBindingBinding((CoordinatorLayout) rootView, copy, ctl, fab, linear,
          textInputEditText1, textview, toolbar);
    }
    // Example: if copy, ctl and fab exist but linear does not, the block exits with id equal to
    // R.id.linear, and the exception message ends with its package:id/linear resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
