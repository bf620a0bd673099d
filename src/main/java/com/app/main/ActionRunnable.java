/*
 * Runs one of two deferred actions on the stored target, chosen by kind: kind 0 hands a
 * BuyerWelfareActivity to its bitmap-save dispatch, and any other kind cancels an ImageSaveTask.
 */
package com.app.main;

import app.save.ImageSaveTask;

public final class ActionRunnable implements Runnable {

    // Selects which action runs.
    public final int kind;
    public final Object target;

    public ActionRunnable(final int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {

        final int route = this.kind;
        final Object holder = this.target;
        switch (route) {
            case 0:
                BuyerWelfareActivity.dispatchSaveBitmap(
                        (BuyerWelfareActivity) holder
                );
                break;
            default:
                // Here target must be an ImageSaveTask or the cast throws; cancelled is set before
                // finish() is called.
                ImageSaveTask task = (ImageSaveTask) holder;
                task.cancelled = true;
                task.finish();
                break;
        }
    }

}
