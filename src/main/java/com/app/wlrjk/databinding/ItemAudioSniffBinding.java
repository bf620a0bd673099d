/*
 * Holds the two required text views, content and name, of the R.layout.item_audio_sniff layout
 * under a MaterialCardView root. The inflate overloads produce the view tree and call bind, which
 * finds both IDs and returns the holder, or throws NullPointerException naming the first missing
 * one.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemAudioSniffBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Private so that construction goes through bind, which passes only views it has found.
   */
  private ItemAudioSniffBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.content = content;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSniffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSniffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches the root when asked, which fails with
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_audio_sniff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSniffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is content then name; if both are missing, only content is reported because the
      // block exits at the first null.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView and throws ClassCastException
      // otherwise.
      return new ItemAudioSniffBinding((MaterialCardView) rootView, content, name);
    }
    // Uses the resource name of the ID stored before the failed lookup to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
