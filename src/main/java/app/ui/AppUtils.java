/*
 * Static helpers shared by the UI code: time and byte-size formatting, substring extraction from
 * responses, dp conversion, card corner shaping, view transitions, clipboard and video-frame
 * reading, and the one app-wide loading dialog. fetchVideoInfo starts a flow that spans several
 * classes. It shows the loading dialog, stores it in the static loadingDialog field, and enqueues
 * a request with a QualityPickerDialog as the callback. That callback, and later DownloadStarter,
 * dismiss the dialog through the same field, so showLoadingDialog has to run before either
 * callback fires. Most literals pass through decodeString. It turns hex pairs into bytes and
 * undoes a chained XOR before UTF-8 decoding.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.TransitionManager;

import com.app.main.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.transition.MaterialContainerTransform;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;

import http.HttpRequest;

/**
 * 其它工具
 *
 */
public final class AppUtils {
    /**
     * 加载中对话框
     */
    public static AlertDialog loadingDialog;

    /**
     * 读取视频信息
     *
     * @param context context
     * @param url     视频地址
     */
    public static void fetchVideoInfo(@NonNull final Context context, @NonNull final String url, @NonNull final CoordinatorLayout rootView) {
        // Runs first so loadingDialog is set before the QualityPickerDialog callback dismisses it
        // in onSuccess or onFailure.
        AppUtils.showLoadingDialog(context);
        QualityPickerDialog picker = new QualityPickerDialog(context, url, rootView);
        HttpRequest httpRequest = new HttpRequest();
        // The request URL is a decoded fixed prefix with the video address appended as is, with no
        // encoding.
        httpRequest.url = decodeString("6d1f0307004a1603411b05190910121b54461d011b424e0e42411b0519094e5d121b45531c4e4f071314085c4401141e0502504e1f0e1b5c4c0e144d") + url;
        // The header value is the device's default WebView user agent string.
        httpRequest.addHeader(decodeString("502515145c6f25010819"), WebSettings.getDefaultUserAgent(context));
        // The response goes to the picker, which closes the loading dialog and, on success, builds
        // the quality choice dialog.
        httpRequest.build().enqueue(picker);
    }

    /**
     * 格式化时长
     *
     * @param duration 毫秒数
     * @return 格式化后字符串
     */
    @NonNull
    public static String formatDuration(long duration) {
        // Whole minutes come from integer division, and the remainder is rounded to the nearest
        // second. For example, 119600 ms gives min 1 and a remainder of 59600, which rounds 59.6
        // up to sec 60.
        long min = duration / 60000;
        long sec = Math.round((float) (duration % 60000) / 1000);
        // Rounding gives 60 whenever the remainder is at least 59500 ms, so it carries into the
        // minutes. 119600 ms therefore ends as min 2, sec 0.
        if (sec == 60) {
            min++;
            sec = 0;
        }
        // Values below 10 get a decoded prefix. Minutes are not capped at 59, so 125 minutes stays
        // a three-digit field.
        String min_str = (min < 10 ? decodeString("35") : "") + min;
        String sec_str = (sec < 10 ? decodeString("35") : "") + sec;
        return min_str + decodeString("3f") + sec_str;
    }

    /**
     * 设置ShapeAppearance
     *
     * @param context context
     * @param view    View
     * @param leftTop 左上圆角
     * @param rightTop 右上圆角
     * @param leftBottom 左下圆角
     * @param rightBottom 右下圆角
     */
    public static void setCornerRadii(@NonNull Context context, @NonNull final MaterialCardView view, int leftTop, int rightTop, int leftBottom, int rightBottom) {
        // Starts from the card's current model, so any other shape settings survive and only the
        // four corners are replaced.
        ShapeAppearanceModel model = view.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = model.toBuilder();
        // Each radius is given in dp and converted through dpToPx, which truncates to whole
        // pixels.
        builder.setTopLeftCorner(CornerFamily.ROUNDED, dpToPx(context, leftTop));
        builder.setTopRightCorner(CornerFamily.ROUNDED, dpToPx(context, rightTop));
        builder.setBottomLeftCorner(CornerFamily.ROUNDED, dpToPx(context, leftBottom));
        builder.setBottomRightCorner(CornerFamily.ROUNDED, dpToPx(context, rightBottom));
        ShapeAppearanceModel rounded = builder.build();
        view.setShapeAppearanceModel(rounded);
    }

