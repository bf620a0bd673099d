/*
 * Binds the fragment_inform layout, whose root element is itself a RecyclerView, so the binding's
 * rv field and getRoot return the same view. inflate builds the view tree and passes it to bind,
 * which needs no lookups.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.main.R;

public final class FragmentInformBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rv;

  private FragmentInformBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RecyclerView itself; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformBinding bind(@NonNull View rootView) {
    // No ID lookup is needed because the root is the list; the cast throws ClassCastException if
    // the layout's root is any other type.
    RecyclerView rv = (RecyclerView) rootView;

    return new FragmentInformBinding((RecyclerView) rootView, rv);
  }
}
