/*
 * Binds the item_wall_one layout, a MaterialCardView root with one child image view, to typed
 * fields. An inflate overload creates the tree and hands its root to bind, which can also be
 * called on a tree inflated elsewhere. If the image child is absent, bind throws a
 * NullPointerException naming its resource id, so a returned binding always holds both views.
 * stringDecrypt supplies the start of that message.
 */
package com.app.wlrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemWallOneBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardview1;

    @NonNull
    public final AppCompatImageView image;

    private ItemWallOneBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardview1, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.cardview1 = cardview1;
        this.image = image;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so a given parent only sets layout parameters; addView runs
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_wall_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallOneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast and exposed as cardview1, so a root that is not a MaterialCardView
            // throws ClassCastException.
            MaterialCardView cardview1 = (MaterialCardView) rootView;

            id = R.id.image;
            // Only the root's descendants are searched for the image id.
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new ItemWallOneBinding((MaterialCardView) rootView, cardview1, image);
        }
        // With a single lookup, id can only be R.id.image here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("",80).concat(missingId));
    }

    /**
     * Builds one byte per pair of characters from their positions in a lookup string, high nibble
     * first, then XORs byte 0 with 0x2 and every later byte with its processed predecessor and a
     * seed-derived key. For seed 80 (0x50) that key is 0x50 ^ 0x1c = 0x4c.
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
            byte randomIndex = (byte) (hashCode ^ 0x1c);
            bytes[0] = (byte) (bytes[0] ^ 0x2);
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
