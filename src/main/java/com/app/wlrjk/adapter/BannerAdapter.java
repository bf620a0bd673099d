/*
 * Banner-view adapter that shows each BannerItem as a card with an image and a title, and opens
 * the item when it is selected. bindData loads the image at full size with a cross-fade and
 * attaches an ActionClickListener built from the item. openItem, reached through the public
 * onBannerClick, either starts BrowserActivity with the item's title and URL or fires a URI intent
 * for the URL. Extra keys and the action name come from stringDecrypt with a key of 106.
 */
package com.app.wlrjk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.main.BrowserActivity;
import com.app.main.ActionClickListener;
import com.app.main.R;
import com.app.movie.activity.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import banner.BannerItem;



public class BannerAdapter extends BaseBannerAdapter<BannerItem> {
    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same banner layout.
        return com.app.main.R.layout.item_container_bannerimage;
    }

    private static void openItem(BannerItem item, View view) {
        // The item's type is compared as text, so a null type becomes "null" and takes the URI
        // intent path below.
        if (String.valueOf(item.type).equals(stringDecrypt("", 106))) {
            // The title and URL are handed on as extras for BrowserActivity to show, and the
            // method returns so the intent path below does not run as well.
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra(stringDecrypt("", 106), String.valueOf(item.title));
            intent.putExtra(stringDecrypt("", 106), String.valueOf(item.url));
            view.getContext().startActivity(intent);
            return;
        }
        // Starting an activity for an arbitrary URI can throw, for example when no app handles it;
        // the catch prints the error and the click does nothing further.
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 106));
            intent.setData(Uri.parse(item.url));
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(BaseViewHolder<BannerItem> baseViewHolder, BannerItem item, int position, int pageSize) {
        MaterialCardView materialCardView = (MaterialCardView) baseViewHolder.findViewById(com.app.main.R.id.mcv);
        AppCompatImageView appCompatImageView = (AppCompatImageView) baseViewHolder.findViewById(com.app.main.R.id.image);
        TextView textView = (AppCompatTextView) baseViewHolder.findViewById(R.id.title);
        // Picks the request manager of the fragment or activity that hosts the image view.
        RequestManager requestManager = Glide.with(appCompatImageView);
        // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the image is not
        // scaled down to the view; ImageLoader adds a 300 cross-fade.
        requestManager.load(item.image).override(Integer.MIN_VALUE, Integer.MIN_VALUE).transition(ImageLoader.crossFade(300, true)).into(appCompatImageView);
        textView.setText(item.title);
        // Card clicks go to an ActionClickListener built from code 4 and this item, not straight
        // to openItem.
        materialCardView.setOnClickListener(new ActionClickListener(4, item));
    }

    public static String stringDecrypt(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i3 = 0; i3 < length; i3++) {
                int i4 = i3 * 2;
                bArr[i3] = (byte) ((byte) (("".indexOf(charArray[i4]) << 4) | "".indexOf(charArray[i4 + 1])));
            }
            // Same pair-to-byte chaining as the other adapters, with a key of i ^ 90 and a
            // first-byte mask of 26; for i = 106 the key is 48.
            byte b2 = (byte) (i ^ 90);
            byte b = (byte) (bArr[0] ^ 26);
            bArr[0] = b;
            for (int i2 = 1; i2 < length; i2++) {
                b = (byte) ((b ^ bArr[i2]) ^ b2);
                bArr[i2] = b;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Public static entry that lets other classes open a banner item through the same path as
     * openItem.
     */
    public static void onBannerClick(BannerItem item, View view) {
        openItem(item, view);
    }
}
