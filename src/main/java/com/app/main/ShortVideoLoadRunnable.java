package com.app.main;

import http.HttpRequest;
import app.ui.LinkUtils;

/**
 * Checks one parsed short-video link off the main thread: asks the address ShortVideoPlayRunnable
 * plays for its content type and hands the answer to ShortVideoTypeCallback (DispatchRunnable kind
 * 0 does the same for the other request's links).
 */
public final class ShortVideoLoadRunnable implements Runnable {
    public final int kind;
    public final ShortVideoActivity.VideoRequestCallback owner;
    public final String link;

    public ShortVideoLoadRunnable(int kind, ShortVideoActivity.VideoRequestCallback owner, String link) {
        this.kind = kind;
        this.owner = owner;
        this.link = link;
    }

    @Override
    public void run() {
        HttpRequest request = new HttpRequest();
        request.url = LinkUtils.buildUrl(ShortVideoTypeCallback.decryptString("653b2723")
                + link.replace(ShortVideoTypeCallback.decryptString("51"), ""));
        request.build().enqueue(new ShortVideoTypeCallback(owner, link));
    }
}
