package com.app.main;

import app.ui.CancelClickListener;
import http.HttpRequest;

public final class AtlasDownloadTask implements Runnable {
    public final AtlasActivity$1 callback;
    public final String link;

    public AtlasDownloadTask(AtlasActivity$1 atlasActivity$1, String str) {
        this.callback = atlasActivity$1;
        this.link = str;
    }

    @Override
    public final void run() {
        AtlasActivity$1 atlasActivity$1 = this.callback;
        HttpRequest httpRequest = new HttpRequest();
        // One decoded substring is removed before the link is appended. The callback still gets
        // the unmodified link.
        httpRequest.url = CancelClickListener.buildUrl(AtlasActivity$1.stringDecrypt("3d4f5357") + this.link.replace(AtlasActivity$1.stringDecrypt("09"), ""));
        // enqueue is asynchronous, so run() returns before any response.
        httpRequest.build().enqueue(new AtlasCallbackA(atlasActivity$1, this.link));
    }
}
