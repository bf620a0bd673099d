package action;

import android.view.View;

/**
 * A snackbar's action: the snackbar closes itself when its action is tapped, and nothing else
 * is done.
 */
public final class SnackbarListener implements View.OnClickListener {
    public final int kind;

    public SnackbarListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
