package com.app.main;

/**
 * Kind 0: after the media scan of a saved image, BuyerWelfareActivity tells the user where it went.
 */
public final class ScanCompleteRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String path;

    public ScanCompleteRunnable(int kind, Object target, String path) {
        this.kind = kind;
        this.target = target;
        this.path = path;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                BuyerWelfareActivity.dispatchSavedToast((BuyerWelfareActivity) target, path);
                break;
        }
    }
}
