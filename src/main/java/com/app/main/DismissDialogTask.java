package com.app.main;

import app.ui.AppUtils;

/**
 * Dismisses the shared loading dialog held on AppUtils.
 */
public final class DismissDialogTask implements Runnable {
    @Override
    public final void run() {
        AppUtils.loadingDialog.dismiss();
    }
}
