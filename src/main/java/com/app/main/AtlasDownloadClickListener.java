/*
 * Routes a click to one of four actions chosen by the kind given to the constructor, and casts the
 * stored target to the type that action needs. Kind 0 queues one Aria download for each entry in
 * the host's image list and then opens the download list screen. Kinds 1 and 2 forward to static
 * handlers on QqBindingActivity and VideoParseActivity. Any other kind resets and refreshes an app
 * list through AppListFragment. Target must match kind, or the cast throws ClassCastException when
 * the view is clicked.
 */
package com.app.main;

import android.content.Intent;
import android.view.View;

import com.app.wlrjk.databinding.FragmentAppListBinding;
import com.app.feed.fragment.AppListFragment;
import com.arialyy.aria.core.Aria;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.ui.FileUtils;

public final class AtlasDownloadClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AtlasPageCallback owner = (AtlasPageCallback) target;
                // The list size is read again on each pass. An empty list queues nothing, but the
                // download screen below still opens.
                for (int i = 0; i < AtlasActivity.getImageList(owner.host)
                        .size(); i++) {
                    // The same map value, read with one decoded key, is used as both the download
                    // address and the extend-field tag. The saved name joins the app name, the
                    // current time formatted with a decoded pattern, and the index i, so two
                    // entries queued within the same formatted time still get distinct paths.
                    Aria.download(owner.host.context)
                            .load(String.valueOf(((HashMap) AtlasActivity.getImageList(owner.host)
                                    .get(i)).get(AtlasPageCallback.decryptString("20544d")))) //文件下载地址
                            .ignoreCheckPermissions() //忽略权限
                            .ignoreFilePathOccupy()   //忽略文件路径占用
                            .setExtendField(String.valueOf(
                                    ((HashMap) AtlasActivity.getImageList(owner.host)
                                            .get(i)).get(AtlasPageCallback.decryptString("20544d"))))  //下载的标签
                            .setFilePath(FileUtils.getExternalPath() + AtlasPageCallback.decryptString("7a") +
                                    owner.host.getString(R.string.app_name)
                                    + AtlasPageCallback.decryptString("7a992d760a3d5dfb35775f55511b")
                                    + new SimpleDateFormat(AtlasPageCallback.decryptString("1d53361353130d53")).format(new Date())
                                    + i + AtlasPageCallback.decryptString("7b0d4d5a"))  //下载保存的文件全路径
                            .create();
                }
                owner.host.startActivity(new Intent(owner.host.context, DownActivity.class)); //跳转至下载列表页
                break;
            case 1:
                QqBindingActivity.queryBinding((QqBindingActivity) target, view);
                break;
            case 2:
                VideoParseActivity.onPasteClick((VideoParseActivity) target, view);
                break;
            default:
                // Every kind other than 0, 1 and 2 lands here, negative values included, so target
                // must then be a FragmentAppListBinding.
                AppListFragment.resetAndRefresh(((FragmentAppListBinding) target),
                        view);
                break;
        }
    }

    public final int kind;

    public final Object target;

    public AtlasDownloadClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
