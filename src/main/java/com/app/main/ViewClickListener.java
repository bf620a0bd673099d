/*
 * Handles clicks according to kind. Kind 0 cancels FirstActivity's timer and opens MainActivity;
 * kind 1 opens DownActivity with a shared-element transition from the clicked view. Kinds 2 and 3
 * forward to fragment handlers, and any other kind toggles password visibility on a
 * PasswordState's field.
 */
package com.app.main;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.app.feed.fragment.FourFragment;
import com.app.feed.fragment.OneFragment;

import textfield.PasswordState;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                FirstActivity activity = (FirstActivity) target;
                // Cancelled first, so no further scheduled run of the timer fires once
                // MainActivity is requested; this activity is not finished here.
                FirstActivity.getTimer(activity).cancel();
                Context context = activity.context;
                activity.startActivity(new Intent(context, MainActivity.class));
                break;
            }
            case 1: {
                ShortVideoActivity.VideoRequestCallback callback = ((ShortVideoTypeCallback) target).owner;
                // The clicked view is the shared element, and its transition name is the string
                // that ShortVideoTypeCallback.decryptString produces.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.activity.context, v,
                        ShortVideoTypeCallback.decryptString("792134283a3d3a3a2126"));
                ShortVideoActivity activity = callback.activity;
                Context context = activity.context;
                activity.startActivity(new Intent(context, DownActivity.class), options.toBundle());
                break;
            }
            case 2: FourFragment.openDownloads((FourFragment) target, v); break;
            case 3: OneFragment.onViewClick((OneFragment) target, v); break;
            default: {
                PasswordState state = (PasswordState) target;
                TextView editText = state.editText;
                if (editText != null) {
                    // The caret position is saved before the transformation method is swapped and
                    // restored afterwards; a negative value means there is no selection, so it is
                    // not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView current = state.editText;
                    TextView field;
                    PasswordTransformationMethod method;
                    // toggles between hidden and visible password text
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        field = state.editText;
                        // A null method shows plain text, while the shared
                        // PasswordTransformationMethod instance masks it.
                        method = null;
                    } else {
                        field = state.editText;
                        method = PasswordTransformationMethod.getInstance();
                    }
                    field.setTransformationMethod(method);
                    if (selectionEnd >= 0) {
                        state.editText.setSelection(selectionEnd);
                    }
                    state.updateIcon();
                }
                break;
            }
        }
    }
}
