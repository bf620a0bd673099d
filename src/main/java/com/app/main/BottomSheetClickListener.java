/*
 * Click handler tied to one bottom sheet: kind 0 passes the dialog and the view to MainActivity's
 * handler, and every other kind just dismisses the sheet.
 */
package com.app.main;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    /**
     * Takes the dialog before the kind, the reverse of the field order.
     */
    public BottomSheetClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: MainActivity.dismissSheetOnClick(dialog, v); break;
            default: dialog.dismiss(); break;
        }
    }
}
