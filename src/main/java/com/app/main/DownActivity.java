package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.movie.activity.ActivityClickDispatcher;
import com.app.wlrjk.adapter.DownAdapter;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.FileUtils;

/**
 * The download list: every task Aria knows of, one DownAdapter row each (the row's button starts,
 * stops, resumes or opens it; a long press cancels it). While the screen is shown, Aria's task
 * events go to the rows: running to setProgress, the others to updateState.
 */
public class DownActivity extends AppCompatActivity implements DownloadTaskListener {

    public RecyclerView rv;
    public DownAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down);
        rv = findViewById(R.id.rv);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(0, this));
        findViewById(R.id.paste).setOnClickListener(new ActivityClickDispatcher(3, this));
        showTasks();
        Aria.download(this).register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        adapter.setProgress(task.getEntity());
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        adapter.updateState(task.getEntity());
    }

    @Override
    public void onWait(DownloadTask task) {
    }

    @Override
    public void onPre(DownloadTask task) {
    }

    @Override
    public void onTaskPre(DownloadTask task) {
    }

    @Override
    public void onTaskResume(DownloadTask task) {
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
    }

    /** (Re)builds the list from Aria's tasks. */
    private void showTasks() {
        List<AbsEntity> tasks = Aria.download(this).getTotalTaskList();
        adapter = new DownAdapter(tasks == null ? new ArrayList<>() : new ArrayList<>(tasks));
        rv.setAdapter(adapter);
    }

    // Entry points used by the listener classes
    public static void handleClick(DownActivity activity, View view) {
        activity.onBackPressed();
    }

    /** Queues a download of the link on the clipboard, into the external folder, and lists it. */
    public static void onPasteClick(DownActivity activity, View view) {
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        String url = String.valueOf(clip.getItemAt(0).coerceToText(activity)).trim();
        Aria.download(activity).load(url).ignoreCheckPermissions().ignoreFilePathOccupy()
                .setFilePath(FileUtils.getExternalPath() + File.separator + URLUtil.guessFileName(url, null, null)).create();
        activity.showTasks();
    }
}
