package com.app.main;

import app.ui.LinkUtils;
import http.HttpRequest;

/**
 * Kind 0: the POST twin of AtlasImageSizeTask. Asks for one atlas image's size pair and hands it,
 * with the link, to AtlasPostImageSizeCallback; the address is built as AtlasDataRunnable builds
 * the row's.
 */
public final class AtlasPostImageSizeTask implements Runnable {
    public final Object target;
    public final String link;
    public final int kind;

    public AtlasPostImageSizeTask(Object target, String link, int kind) {
        this.target = target;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.url = LinkUtils.buildUrl(AtlasPostImageSizeCallback.decodeText("3a071b1f") + link.replace(AtlasPostImageSizeCallback.decodeText("0e"), ""));
        httpRequest.build().enqueue(new AtlasPostImageSizeCallback((AtlasPostPageCallback) target, link));
    }
}
