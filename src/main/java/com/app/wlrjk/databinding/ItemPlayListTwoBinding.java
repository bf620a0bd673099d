/*
 * Binds the item_play_list_two layout: an image, a card named layout and a title text view inside
 * a card root. inflate creates the layout, attaches it only when asked and passes the root to
 * bind. bind finds the three children by id in a fixed order. If one is missing it throws a
 * NullPointerException whose message ends in that id's resource name.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPlayListTwoBinding implements ViewBinding {
  /**
   * The layout root; unlike the item_music bindings, it has no cardview field pointing to the same
   * view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A child card found by R.id.layout, a separate view from the root card.
   */
  @NonNull
  public final MaterialCardView layout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private; bind calls it only once image, layout and title were all found.
   */
  private ItemPlayListTwoBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialCardView layout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayListTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; adding to it happens afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_play_list_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListTwoBinding bind(@NonNull View rootView) {
    // After a break this still holds the id whose lookup failed, which the error path reports.
    int id;
    missingId: {
      // There is no upfront cast of the root, so a non-MaterialCardView root fails only at the
      // cast in the return below, after all three lookups.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      MaterialCardView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new ItemPlayListTwoBinding((MaterialCardView) rootView, image, layout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins stringDecrypt's prefix and the missing id's resource name.
    throw new NullPointerException(stringDecrypt("",110).concat(missingId));
  }

  /**
   * Builds one byte from each pair of characters by their positions in key, undoes a running XOR
   * over the bytes and returns them as a String.
   */
  public static String stringDecrypt(String encoded, int type) {
    try {
      String key = "";
      int len = encoded.length() / 2;
      byte[] temp = new byte[len];
      for(int i = 0; i < len; i++)
        temp[i] = (byte) (((key.indexOf(encoded.toCharArray()[2*i]))<<4) | (key.indexOf(encoded.toCharArray()[2*i+1])));
      byte[] result = new byte[temp.length];
      // For type 110, k = 20 ^ 110 = 122.
      byte k = (byte) (20^type);
      byte r = (byte) (temp[0]^123);
      result[0] = r;
      for(int j = 1; j < temp.length; j++) {
        byte c = (byte) (temp[j]);
        // Each step uses the previous output byte, so the loop must run in order.
        r = (byte) (r^c^k);
        result[j] = r;
      }
      return new String(result,"");
    } catch(Exception e) {
      e.printStackTrace();
    }
    return "";
  }
}
