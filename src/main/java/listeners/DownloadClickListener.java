package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.main.AppDetailsActivity;
import com.app.main.DownActivity;

/**
 * The download buttons and snackbar actions: kind 1 opens the download options dialog of an
 * AppDetailsActivity target; every other kind opens the download list from the clicked view's
 * screen (the target is then the object that queued the download).
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DownloadClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                AppDetailsActivity.callShowOptionsDialog((AppDetailsActivity) target, view);
                break;
            default:
                Context context = view.getContext();
                context.startActivity(new Intent(context, DownActivity.class));
                break;
        }
    }
}
