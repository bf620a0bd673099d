/*
 * Wires the dialog's own buttons once it is shown. The positive button gets a DialogActionListener
 * carrying the dialog, context and name, and the negative button gets a DialogOrClickListener with
 * action 3.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.app.main.DialogActionListener;
import com.app.main.DialogOrClickListener;

public final class DialogShowListener implements DialogInterface.OnShowListener {
	
	public final AlertDialog dialog;
	
	public final Context context;
	
	public final String name;
	
	public DialogShowListener(AlertDialog dialog, Context context, String name) {
		this.dialog = dialog;
		this.context = context;
		this.name = name;
	}
	
	@Override
	public final void onShow(DialogInterface dialog) {
		// The buttons are looked up on the stored dialog, not on the dialog passed to the
		// callback.
		View positiveButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		View negativeButton = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		positiveButton.setOnClickListener(new DialogActionListener(this.dialog, context, name));
		negativeButton.setOnClickListener(new DialogOrClickListener(3, this.dialog));
	}
}
