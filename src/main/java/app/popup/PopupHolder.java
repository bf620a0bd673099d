package app.popup;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A drop-down menu field: its list popup, whether the popup was showing, and the layout whose end
 * icon follows it (app.ui.DispatchRunnable default case).
 */
public class PopupHolder {
    public final TextInputLayout layout;
    public final AutoCompleteTextView popup;
    /** Whether the popup was showing when last checked. */
    public boolean showing;

    public PopupHolder(TextInputLayout layout, AutoCompleteTextView popup) {
        this.layout = layout;
        this.popup = popup;
    }

    /** Turns the end icon to match whether the popup is now showing. */
    public void update(boolean showing) {
        layout.setEndIconActivated(showing);
        layout.refreshEndIconDrawableState();
    }
}
