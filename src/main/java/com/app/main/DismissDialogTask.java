package com.app.main;

/**
 * Dismisses the shared loading dialog held on NetworkHelper.AppUtils.
 */
public final class DismissDialogTask implements Runnable {
    @Override
    public final void run() {
        NetworkHelper.AppUtils.loadingDialog.dismiss();
    }
}
