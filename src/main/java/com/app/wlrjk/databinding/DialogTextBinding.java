/*
 * Binds the dialog_text layout, whose root is a MaterialCardView, to two buttons, a divider view
 * and a text view. inflate creates the view tree and delegates to bind, which finds the four views
 * by ID in order and constructs the binding only when all are present. A missing ID makes bind
 * throw a NullPointerException naming that ID.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  /**
   * Held as a plain View, so the layout may use any view class under the line ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView subTitle;

  /**
   * Only bind constructs instances, after checking each view.
   */
  private DialogTextBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull View line, @NonNull AppCompatTextView subTitle) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.line = line;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the card itself; attaching afterwards requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a break leaves it at the missing view's ID. For example, if
    // both buttons are found but line is not, id is R.id.line and sub_title is never searched.
    int id;
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView.
      return new DialogTextBinding((MaterialCardView) rootView, button1, button2, line, subTitle);
    }
    // The resource name of id, in package:type/name form, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
