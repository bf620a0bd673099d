/*
 * Binds the item_video_sniff layout, a MaterialCardView root with children content, icon_card,
 * image, name, play_card and size, to typed fields. An inflate overload creates the tree and
 * passes its root to bind, or bind takes a tree inflated elsewhere. bind looks the six children up
 * one by one in a fixed order and, at the first that is absent, throws a NullPointerException
 * carrying that id's resource name. A binding it returns therefore has all seven view fields set,
 * and stringDecrypt provides the text in front of the missing name.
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

public final class ItemVideoSniffBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialCardView cardview;

    @NonNull
    public final AppCompatTextView content;

    @NonNull
    public final MaterialCardView iconCard;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Separate from iconCard: both are MaterialCardView children, told apart only by their ids.
     */
    @NonNull
    public final MaterialCardView playCard;

    @NonNull
    public final AppCompatTextView size;

    private ItemVideoSniffBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
            @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView name, @NonNull MaterialCardView playCard,
            @NonNull AppCompatTextView size) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.content = content;
        this.iconCard = iconCard;
        this.image = image;
        this.name = name;
        this.playCard = playCard;
        this.size = size;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoSniffBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoSniffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent, when given, only shapes the layout parameters;
        // attachment happens next and only on request, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_video_sniff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoSniffBinding bind(@NonNull View rootView) {
        // Updated before each search so that after a break it still names the child that could not
        // be found.
        int id;
        missingId: {
            // The root view is also exposed as cardview, so binding a root of any other type fails
            // with ClassCastException.
            MaterialCardView cardview = (MaterialCardView) rootView;

            id = R.id.content;
            // Only descendants of rootView are searched; the root itself is not matched against
            // the id.
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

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

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The order of these checks decides which id is reported when several are missing:
            // content is checked first and size last.
            id = R.id.play_card;
            MaterialCardView playCard = ViewBindings.findChildViewById(rootView, id);
            if (playCard == null) {
                break missingId;
            }

            id = R.id.size;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            return new ItemVideoSniffBinding((MaterialCardView) rootView, cardview, content,
                    iconCard, image, name, playCard, size);
        }
        // Resolves the id held from the failed step into a readable resource name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("",78).concat(missingId));
    }

    /**
     * Each two characters become one byte from their positions in a lookup string, first as the
     * high nibble and second as the low nibble; an odd final character is ignored because the
     * length is halved. The first byte is then XORed with 0x34 and each later byte with the one
     * before it and a key from the seed. With seed 78 (0x4e) the key is 0x4e ^ 0x1b = 0x55.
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
            byte randomIndex = (byte) (hashCode ^ 0x1b);
            bytes[0] = (byte) (bytes[0] ^ 0x34);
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
