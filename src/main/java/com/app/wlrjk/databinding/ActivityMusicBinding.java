/*
 * Binds the music layout, whose root view is itself the ViewPager2. No child lookup happens, so
 * bind cannot fail on a missing view. inflate builds the layout and hands it to bind, and both
 * paths end in the private constructor.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.main.R;

public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Both parameters receive the same object from bind, so rootView and viewPager always refer to
   * one view.
   */
  private ActivityMusicBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException when the layout's root is not a ViewPager2. That is the
    // only way bind can fail.
    ViewPager2 viewPager = (ViewPager2) rootView;

    return new ActivityMusicBinding((ViewPager2) rootView, viewPager);
  }
}
