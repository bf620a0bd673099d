/*
 * One object implements four callback interfaces, each reading target through its own cast. Only
 * onConfigureTab looks at type; the other three assume one fixed target class, so an instance
 * serves just the interface that matches its target.
 */
package com.app.main;

import android.view.View;

import com.app.wlrjk.base.BaseAdapter;
import com.app.feed.fragment.MusicTwoDialogCallback;
import com.app.feed.fragment.MusicTwoFragment;
import com.app.feed.fragment.ThreeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

import app.ui.AppUtils;
import callback.FolderSelectListener;
import folder.FolderEntry;
import com.google.android.material.slider.LabelFormatter;
import http.HttpRequest;

public final class MultiCallbackListener implements FolderSelectListener, BaseAdapter.OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy, LabelFormatter {
    public final Object target;
    public final int type;

    public MultiCallbackListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, HashMap item, int position) {
        // The target must be a MusicKgSearchCallback here, whatever type holds.
        MusicKgSearchCallback searchCallback = (MusicKgSearchCallback) this.target;
        HashMap hashMap = (HashMap) item;
        MusicKgActivity musicKgActivity = searchCallback.activity;
        // The loading dialog is shown before the request is sent; MusicKgLoadCallback gets the
        // same search callback to handle the response.
        AppUtils.showLoadingDialog(musicKgActivity.context);
        HttpRequest httpRequest = new HttpRequest();
        // The page is position + 1, so 0 requests page 1. The selected index must lie within
        // getUrlList's bounds, and the input text is appended unchanged.
        httpRequest.url = MusicKgSearchCallback.stringDecrypt("325e4246410b57421a42421b0442465f5a4741434b5f505f190f4f030c535b0409417a765c504a5864403d1c5a5a0d094f4b571a155b5e430a1546564f475f4f06") + MusicKgActivity.getListIds(musicKgActivity)[MusicKgActivity.getSelectedIndex(musicKgActivity)] + MusicKgSearchCallback.stringDecrypt("7c0a595a124a47540a11") + (position + 1) + MusicKgSearchCallback.stringDecrypt("7c095c5618") + musicKgActivity.binding.textInputEditText1.getText();
        httpRequest.build().enqueue(new MusicKgLoadCallback(searchCallback));
    }

    @Override
    public final String getFormattedValue(float value) {
        // The float is truncated toward zero by the int cast, so 12.9 becomes 12 before
        // formatTimeOf turns it into a label.
        return MusicTwoFragment.formatTimeOf(((MusicTwoDialogCallback) this.target).target.fragment, (int) value);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int kind = this.type;
        Object receiver = this.target;
        // Type 2 gives tab titles from SearchActivity; any other value casts the target to
        // ThreeFragment.
        switch (kind) {
            case 2:
                SearchActivity.bindTabTitle((SearchActivity) receiver, tab, position);
                return;
            default:
                ThreeFragment.configureTab((ThreeFragment) receiver, tab, position);
                return;
        }
    }

    @Override
    public final void onFolderSelected(FolderEntry folderEntry) {
        // Passes the chosen folder straight to LanzouFolderActivity.selectFolder on the target
        // activity.
        LanzouFolderActivity.selectFolder((LanzouFolderActivity) this.target, folderEntry);
    }
}
