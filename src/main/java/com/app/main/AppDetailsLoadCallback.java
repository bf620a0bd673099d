package com.app.main;


import app.ui.AppUtils;
import app.ui.ResponseCallback;

/**
 * The last step of a details-screen download: the fetched page is shown in the screen's web
 * view, whose download listener queues the file; a failure only closes the loading dialog.
 */
public final class AppDetailsLoadCallback extends ResponseCallback {
    public final AppDetailsActivity activity;

    public AppDetailsLoadCallback(AppDetailsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, Object data) {
        activity.binding.webview.loadDataWithBaseURL(null, (String) data, "text/html", "UTF-8", null);
    }

    @Override
    public void onFailure(Exception e) {
        AppUtils.loadingDialog.dismiss();
    }
}
