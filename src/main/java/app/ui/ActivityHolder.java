/*
 * Base for helpers that keep the FragmentActivity they were created with, in a public final field.
 */
package app.ui;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

/**
 * 持有Activity引用的基类
 *
 */
public abstract class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }
}
