/*
 * Binds the fragment_four layout, whose root is a LinearLayout, to five TextView fields. inflate
 * builds the view tree and passes it to bind, which finds each view with findViewById and passes
 * the results straight to the constructor.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.main.R;

public final class FragmentFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView down;

  @NonNull
  public final TextView settings;

  private FragmentFourBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView share, @NonNull TextView clear, @NonNull TextView down,
      @NonNull TextView settings) {
    this.rootView = rootView;
    this.title = title;
    this.share = share;
    this.clear = clear;
    this.down = down;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the LinearLayout root, not the parent, goes to bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourBinding bind(@NonNull View rootView) {
    // Each field takes whatever findViewById returns, with no null check and no missing-ID
    // exception. The cast requires the root to be a LinearLayout.
    return new FragmentFourBinding((LinearLayout) rootView, rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.share), rootView.findViewById(R.id.clear),
        rootView.findViewById(R.id.down), rootView.findViewById(R.id.settings));
  }
}
