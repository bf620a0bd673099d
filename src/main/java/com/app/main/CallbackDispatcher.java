/*
 * One object stands in for several single-method callbacks, and it carries two values captured
 * when it is built. The interface an instance is handed to decides what those captures must be.
 * The refresh, item-click and HTML calls pass the captures and their arguments unchanged to static
 * handlers on StickerFragment, SearchActivity and HcWallFragment. Only invoke consults functionId,
 * and assign reads the captures as scaling parameters plus a per-group sampling table. Captures of
 * the wrong type fail with a ClassCastException at the cast.
 */
package com.app.main;

import android.graphics.Point;
import android.view.View;

import com.app.wlrjk.adapter.SwitchListAdapter;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.FragmentWallBinding;
import com.app.feed.fragment.HcWallFragment;
import com.app.feed.fragment.StickerFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import collect.RegularList;
import media.Sampled;
import model.Group;
import net.Callback;
import scale.Scaler;
import webview.WebViewHelper;
import sizing.Sampling;
import util.Callbacks;

public final class CallbackDispatcher implements BaseAdapter.OnItemClickListener, Callbacks.Handler, OnRefreshListener, WebViewHelper.HtmlCallback, Scaler.Step.Assigner {
    public final int functionId;
    public final Object firstCapture;
    public final Object secondCapture;

    @Override
    public final void invoke(Object callback) {
        // functionId 3 reports completion, and every other value reports failure, with
        // firstCapture as the request and secondCapture as the exception.
        switch (this.functionId) {
            case 3:
                ((Callback) callback).onComplete();
                return;
            default:
                ((Callback) callback).onFailure((Callback.Request) this.firstCapture, (Exception) this.secondCapture);
                return;
        }
    }

    public CallbackDispatcher(int functionId, Object firstCapture, Object secondCapture) {
        this.functionId = functionId;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        StickerFragment.refresh((StickerFragment) this.firstCapture, (FragmentWallBinding) this.secondCapture, smartRefreshLayout);
    }

    @Override
    public final void onItemClick(View view, HashMap item, int position) {
        SearchActivity.onItemClick((SearchActivity) this.firstCapture, (SwitchListAdapter) this.secondCapture, view, (HashMap) item, position);
    }

    @Override
    public final boolean onHtml(String html) {
        return HcWallFragment.handleHtml((HcWallFragment) this.firstCapture, (FragmentWallBinding) this.secondCapture, html);
    }

    @Override
    public final RegularList<Scaler.Result> assign(int firstGroupIdx, Group group, int[] weightings) {
        // firstCapture must be the Scaler.Params and secondCapture an int array indexed by group;
        // its entry at firstGroupIdx is copied into every result.
        Scaler.Params params = (Scaler.Params) this.firstCapture;
        int[] firstScaling = (int[]) this.secondCapture;

        app.collect.Ordering<Integer> comparator = Scaler.ORDERING;
        int firstSampling = firstScaling[firstGroupIdx];
        int maxWidth = params.maxWidth;
        int maxHeight;
        int maxPixels;
        // A pixel cap is searched for only when both bounds are set; if either is
        // Integer.MAX_VALUE, every item is accepted below.
        if (maxWidth != Integer.MAX_VALUE && (maxHeight = params.maxHeight) != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int i = 0; i < group.count; i++) {
                Sampled item = group.items[i];
                int width = item.width;
                if (width > 0) {
                    int height = item.height;
                    if (height > 0) {
                        int sSide, lSide;
                        // swap the bounds when the item's orientation differs from theirs
                        if (params.keepOrientation
                                && (width > height) != (maxWidth > maxHeight)) {
                            lSide = maxWidth;
                            sSide = maxHeight;
                        } else {
                            sSide = maxWidth;
                            lSide = maxHeight;
                        }
                        // Cross-multiplying compares the item's aspect ratio with the box's
                        // without dividing: width*lSide >= height*sSide means the item is
                        // relatively wider, so it is fitted to sSide across with its height
                        // rounded up; otherwise it is fitted to lSide in height.
                        int scaledWidth = width * lSide;
                        int scaledHeight = height * sSide;
                        Point point;
                        if (scaledWidth >= scaledHeight) {
                            int mode = Sampling.DEFAULT_MODE;
                            point = new Point(sSide, (scaledHeight + width - 1) / width);
                        } else {
                            int mode = Sampling.DEFAULT_MODE;
                            point = new Point((scaledWidth + height - 1) / height, lSide);
                        }
                        int pixels = width * height;
                        // An item counts as large enough when both sides reach 98% of its fitted
                        // size, and maxPixels ends as the smallest pixel count among such items.
                        // Example: bounds 1280x720 and item 1920x1080 give products of 1382400
                        // each and point (1280, 720); 1920 >= 1254 and 1080 >= 705, so maxPixels
                        // becomes 2073600.
                        if (width >= (int) (point.x * 0.98F)
                                && height >= (int) (point.y * 0.98F)
                                && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        RegularList.Empty results = RegularList.EMPTY;
        RegularList.Builder<Scaler.Result> builder = new RegularList.Builder<>();
        for (int i = 0; i < group.count; i++) {
            Sampled item = group.items[i];
            // A size of -1 on either side marks it as unknown; such items are rejected whenever a
            // cap exists, and rejected items still get a result.
            int pixels = item.width != -1 && item.height != -1 ? (item.width * item.height) : -1;
            boolean accepted = maxPixels == Integer.MAX_VALUE
                    || (pixels != -1 && pixels <= maxPixels);
            // weightings is read in parallel with group.items, so it needs at least group.count
            // entries; results keep the items' order, one per item.
            int weighting = weightings[i];
            builder.add(
                    new Scaler.Result(firstGroupIdx, group, i, params, weighting, firstSampling, accepted));
        }
        return builder.build();
    }
}
