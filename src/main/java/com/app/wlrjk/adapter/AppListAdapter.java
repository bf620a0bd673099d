/*
 * Adapter that turns each string-keyed map in its list into one app row, filling the name, size
 * and content texts, an icon image and a status label. Every row uses the same view type and the
 * ItemAppListBinding class for its view. Each map key, prefix, search string and label text is
 * computed at bind time by stringDecrypt from a string argument and a key of 63. The icon is
 * loaded with Glide, either from a stored value with a fade or from a prefix joined to a stored
 * value at 200 by 200. The status label's visibility, text and fill color then follow from
 * substring checks on map values.
 */
package com.app.wlrjk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.movie.activity.ImageLoader;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemAppListBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {
    public AppListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppListBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // A single view type of 0 means every row is bound through the same ItemAppListBinding
        // layout.
        return 0;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int itemCount, ArrayList<HashMap<String, Object>> list) {
        ItemAppListBinding itemAppListBinding = (ItemAppListBinding) viewBinding;
        // The stored value is turned into text with String.valueOf, so a missing key shows as the
        // text "null" instead of throwing, and one substring is then cut out of it.
        itemAppListBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 63))).replace(stringDecrypt("", 63), ""));
        // This value is cast straight to CharSequence, so the map must hold text here; any other
        // type fails the cast.
        itemAppListBinding.size.setText((CharSequence) item.get(stringDecrypt("", 63)));
        RequestBuilder requestBuilder;
        // When the value differs from the compared text, the row shows content and picks its icon
        // loader by a substring check; otherwise the else branch below loads the prefixed image.
        if (!String.valueOf(item.get(stringDecrypt("", 63))).equals(stringDecrypt("", 63))) {
            itemAppListBinding.content.setText(String.valueOf(item.get(stringDecrypt("", 63))));
            if (String.valueOf(item.get(stringDecrypt("", 63))).contains(stringDecrypt("", 63))) {
                // Values containing the checked substring are loaded as given, fit-centered, and
                // handed to ImageLoader with 300 and true for its fade transition.
                requestBuilder = ImageLoader.withFadeTransition(300, true, Glide.with(this.context).load(String.valueOf(item.get(stringDecrypt("", 63)))).fitCenter());
            } else {
                // Otherwise a prefix is joined to the stored value and the image is center-cropped
                // at 200 by 200 with no animation, automatic disk caching and the memory cache
                // left on.
                requestBuilder = Glide.with(this.context).load(stringDecrypt("", 63) + item.get(stringDecrypt("", 63))).apply(new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).override(200, 200));
            }
        } else {
            requestBuilder = Glide.with(this.context).load(stringDecrypt("", 63) + item.get(stringDecrypt("", 63))).apply(new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).override(200, 200));
        }
        // Both branches above assign requestBuilder, so one request always reaches imageview1
        // here.
        requestBuilder.into(itemAppListBinding.imageview1);
        if (String.valueOf(item.get(stringDecrypt("", 63))).equals(stringDecrypt("", 63)) && !String.valueOf(item.get(stringDecrypt("", 63))).contains(stringDecrypt("", 63))) {
            // This load targets the same imageview1, so Glide replaces the request started just
            // above with this one for this row.
            Glide.with(this.context).load(String.valueOf(item.get(stringDecrypt("", 63)))).apply(new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false).override(200, 200)).into(itemAppListBinding.imageview1);
            itemAppListBinding.st.setVisibility(View.VISIBLE);
            // The label's text field is written directly, so postInvalidate on the next line
            // schedules a redraw that shows it.
            itemAppListBinding.st.text = stringDecrypt("", 63);
            itemAppListBinding.st.postInvalidate();
            itemAppListBinding.st.setFillColor(ContextCompat.getColor(this.context, 2131034736));
        } else if (!String.valueOf(item.get(stringDecrypt("", 63))).contains(stringDecrypt("", 63)) && !String.valueOf(item.get(stringDecrypt("", 63))).contains(stringDecrypt("", 63))) {
            // The label is hidden only when neither checked value contains its substring; any
            // other case falls through to the visible label below.
            itemAppListBinding.st.setVisibility(View.GONE);
        } else {
            itemAppListBinding.st.setVisibility(View.VISIBLE);
            itemAppListBinding.st.text = stringDecrypt("", 63);
            itemAppListBinding.st.postInvalidate();
            itemAppListBinding.st.setFillColor(ContextCompat.getColor(this.context, 2131034175));
        }
    }

    /**
     * Turns a string of character pairs into text: each pair is one byte, its high four bits the
     * first character's index in a lookup string and its low four bits the second's. The first
     * byte is XORed with 66; each later byte is XORed with the previous decoded byte and with i ^
     * 115, so with i = 63 that key is 76. Any exception is printed and an empty string is
     * returned.
     */
    public static String stringDecrypt(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i3 = 0; i3 < length; i3++) {
                int i4 = i3 * 2;
                bArr[i3] = (byte) ((byte) (("".indexOf(charArray[i4]) << 4) | "".indexOf(charArray[i4 + 1])));
            }
            byte b2 = (byte) (i ^ 115);
            byte b = (byte) (bArr[0] ^ 66);
            bArr[0] = b;
            for (int i2 = 1; i2 < length; i2++) {
                b = (byte) ((b ^ bArr[i2]) ^ b2);
                bArr[i2] = b;
            }
            // The byte array is decoded with a named charset; an unknown charset name lands in the
            // catch block.
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
