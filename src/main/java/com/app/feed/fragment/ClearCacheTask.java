package com.app.feed.fragment;

import java.io.File;

import app.ui.AppUtils;
import app.ui.DispatchRunnable;

/**
 * The "me" tab's cache-clearing task (FourFragment.clearCache runs it off the main thread):
 * deletes the app's cache files, keeps the size freed as the fragment's text, then hands itself to
 * app.ui.DispatchRunnable (0) on the main thread, which closes the loading dialog and shows the text.
 */
public final class ClearCacheTask implements Runnable {

    public final FourFragment fragment;

    public ClearCacheTask(FourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.text = AppUtils.formatFileSize(delete(fragment.context.getCacheDir()));
        fragment.context.runOnUiThread(new DispatchRunnable(0, this));
    }

    // deletes what the directory holds (not the directory itself), returning the bytes freed
    private static long delete(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) return 0;
        for (File f : files) {
            if (f.isDirectory()) {
                size += delete(f);
                f.delete();
            } else {
                size += f.length();
                f.delete();
            }
        }
        return size;
    }
}
