package com.app.main;

import com.app.feed.fragment.HcWallFragment;
import com.app.wlrjk.databinding.FragmentWallBinding;

import webview.WebViewHelper;

/**
 * The page HTML of HcWallFragment's web helper (kind 1): the fragment builds its list from it.
 */
public final class WallHtmlCallback implements WebViewHelper.HtmlCallback {
    public final int kind;
    public final Object target;
    public final Object arg;

    public WallHtmlCallback(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public boolean onHtml(String html) {
        return HcWallFragment.handleHtml((HcWallFragment) target, (FragmentWallBinding) arg, html);
    }
}
