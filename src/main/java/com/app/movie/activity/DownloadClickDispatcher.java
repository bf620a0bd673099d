/*
 * Dispatches clicks by a kind code to static handlers on several screens, casting target to the
 * type each kind expects, so the pair given to the constructor must agree. One kind does its work
 * inline: it queues every image of an atlas post for download through Aria, then opens the
 * downloads screen.
 */
package com.app.movie.activity;

import android.content.Intent;
import android.view.View;

import com.app.main.AtlasActivity;
import com.app.main.AtlasPostPageCallback;
import com.app.main.DownActivity;
import com.app.main.LanzouFolderActivity;
import com.app.main.R;
import com.app.main.RandomBeautiesActivity;
import com.app.main.ShortVideoActivity;
import com.arialyy.aria.core.Aria;

import app.ui.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class DownloadClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DownloadClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PlayerActivity.onControlClick((PlayerActivity) target, view);
                break;
            case 1:
                // The post callback exposes its host activity, whose image list and context drive
                // the loop below.
                AtlasPostPageCallback atlas = (AtlasPostPageCallback) target;
                // The image list is fetched again for the bound check and for each read. Each
                // entry is a map whose value under one key serves as both the download source and
                // the task's extended field.
                for (int i = 0; i < AtlasActivity.getImageList(atlas.host).size(); i++) {
                    // Aria's own permission and path-occupancy checks are skipped. The file path
                    // joins the external storage root, the app name, the formatted current time
                    // and the loop index i, so images from one click are told apart by index.
                    Aria.download(atlas.host.context)
                            .load(String.valueOf(((HashMap) AtlasActivity.getImageList(atlas.host).get(i)).get(AtlasPostPageCallback.decryptString("292039"))))
                            .ignoreCheckPermissions()
                            .ignoreFilePathOccupy()
                            .setExtendField(String.valueOf(((HashMap) AtlasActivity.getImageList(atlas.host).get(i)).get(AtlasPostPageCallback.decryptString("292039"))))
                            .setFilePath(FileUtils.getExternalPath() + AtlasPostPageCallback.decryptString("73") + atlas.host.getString(R.string.app_name) + AtlasPostPageCallback.decryptString("73ed59027e49298f41032b21256f") + new SimpleDateFormat(AtlasPostPageCallback.decryptString("1427426727677927")).format(new Date()) + i + AtlasPostPageCallback.decryptString("7279392e"))
                            .create();
                }
                // Opened once all tasks are created, even when the list was empty and nothing was
                // queued.
                atlas.host.startActivity(new Intent(atlas.host.context, DownActivity.class));
                break;
            case 2:
                LanzouFolderActivity.onPasteClick((LanzouFolderActivity) target, view);
                break;
            case 3:
                RandomBeautiesActivity.callOpenDownloads((RandomBeautiesActivity) target, view);
                break;
            // Kinds beyond 3 land here and need a ShortVideoActivity target.
            default:
                ShortVideoActivity.onBackClick((ShortVideoActivity) target, view);
                break;
        }
    }
}
