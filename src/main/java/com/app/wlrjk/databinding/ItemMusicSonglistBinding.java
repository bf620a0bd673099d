/*
 * Binds the item_music_songlist layout: a card root holding an icon card, an image, a listencnt
 * button and a name text view. inflate creates the layout detached, adds it to the parent only if
 * asked, and passes the root to bind. bind looks up the four children by id in a fixed order. The
 * first id it does not find makes it throw a NullPointerException carrying that id's resource name
 * after a prefix from stringDecrypt.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemMusicSonglistBinding implements ViewBinding {
  /**
   * Same object as cardview; both come from the single root that bind receives.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton listencnt;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Private, so a binding exists only after bind found all four children.
   */
  private ItemMusicSonglistBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView image, @NonNull MaterialButton listencnt,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.iconCard = iconCard;
    this.image = image;
    this.listencnt = listencnt;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicSonglistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and its root layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicSonglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with attach false, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_music_songlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicSonglistBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the error path can name the child that was not
    // found.
    int id;
    // A break from any failed lookup jumps past the return to the exception below.
    missingId: {
      // Throws ClassCastException if the root view is not a MaterialCardView.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.listencnt;
      // listencnt is looked up as a MaterialButton, not a text view.
      MaterialButton listencnt = ViewBindings.findChildViewById(rootView, id);
      if (listencnt == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when iconCard, image, listencnt and name were all found.
      return new ItemMusicSonglistBinding((MaterialCardView) rootView, cardview, iconCard, image,
          listencnt, name);
    }
    // Turns the numeric id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",78).concat(missingId));
  }

  /**
   * Each pair of characters becomes one byte from the two characters' positions in key, as high
   * and low nibble. A running XOR then recovers each byte from the one before it, and the bytes
   * become a String.
   */
  public static String stringDecrypt(String encoded, int type) {
    try {
      String key = "";
      int len = encoded.length() / 2;
      byte[] temp = new byte[len];
      for(int i = 0; i < len; i++)
        temp[i] = (byte) (((key.indexOf(encoded.toCharArray()[2*i]))<<4) | (key.indexOf(encoded.toCharArray()[2*i+1])));
      byte[] result = new byte[temp.length];
      // For type 78, k = 71 ^ 78 = 9.
      byte k = (byte) (71^type);
      byte r = (byte) (temp[0]^85);
      result[0] = r;
      for(int j = 1; j < temp.length; j++) {
        byte c = (byte) (temp[j]);
        // Each result feeds the next step, so bytes are recovered strictly in order.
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
