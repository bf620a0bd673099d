/*
 * Runs one of four unrelated deferred jobs, chosen by a kind code, and casts first and second to a
 * different pair of types for each kind. The jobs are: starting a short-video HTTP request,
 * setting a sniffed video thumbnail, appending data to a holder's owner, and handing a task
 * callback to its queue. Whoever posts it must pair each kind with arguments of the matching
 * types, or run() throws ClassCastException.
 */
package com.app.main;

import android.graphics.Bitmap;
import android.os.Build;

import com.app.wlrjk.adapter.VideoSniffAdapter;
import com.app.wlrjk.databinding.ItemVideoSniffBinding;

import holder.ItemHolder;
import http.HttpRequest;
import app.ui.LinkUtils;
import task.TaskCallback;
import video.TaskQueue;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ShortVideoActivity.VideoRequestCallback callback = (ShortVideoActivity.VideoRequestCallback) first;
                String text = (String) second;
                HttpRequest request = new HttpRequest();
                // The URL is a fixed prefix followed by text with every occurrence of a second
                // string removed; both strings come from ShortVideoActivity.stringDecrypt at run
                // time.
                request.url = LinkUtils.buildUrl(ShortVideoActivity.stringDecrypt("44263a3e")
                        + text.replace(ShortVideoActivity.stringDecrypt("70"), ""));
                // ShortVideoLoadCallback receives both the activity callback and the original
                // text.
                request.build().enqueue(new ShortVideoLoadCallback(callback, text));
                break;
            }
            case 1: VideoSniffAdapter.setThumbnail((ItemVideoSniffBinding) first, (Bitmap) second); break;
            case 2: {
                ItemHolder.Holder holder = (ItemHolder.Holder) first;
                String data = (String) second;
                int sdkInt = Build.VERSION.SDK_INT;
                holder.owner.addData(data);
                break;
            }
            // Every kind above 2 reaches this branch.
            default: {
                TaskQueue.Task task = (TaskQueue.Task) first;
                TaskCallback callback = (TaskCallback) second;
                // takes and releases the callback's lock before dispatching
                synchronized (callback) {
                }
                TaskQueue queue = task.queue;
                int sdkInt = Build.VERSION.SDK_INT;
                queue.process(callback);
                break;
            }
        }
    }
}
