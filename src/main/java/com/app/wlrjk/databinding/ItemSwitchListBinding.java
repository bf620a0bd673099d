/*
 * Binds the item_switch_list layout, a MaterialCardView root holding two text views with ids
 * content and name, to typed fields. Callers either inflate the layout through an inflate
 * overload, which hands the new root to bind, or pass an already inflated root to bind directly.
 * bind stops at the first child id it cannot find and throws a NullPointerException naming that
 * id, so a binding it returns has every field set. stringDecrypt supplies the prefix of that
 * exception message.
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

public final class ItemSwitchListBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final AppCompatTextView name;

    private ItemSwitchListBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
            @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.content = content;
        this.name = name;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSwitchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwitchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout parameters without
        // adding the view; the addView below attaches it only when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_switch_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSwitchListBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id before searching, so when a break leaves this block, id still
        // holds the view that was not found.
        missingId: {
            // The root doubles as the cardview field; a root that is not a MaterialCardView fails
            // here with ClassCastException.
            MaterialCardView cardview = (MaterialCardView) rootView;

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

            return new ItemSwitchListBinding((MaterialCardView) rootView, cardview, content, name);
        }
        // getResourceName turns the numeric id into its full resource name so the exception
        // message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("",87).concat(missingId));
    }

    /**
     * Reads the text as pairs of characters, each pair giving one byte from the characters'
     * positions in a lookup string (high nibble then low nibble), then chains XORs: byte 0 is
     * XORed with 0x6a and every later byte with its already processed predecessor and a key from
     * the seed. With seed 87 (0x57) the key is 0x57 ^ 0x6d = 0x3a.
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
            byte randomIndex = (byte) (hashCode ^ 0x6d);
            bytes[0] = (byte) (bytes[0] ^ 0x6a);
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
