/*
 * Gives typed access to the search activity layout, which has a CoordinatorLayout root holding an
 * app bar, search input and label, a switch area with its own button, card, frame and
 * RecyclerView, and tabs over a ViewPager2. inflate builds the layout and passes it to bind. bind
 * resolves all nine children by id in a fixed order. It stops with an exception naming the first
 * one that is absent, so callers either get a complete binding or none.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.main.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final MaterialButton switchButton;

  @NonNull
  public final MaterialCardView switchCard;

  @NonNull
  public final FrameLayout switchLayout;

  @NonNull
  public final RecyclerView switchRv;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, which passes nine non-null views.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatEditText searchEdit,
      @NonNull AppCompatTextView searchText, @NonNull MaterialButton switchButton,
      @NonNull MaterialCardView switchCard, @NonNull FrameLayout switchLayout,
      @NonNull RecyclerView switchRv, @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.searchEdit = searchEdit;
    this.searchText = searchText;
    this.switchButton = switchButton;
    this.switchCard = switchCard;
    this.switchLayout = switchLayout;
    this.switchRv = switchRv;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout params. The conditional addView below
    // attaches the view, so attachToParent true needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from app_bar_layout down to viewpager, and id is overwritten before each one.
    // After a break, id therefore holds the earliest missing view in that order, not necessarily
    // the only missing one.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // search_text is an AppCompatTextView here, separate from the search_edit field above it. If
      // the view with this id is of an unrelated class, the implicit cast throws
      // ClassCastException instead of the missing-view message.
      id = R.id.search_text;
      AppCompatTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.switch_button;
      MaterialButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_card;
      MaterialCardView switchCard = ViewBindings.findChildViewById(rootView, id);
      if (switchCard == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switch_rv;
      RecyclerView switchRv = ViewBindings.findChildViewById(rootView, id);
      if (switchRv == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // viewpager is the last lookup, so its absence is reported only when all eight earlier views
      // were found.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, appBarLayout, searchEdit,
          searchText, switchButton, switchCard, switchLayout, switchRv, tabs, viewpager);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, a missing
    // switch_rv produces a message ending in package:id/switch_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
