/*
 * Binds the item_music_one layout, whose card root holds two text views, singer and song. inflate
 * creates the layout, attaching it by hand only when asked, and then calls bind. bind checks the
 * two ids in order and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException whose message ends with the missing resource name.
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

public final class ItemMusicOneBinding implements ViewBinding {
  /**
   * Refers to the same view as cardview; bind casts the one root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView singer;

  @NonNull
  public final AppCompatTextView song;

  /**
   * Private; bind calls it only after both text views were found.
   */
  private ItemMusicOneBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview,
      @NonNull AppCompatTextView singer, @NonNull AppCompatTextView song) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.singer = singer;
    this.song = song;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the parent still supplies layout
    // params and the view is added afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_music_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicOneBinding bind(@NonNull View rootView) {
    // Left set to the last id tried, so the error path reports whichever lookup failed.
    int id;
    missingId: {
      // The root must be a MaterialCardView or this cast throws ClassCastException before any
      // lookup.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.singer;
      AppCompatTextView singer = ViewBindings.findChildViewById(rootView, id);
      if (singer == null) {
        break missingId;
      }

      id = R.id.song;
      AppCompatTextView song = ViewBindings.findChildViewById(rootView, id);
      if (song == null) {
        break missingId;
      }

      // Reached only when both singer and song were found.
      return new ItemMusicOneBinding((MaterialCardView) rootView, cardview, singer, song);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the stringDecrypt prefix with the resource name of the missing id
    // appended.
    throw new NullPointerException(stringDecrypt("",48).concat(missingId));
  }

  /**
   * Turns pairs of characters into bytes by their index in key, then reverses a chained XOR and
   * builds a String from the result.
   */
  public static String stringDecrypt(String encoded, int type) {
    try {
      String key = "";
      int len = encoded.length() / 2;
      byte[] temp = new byte[len];
      for(int i = 0; i < len; i++)
        temp[i] = (byte) (((key.indexOf(encoded.toCharArray()[2*i]))<<4) | (key.indexOf(encoded.toCharArray()[2*i+1])));
      byte[] result = new byte[temp.length];
      // For type 48, k = 22 ^ 48 = 38.
      byte k = (byte) (22^type);
      byte r = (byte) (temp[0]^75);
      result[0] = r;
      for(int j = 1; j < temp.length; j++) {
        byte c = (byte) (temp[j]);
        // Depends on the previous output byte, so the order of this loop matters.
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
