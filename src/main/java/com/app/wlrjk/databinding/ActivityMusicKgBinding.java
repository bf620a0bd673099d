/*
 * Gives typed access to the ten required child views of the activity_music_kg layout, which has a
 * CoordinatorLayout root. inflate inflates the layout without attaching it, optionally adds it to
 * the parent, then calls bind. bind looks up the views one at a time in a fixed order and stops at
 * the first one that is absent. Only when all ten are found does it call the private constructor,
 * so a returned binding never holds a null field.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityMusicKgBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView bottom;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView nameOne;

  @NonNull
  public final AppCompatTextView nameTwo;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final MaterialCardView playCard;

  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextInputEditText textInputEditText1;

  /**
   * Private, so bind is the only creator, and it passes only views it has already checked for
   * null.
   */
  private ActivityMusicKgBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView bottom, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView nameOne, @NonNull AppCompatTextView nameTwo,
      @NonNull AppCompatImageView play, @NonNull MaterialCardView playCard,
      @NonNull LinearLayout playLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView rv,
      @NonNull TextInputEditText textInputEditText1) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.icon = icon;
    this.nameOne = nameOne;
    this.nameTwo = nameTwo;
    this.play = play;
    this.playCard = playCard;
    this.playLayout = playLayout;
    this.progressBar = progressBar;
    this.rv = rv;
    this.textInputEditText1 = textInputEditText1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicKgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params, since attachToRoot is false. Adding the
    // view to the parent is left to the next step, which dereferences parent and so needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_kg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicKgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit. Every lookup records its id first, and any null
    // breaks out with id still set to the view that could not be found.
    missingId: {
      id = R.id.bottom;
      // findChildViewById returns a generic type, so the assignment casts the result. A view with
      // the right id but an incompatible class fails with ClassCastException rather than with the
      // missing-view message.
      MaterialCardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_one;
      AppCompatTextView nameOne = ViewBindings.findChildViewById(rootView, id);
      if (nameOne == null) {
        break missingId;
      }

      id = R.id.name_two;
      AppCompatTextView nameTwo = ViewBindings.findChildViewById(rootView, id);
      if (nameTwo == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play_card;
      MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
      if (playCard == null) {
        break missingId;
      }

      id = R.id.play_layout;
      LinearLayout playLayout = ViewBindings.findChildViewById(rootView, id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every child is found, so a wrong root
      // type surfaces as ClassCastException only for layouts that are otherwise complete.
      return new ActivityMusicKgBinding((CoordinatorLayout) rootView, bottom, icon, nameOne,
          nameTwo, play, playCard, playLayout, progressBar, rv, textInputEditText1);
    }
    // Example: if bottom and icon are present but name_one is absent, id holds R.id.name_one here,
    // and getResourceName yields a name of the form package:id/name_one for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