    /**
     * 获取指定字符串之间的所有字符串
     *
     * @param input    原字符串
     * @param startStr 开始字符串
     * @param endStr   结束字符串
     * @return 提取出来的字符串
     */
    @NonNull
    public static String extractBetween(@NonNull String input, @NonNull String startStr, @NonNull String endStr) {
        // Only the first occurrence of startStr is used. With input "a[x]b[y]", start "[" and end
        // "]", the result is "x".
        int startIndex = input.indexOf(startStr);
        if (startIndex == -1) {
            return "";
        }
        // Keeps everything after the start marker, and the end marker is searched only in this
        // remainder.
        String substring = input.substring(startIndex + startStr.length());
        // An empty endStr means "to the end of the input", so the whole remainder is returned.
        if (!endStr.equals("")) {
            try {
                // If endStr is absent, indexOf returns -1 and substring(0, -1) throws. The catch
                // below turns that into an empty result.
                int endIndex = substring.indexOf(endStr);
                return substring.substring(0, endIndex);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return substring;
        }
    }

    /** extractBetween under the name VxatAppFragment calls. */
    @NonNull
    public static String read(@NonNull String input, @NonNull String startStr, @NonNull String endStr) {
        return extractBetween(input, startStr, endStr);
    }

    /**
     * 视图动画
     *
     * @param rootView  根视图
     * @param startView 开始视图
     * @param endView   结束视图
     */
    @MainThread
    public static void transitionView(@NonNull CoordinatorLayout rootView, @NonNull View startView, @NonNull View endView) {
        // Morphs startView into endView inside rootView over 400 ms, with cross-fading content and
        // a transparent scrim.
        MaterialContainerTransform materialContainerTransform = new MaterialContainerTransform();
        materialContainerTransform.setFadeMode(MaterialContainerTransform.FADE_MODE_CROSS);
        materialContainerTransform.setScrimColor(Color.TRANSPARENT);
        materialContainerTransform.setDuration(400);
        materialContainerTransform.setStartView(startView);
        materialContainerTransform.setEndView(endView);
        materialContainerTransform.addTarget(endView);
        // Must come before the visibility changes so the transition can capture both states and
        // animate between them.
        TransitionManager.beginDelayedTransition(rootView, materialContainerTransform);
        // INVISIBLE rather than GONE keeps the start view's space in the layout during and after
        // the animation.
        startView.setVisibility(View.INVISIBLE);
        endView.setVisibility(View.VISIBLE);
    }

    /**
     * 打开URL
     *
     * @param context context
     * @param url     URL
     */
    @MainThread
    public static void openUri(@NonNull final Context context, @NonNull final String url) {
        Intent intent = new Intent();
        // The Uri is a decoded fixed prefix followed by the given url. No action is set, so
        // resolution relies on the data Uri alone.
        intent.setData(Uri.parse(decodeString("681f031d1c16081e140c09121a5016034e08103825010819585d1f415d004e49041d52561f0307561571671477601477341f405c035c4e0f014b147726070d474c0804481477341f4b1477340054157623171e014b157426120356140745561574260c09151e050e4214075f1c1b1e2c3a171e014b157430110400121a4f14075e4d1574").concat(url)));
        // Any failure to start an activity, such as no app handling the Uri, is swallowed and
        // nothing is shown.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // 无法打开时忽略
        }
    }

