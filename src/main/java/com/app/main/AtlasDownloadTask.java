package com.app.main;

import app.ui.CancelClickListener;
import http.HttpRequest;

public final class AtlasDownloadTask implements Runnable {
    public final AtlasPageCallback callback;
    public final String link;

    public AtlasDownloadTask(AtlasPageCallback atlasActivity$1, String str) {
        this.callback = atlasActivity$1;
        this.link = str;
    }

    @Override
    public final void run() {
        AtlasPageCallback atlasActivity$1 = this.callback;
        HttpRequest httpRequest = new HttpRequest();
        // One decoded substring is removed before the link is appended. The callback still gets
        // the unmodified link.
        httpRequest.url = CancelClickListener.buildUrl(AtlasPageCallback.decryptString("3d4f5357") + this.link.replace(AtlasPageCallback.decryptString("09"), ""));
        // enqueue is asynchronous, so run() returns before any response.
        httpRequest.build().enqueue(new AtlasCallbackA(atlasActivity$1, this.link));
    }
}
