package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A password field and the layout whose end icon toggles it between hidden and visible
 * (ViewClickListener default kind).
 */
public class PasswordState {
    public final TextInputLayout layout;
    public EditText editText;

    public PasswordState(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    /** Shows the toggle as checked while the password is visible. */
    public void updateIcon() {
        layout.setEndIconActivated(editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        layout.refreshEndIconDrawableState();
    }
}
