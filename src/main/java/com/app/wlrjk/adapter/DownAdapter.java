/*
 * Shows Aria download tasks, single files and groups, as recycler rows and lets the user start,
 * stop, resume, open or remove each one. onBindView hands every row to handleProgress, which fills
 * the bar, label, icon, name, date and size from the entity's state, and wires the button to a
 * DownloadClickListener and the card's long press to a remove dialog. Callers push updates through
 * setProgress and updateState, which find rows by key through mPositions, so reindex must run
 * after every change to the list's size or order. cancel, stop, resume and start pick their Aria
 * loader by task type.
 */
package com.app.wlrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.R;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewbinding.ViewBinding;

import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.wrapper.ITaskWrapper;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.AppUtils;
import app.ui.Bootstrap;
import app.ui.StringTable;
import theme.ThemeHelper;

public class DownAdapter extends BaseAdapter<AbsEntity> {

    /**
     * Maps each row's key from getKey to its index in data; entries are stale whenever data
     * changes without a reindex.
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    public DownAdapter(List<AbsEntity> entities) {
        super((ArrayList<AbsEntity>) entities);
        reindex();
    }

    /**
     * Cancels the Aria task behind a row, choosing the loader by task type and passing deleteFile
     * through to Aria's cancel; null entities, id -1 and types other than the four listed do
     * nothing.
     */
    private void cancel(AbsEntity entity, boolean deleteFile) {
        int taskType = Bootstrap.value;
        if (entity == null || entity.getId() == -1) {
            return;
        }
        int type = entity.getTaskType();
        if (type == ITaskWrapper.D_HTTP || type == ITaskWrapper.M3U8_VOD) {
            Aria.download(context).load(entity.getId()).ignoreCheckPermissions().cancel(deleteFile);
        } else if (type == ITaskWrapper.DG_HTTP) {
            Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().cancel(deleteFile);
        } else if (type == ITaskWrapper.D_FTP) {
            Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().cancel(deleteFile);
        } else if (type == ITaskWrapper.D_FTP_DIR) {
            Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions().cancel(deleteFile);
        }
    }

