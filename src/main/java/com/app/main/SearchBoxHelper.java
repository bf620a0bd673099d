package com.app.main;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * The search box's clear button (ViewClickRouter default kind) clears the text, then hides the
 * suggestion list.
 */
public final class SearchBoxHelper {

    private SearchBoxHelper() {}

    /** The search box whose text is cleared. */
    public static class SearchBoxHolder {
        public EditText editText;

        public SearchBoxHolder(EditText editText) {
            this.editText = editText;
        }

        /** Closes the suggestion drop-down of a search box that shows one. */
        public void hideSuggestions() {
            if (editText instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) editText).dismissDropDown();
            }
        }
    }
}
