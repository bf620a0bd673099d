/*
 * Dismisses the shared AppUtils loading dialog whenever it is run.
 */
package com.app.main;

import app.ui.AppUtils;

public final class DismissDialogRunnable implements Runnable {

    @Override
    public void run() {
        AppUtils.loadingDialog.dismiss();
    }
}