    /**
     * dp转px
     */
    public static int dpToPx(@NonNull Context context, float dp) {
        // The cast truncates toward zero. For example, 1.5 dp at density 1.5 gives 2.25, which
        // becomes 2 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件大小 单位byte
     * @return 格式化后的字符串
     */
    @NonNull
    public static String formatFileSize(long size) {
        // Every branch formats through this one decoded pattern and then appends a unit suffix.
        DecimalFormat df = new DecimalFormat(decodeString("260e1d03"));
        String formatted;

        // Zero returns a fixed decoded string without going through the formatter.
        if (size == 0) {
            return decodeString("3571");
        }
        // Thresholds are binary powers, 1024, 1024² and 1024³. For example, 1536 bytes falls in
        // the second branch as 1536 / 1024 = 1.5. Negative sizes land in this first branch.
        if (size < 1024) {
            formatted = df.format((double) size) + decodeString("47");
        } else if (size < 1048576) {
            formatted = df.format((double) size / 1024) + decodeString("4e0a");
        } else if (size < 1073741824) {
            formatted = df.format((double) size / 1048576) + decodeString("480c");
        } else {
            formatted = df.format((double) size / 1073741824) + decodeString("4206");
        }

        return formatted;
    }

    @MainThread
    public static void showLoadingDialog(Context context) {
        // Hides the soft keyboard first. A context that is not an Activity, or a window with no
        // focused view, throws here, and the catch lets the dialog still appear.
        try {
            ((InputMethodManager) context.getSystemService(decodeString("6c041d060228310b121f0408"))).hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored in the static field so the request callbacks can dismiss this dialog later
        // without holding a reference to it.
        loadingDialog = new MaterialAlertDialogBuilder(context).create();
        View v = View.inflate(context, R.layout.loading, null);
        loadingDialog.setView(v);
        loadingDialog.show();
        // The window background is replaced with a decoded color so only the inflated loading
        // layout is visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(decodeString("261003030303030303"))));
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        // Width and height are both 3/5 of the screen width, making a square box. Integer division
        // runs first, so a 1080 px screen gives 216 × 3 = 648 px.
        lp.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        lp.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        // Dims the content behind the dialog to 60 %.
        lp.dimAmount = 0.6f;
        loadingDialog.getWindow().setAttributes(lp);
        loadingDialog.getWindow().setWindowAnimations(R.style.subtleAnimations);
    }

    /**
     * Each pair of lowercase hex digits becomes one byte. Any other character makes indexOf return
     * -1 and corrupts that byte. A trailing odd character is ignored, and an empty key makes
     * bytes[0] throw, which the catch turns into "".
     */
    public static String decodeString(String key) {
        try {
            // 将字符串解码为字节数组
            int length = key.length() / 2;
            char[] chars = key.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("0123456789abcdef".indexOf(chars[i * 2]) << 4) | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }
            // 执行解码操作
            byte prevByte = (byte) (bytes[0] ^ 0x5);
            bytes[0] = prevByte;
            for (int i = 1; i < length; i++) {
                byte currByte = bytes[i];
                prevByte = (byte) (currByte ^ prevByte ^ 3);
                bytes[i] = prevByte;
            }
            // 将字节数组转换为UTF-8字符串
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取本地视频封面
     *
     * @param path 本地视频路径
     * @return 视频封面
     */
    public static Bitmap getVideoFrame(String path) {
        // Returns null when the source cannot be opened or no frame is found, because failures
        // here are only printed.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Bitmap frame = null;

        try {
            // The local path is passed with an empty header map. getFrameAtTime with no argument
            // lets the retriever pick the frame.
            mediaMetadataRetriever.setDataSource(path, new HashMap());
            frame = mediaMetadataRetriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // release runs in finally so the native retriever is freed even after a failed read.
            // Both runtime and IO exceptions from release are caught.
            try {
                mediaMetadataRetriever.release();
            } catch (RuntimeException | IOException releaseException) {
                releaseException.printStackTrace();
            }

        }

        return frame;
    }

    /**
     * 从剪贴板内获取文本内容
     *
     * @param context context
     * @return 文本内容
     */
    public static String getClipboardText(Context context) {
        // Returns the text of the first clip item only. It returns "" when there is no clipboard
        // service, no clip, no items, or an item without text, such as a URI-only clip.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(decodeString("660c061a110e0d1015"));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            if (clipboardManager.getPrimaryClip().getItemCount() > 0) {
                ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
                if (item.getText() == null) {
                    return "";
                }
                // getText returns a CharSequence, which may be styled, so String.valueOf flattens
                // it to plain text.
                return String.valueOf(item.getText());
            }
        }
        return "";
    }
}
