/*
 * When the song sheet is shown, this listener finds the dialog's Material bottom-sheet container
 * and forces it fully expanded, so it does not open at a partial peek height.
 */
package listener;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.app.feed.fragment.MusicTwoDialogCallback;
import com.app.wlrjk.databinding.DialogMusicPlayBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens the song sheet fully once shown, as MainActivity's sheets do (design_bottom_sheet expanded).
 */
public final class MusicTwoShowListener implements DialogInterface.OnShowListener {
    /**
     * callback and binding are stored but onShow reads only dialog.
     */
    public final MusicTwoDialogCallback callback;
    public final BottomSheetDialog dialog;
    public final DialogMusicPlayBinding binding;

    public MusicTwoShowListener(MusicTwoDialogCallback callback, BottomSheetDialog dialog, DialogMusicPlayBinding binding) {
        this.callback = callback;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Looked up at show time, when the dialog has laid out its sheet container under the
        // Material library's design_bottom_sheet id.
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
