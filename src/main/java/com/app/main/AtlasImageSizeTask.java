/*
 * Builds a request URL from a decoded prefix plus the link with one decoded substring removed. It
 * then enqueues the request with an AtlasImageSizeCallback, which gets the page callback and the
 * original, unstripped link.
 */
package com.app.main;

import app.ui.LinkUtils;
import http.HttpRequest;

public final class AtlasImageSizeTask implements Runnable {
    public final AtlasPageCallback callback;
    public final String link;

    public AtlasImageSizeTask(AtlasPageCallback pageCallback, String link) {
        this.callback = pageCallback;
        this.link = link;
    }

    @Override
    public final void run() {
        AtlasPageCallback pageCallback = this.callback;
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = LinkUtils.buildUrl(AtlasPageCallback.decryptString("3d4f5357") + this.link.replace(AtlasPageCallback.decryptString("09"), ""));
        httpRequest.build().enqueue(new AtlasImageSizeCallback(pageCallback, this.link));
    }
}
