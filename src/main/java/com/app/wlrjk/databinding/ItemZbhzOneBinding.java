/*
 * Binds the item_zbhz_one layout, a MaterialCardView root whose descendants include a separate
 * card_view card, an image view and the position and text text views, to typed fields. An inflate
 * overload builds the tree and calls bind on its root, or bind takes a tree inflated elsewhere.
 * bind checks card_view, image, position and text in that order and throws a NullPointerException
 * naming the first that is absent, so a returned binding has every field set. stringDecrypt
 * provides the message prefix.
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

public final class ItemZbhzOneBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Unlike the root, this card is found by the card_view id among the root's descendants.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView position;

    @NonNull
    public final AppCompatTextView text;

    private ItemZbhzOneBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardView, @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView position, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.image = image;
        this.position = position;
        this.text = text;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZbhzOneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout parameters and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZbhzOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached lets a parent shape the layout parameters without adding the view;
        // the following addView attaches it only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_zbhz_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZbhzOneBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means a lookup failed; id then still holds that lookup's id.
        missingId: {
            id = R.id.card_view;
            // The card is looked up rather than taken from the root, so a layout without a
            // card_view descendant fails here first.
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.position;
            AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = R.id.text;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast only now, after all lookups succeed; a root that is not a
            // MaterialCardView throws ClassCastException at this point.
            return new ItemZbhzOneBinding((MaterialCardView) rootView, cardView, image, position,
                    text);
        }
        // Gives the failing id's resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("",78).concat(missingId));
    }

    /**
     * Converts each pair of characters into one byte using their positions in a lookup string as
     * high and low nibble, then XORs byte 0 with 0x74 and each later byte with the previous result
     * and a key from the seed. For seed 78 (0x4e) the key is 0x4e ^ 0x38 = 0x76. Any exception
     * prints its stack trace and returns an empty string.
     */
    public static String stringDecrypt(String ciphertext, int seed) {
        try {
            int messageLength = ciphertext.length() / 2;
            final char[] cipherChars = ciphertext.toCharArray();
            final int hashCode = seed;
            final byte[] bytes = new byte[messageLength];
            // convert into byte array
            for (int i = 0; i < messageLength; i++) {
                bytes[i] = (byte) ("".indexOf(cipherChars[2 * i]) << 4 | "".indexOf(cipherChars[2 * i + 1]));
            }
            byte randomIndex = (byte) (hashCode ^ 0x38);
            bytes[0] = (byte) (bytes[0] ^ 0x74);
            for (int i = 1; i < messageLength; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ randomIndex);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
