package click;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog's close button: the click dismisses the dialog it was made with.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