    @Override
    public int getItemViewType(int position, AbsEntity entity) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, AbsEntity entity, int position, int itemCount, ArrayList<AbsEntity> list) {
        // Every bind redraws the whole row from the entity, so a recycled view gets its texts,
        // icon and listeners set again.
        handleProgress(binding, entity);
    }

    @SuppressLint({"", "NotifyDataSetChanged", "ResourceAsColor"})
    private void handleProgress(ViewBinding binding, AbsEntity entity) {
        var holder = (ItemDownBinding) binding;
        var status = "";
        long len = entity.getFileSize();
        long current = entity.getCurrentProgress();
        // Percent done, multiplied in long before the int cast so large byte counts don't
        // overflow: 250 of 1000 bytes gives 25000 / 1000 = 25. A size of 0 gives 0 instead of
        // dividing by zero.
        int progress = (len == 0) ? 0 : (int) (current * 100 / len);
        int state = entity.getState();
        holder.progressBar.setVisibility(View.VISIBLE);
        if (state == IEntity.STATE_WAIT) {
            status = stringDecrypt("", 92);
        } else if (state == IEntity.STATE_OTHER || state == IEntity.STATE_FAIL) {
            status = stringDecrypt("", 92);
        } else if (state == IEntity.STATE_STOP) {
            status = stringDecrypt("", 92);
        } else if (state == IEntity.STATE_PRE || state == IEntity.STATE_POST_PRE
                || state == IEntity.STATE_RUNNING) {
            status = stringDecrypt("", 92);
        } else if (state == IEntity.STATE_COMPLETE) {
            // finished: show a full bar and add the file to the media store
            status = stringDecrypt("", 92);
            holder.progressBar.setProgress(100);
            holder.progressBar.setVisibility(View.INVISIBLE);
            // Single downloads are scanned by file path, groups by their directory path.
            var fileUrl = isSimpleDownload(entity) ? ((DownloadEntity)entity).getFilePath() : ((DownloadGroupEntity)entity).getDirPath();
            // The scan callback rebroadcasts the scanned uri under the action from stringDecrypt;
            // context has to be an Activity or this cast throws.
            MediaScannerConnection.scanFile((Activity) context, new String[]{fileUrl}, null, (path, uri) -> {
                var intent = new Intent(stringDecrypt("", 92));
                intent.setData(uri);
                context.sendBroadcast(intent);
            });
        }
        holder.button.setText(status);
        holder.progressBar.setProgress(progress);
        try {
            // getStr holds the icon source: two fixed values show a built-in drawable padded by
            // 14dp and tinted on a themed card, and any other value is loaded by Glide with no
            // padding or tint. Each branch resets padding, tint and card colour so a reused view
            // keeps nothing from its last row; errors such as a null getStr are only printed.
            if (entity.getStr().equals(stringDecrypt("", 92))) {
                holder.imageview1.setPadding(AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14),  AppUtils.dpToPx(context, 14));
                holder.iconCard.setCardBackgroundColor(
                        ThemeHelper.resolveColor(context, R.attr.colorPrimary, 2131034175));
                holder.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131034171)));
                Glide.with(context).load(2131165397).into(holder.imageview1);
            } else if (entity.getStr().equals(stringDecrypt("", 92))) {
                holder.imageview1.setPadding(AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14), AppUtils.dpToPx(context, 14),  AppUtils.dpToPx(context, 14));
                holder.iconCard.setCardBackgroundColor(
                        ThemeHelper.resolveColor(context, R.attr.colorPrimary, 2131034175));
                holder.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, 2131034171)));
                Glide.with(context).load(2131165400).into(holder.imageview1);
            } else {
                holder.imageview1.setPadding(AppUtils.dpToPx(context, 0), AppUtils.dpToPx(context, 0), AppUtils.dpToPx(context, 0),  AppUtils.dpToPx(context, 0));
                holder.iconCard.setCardBackgroundColor(
                         ContextCompat.getColor(context, 2131034171));
                holder.imageview1.setImageTintList(null);
                Glide.with(context).load(entity.getStr()).into(holder.imageview1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener per bind captures this row's entity, so the button acts on the entity
        // bound last.
        DownloadClickListener click = new DownloadClickListener(entity);
        holder.button.setOnClickListener(click);
        holder.name.setText(isSimpleDownload(entity) ? ((DownloadEntity)entity).getFileName() : ((DownloadGroupEntity)entity).getAlias());
        // The date comes from getCompleteTime and is shown only for the status matched below.
        Date date = new Date(entity.getCompleteTime());
        DateFormat dateFormat = new SimpleDateFormat(stringDecrypt("", 92));
        holder.speed.setText(dateFormat.format(date));
        // Matching this status shows only the total size; every other state shows the current
        // size, a separator, then the total.
        if (status.equals(stringDecrypt("", 92))) {
            holder.fileSize.setText(CommonUtil.formatFileSize(entity.getFileSize()));
            holder.speed.setVisibility(View.VISIBLE);
        } else {
            holder.fileSize.setText(formatCurrentSize(current) + stringDecrypt("", 92) + CommonUtil.formatFileSize(len));
            holder.speed.setVisibility(View.INVISIBLE);
        }
        // Long press asks whether to remove the row. Both buttons drop the entity from data,
        // rebuild positions before notifying, then cancel the Aria task: the positive button keeps
        // the file, the negative deletes it.
        holder.cardview.setOnLongClickListener(v -> {
            var dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 92),null).setNegativeButton(stringDecrypt("", 92),null).create();
            dialog.setTitle(stringDecrypt("", 92));
            dialog.setMessage(stringDecrypt("", 92));
            // Buttons are wired once the dialog is shown, when getButton returns them; replacing
            // their listeners means the dialog closes only through the explicit dismiss calls.
            dialog.setOnShowListener(dialogInterface -> {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v2 -> {
                    dialog.dismiss();
                    data.remove(entity);
                    reindex();
                    notifyDataSetChanged();
                    cancel(entity,false);
                });
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v2 -> {
                    dialog.dismiss();
                    data.remove(entity);
                    reindex();
                    notifyDataSetChanged();
                    cancel(entity,true);
                });
            });
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
            return false;
        });
    }

    private String formatCurrentSize(long size) {
        if (size < 0) {
            return stringDecrypt("", 92);
        }
        return CommonUtil.formatFileSize(size);
    }

    /**
     * Replaces the row whose key matches entity.getKey() and redraws it with the entity as
     * payload. Keys not in mPositions give -1 and are skipped, and the size check skips positions
     * left over from a list that has since shrunk.
     */
    public synchronized void setProgress(final AbsEntity entity) {
        int position = indexItem(entity.getKey());
        if (position == -1) {
            return;
        }
        if (position >= (data.size())) {
            return;
        }
        data.set(position, entity);
        notifyItemChanged(position, entity);
    }

    @SuppressLint("NotifyDataSetChanged")
    public synchronized void updateState(final AbsEntity entity) {
        if(entity.getState() == IEntity.STATE_CANCEL) {
            data.remove(entity);
            reindex();
            notifyDataSetChanged();
            return;
        }
        int position = indexItem(getKey(entity));
        if (position == -1) {
            return;
        }
        if (position >= (data.size())) {
            return;
        }
        data.set(position, entity);
        notifyItemChanged(position);
    }

    // Rows keep their keys' positions in mPositions: built at the start, rebuilt after a row is removed.
    private void reindex() {
        mPositions.clear();
        int position = 0;
        // Example: rows A, B, C give A→0, B→1, C→2; after B is removed they become A→0, C→1. Rows
        // sharing a key keep only the last index.
        for (var e : data) {
            mPositions.put(getKey(e), position);
            position++;
        }
    }

    private boolean isSimpleDownload(AbsEntity entity) {
        return entity instanceof DownloadEntity;
    }

    /**
     * Single downloads are keyed by URL and groups by group hash; any other entity gets the empty
     * string, so all such rows share one map entry.
     */
    private String getKey(AbsEntity entity) {
        if (entity instanceof DownloadEntity) {
            return ((DownloadEntity)entity).getUrl();
        } else if (entity instanceof DownloadGroupEntity) {
            return ((DownloadGroupEntity)entity).getGroupHash();
        }
        return "";
    }

    /**
     * Scans the keys one by one instead of calling get, and returns -1 when none equals key.
     */
    private synchronized int indexItem(String key) {
        int position = -1;
        for(var k: mPositions.keySet()) {
            if(k.equals(key)) {
                position = mPositions.get(k);
                break;
            }
        }
        return position;
    }

    /**
     * Stops the task by id with the loader for its type; null, id -1 and other types do nothing.
     */
    private void stop(AbsEntity entity) {
        int taskType = Bootstrap.value;
        if (entity == null) {
            return;
        }
        if (entity.getId() == -1) {
            return;
        }
        int type = entity.getTaskType();
        if (type == ITaskWrapper.D_HTTP || type == ITaskWrapper.M3U8_VOD) {
            Aria.download(context).load(entity.getId()).ignoreCheckPermissions().stop();
        } else if (type == ITaskWrapper.DG_HTTP) {
            Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().stop();
        } else if (type == ITaskWrapper.D_FTP) {
            Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().stop();
        } else if (type == ITaskWrapper.D_FTP_DIR) {
            Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions().stop();
        }
    }

    private void resume(AbsEntity entity) {
        int type = entity.getTaskType();
        if (type == ITaskWrapper.D_HTTP || type == ITaskWrapper.M3U8_VOD) {
            Aria.download(context).load(entity.getId()).ignoreCheckPermissions().resume(true);
        } else if (type == ITaskWrapper.DG_HTTP) {
            Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().resume(true);
        } else if (type == ITaskWrapper.D_FTP) {
            Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().resume(true);
        } else if (type == ITaskWrapper.D_FTP_DIR) {
            Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions().resume(true);
        }
    }

    /**
     * Creates a new task from the entity's key, or from the group's URL list for DG_HTTP; other
     * types, FTP directories included, create nothing.
     */
    private void start(AbsEntity entity) {
        int type = entity.getTaskType();
        if (type == ITaskWrapper.D_HTTP || type == ITaskWrapper.M3U8_VOD) {
            Aria.download(context).load(entity.getKey()).ignoreCheckPermissions().create();
        } else if (type == ITaskWrapper.DG_HTTP) {
            Aria.download(context).loadGroup(((DownloadGroupEntity)entity).getUrls()).ignoreCheckPermissions().create();
        } else if (type == ITaskWrapper.D_FTP) {
            Aria.download(context).loadFtp(entity.getKey()).ignoreCheckPermissions().create();
        }
    }

    /**
     * Acts on the entity's state read at click time, not at bind time.
     */
    public final class DownloadClickListener implements View.OnClickListener {

        public final AbsEntity entity;

        public DownloadClickListener(AbsEntity entity) {
            this.entity = entity;

        }
        @Override
        public final void onClick(View v) {
            var state = entity.getState();
            switch (state) {
                // Idle, failed, stopped or preparing tasks: a negative id goes to start(), which
                // creates a task from the key, while any other id is resumed.
                case IEntity.STATE_WAIT, IEntity.STATE_OTHER, IEntity.STATE_FAIL, IEntity.STATE_STOP, IEntity.STATE_PRE, IEntity.STATE_POST_PRE -> {
                if (entity.getId() < 0) {
                    start(entity);
                } else {
                    resume(entity);
                }
            }
                case IEntity.STATE_RUNNING -> stop(entity);
                case IEntity.STATE_COMPLETE -> {
                    var fileUrl = isSimpleDownload(entity) ? ((DownloadEntity)entity).getFilePath() : ((DownloadGroupEntity)entity).getDirPath();
                    try {
                        File file = new File(fileUrl);
                        Uri uri;
                        // From API 24 a FileProvider content uri is used, with an authority built
                        // from the package name plus a suffix; older versions use a plain file
                        // uri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(context, context.getPackageName() + AppUtils.decodeString(""), file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        final var intent = new Intent(AppUtils.decodeString(""));
                        intent.addCategory(AppUtils.decodeString(""));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, StringTable.lookupValue(fileUrl));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Turns hex text back into a string: each character pair becomes one byte through its
     * positions in a lookup string, high half first. The first byte is XORed with 0x70 and every
     * later byte with the decoded byte before it and the shift. A trailing odd character is
     * ignored; any exception is printed and the empty string returned.
     */
    public static String stringDecrypt(String p_encryptedText, int p_asciiShift) {
        try {
            // Convert hexadecimal text to bytes.
            int k= p_encryptedText.length() / 2;
            char[] c= p_encryptedText.toCharArray();
            // Initialize byte data --> encrypted string in byte format
            byte[] data = new byte[k];
            // Parse char to byte in hexadecimal format
            for (int i = 0; i < k; i++) {
                data[i] = (byte) ((("".indexOf(c[2*i]) << 4) | "".indexOf(c[2*i + 1])));
            }
            k = 0;
            // Decrypt byte data to the original string using asciiShift
            byte cc= (byte) (p_asciiShift ^ k);
            data[k] ^= (byte) (0x70 ^ k);
            // Example with bytes 0x10, 0x20 and shift 92: first 0x10 ^ 0x70 = 0x60, then 0x20 ^
            // 0x60 ^ 0x5C = 0x1C.
            for (int i = k + 1; i < data.length; i++) {
                // Decrypt and change byte data using the previous data[i - 1]

                data[i] = (byte) ((data[i] ^ data[i - 1]) ^ cc);
            }
            // Complete and return the decryption
            return new String(data, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
