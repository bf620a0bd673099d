/*
 * Handles a choice in a single-choice dialog by reading the checked row. If one is checked, it
 * shows a loading dialog and sends an HTTP request whose URL is built from decoded text, the key
 * at that row and url. The response goes to a DownloadStarter built from items, context and
 * anchorView.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import http.HttpRequest;

import java.util.ArrayList;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {
	
	public final QualityPickerDialog outer;
	
	public final Context context;
	
	public final ArrayList keys;
	
	public final String url;
	
	public final ArrayList items;
	
	public final View anchorView;
	
	public QualityChoiceListener(QualityPickerDialog outer, Context context, ArrayList keys, String url, ArrayList items, View anchorView) {
		this.outer = outer;
		this.context = context;
		this.keys = keys;
		this.url = url;
		this.items = items;
		this.anchorView = anchorView;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The selection is read from the dialog's list view, so the dialog passed in must be an
		// AlertDialog.
		int checkedItemPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
		// A position of -1 means no row is checked, so the click does nothing.
		if(checkedItemPosition != -1) {
			// The loading dialog is shown before the request is sent, and this listener does not
			// close it.
			AppUtils.showLoadingDialog(context);
			// keys must line up with the dialog's rows, because the checked position indexes it
			// directly.
			HttpRequest request = new HttpRequest();
			// The URL joins the decoded parts, the chosen key and url. keys must hold Strings
			// or the cast fails.
			request.url = QualityPickerDialog.decodeString("011804004e11044606090f43411a061c454909454606090f4359485d5f521a061c4d5348") + 
					AppUtils.decodeString(QualityPickerDialog.decodeString("1c0212134b520a0d1d0b1b3e3a550d0e0204505c5f505401530456500f0a525d0b50065257045003010251541350170b0e0f060a080f055c58550d0e0204505c5f505401530456500f0a525d0b5006525704500301025154135206190f5d52180318091c1813293a172963121f1f1f1f1a124108190649521a061c4d541b1d0217134b01121f1f1f1f1a1251181e0315025c52180318091c18131e083f3a17296e1f1b1b1a1a1b6a19193d030b0d1a14191f050d3c2d1a424b151f4941061725381e0315025c52180318091c1813150617293a17296d1c1a1a1b1b1a6b3a151f30300a0d1d0b1b4f4b151f495215060c0e02062f2b080c5c5a0944411a061c4541181e1c021e0e040617505215060c0e0206323e0a0d570b0452055005030a5c5103530301555650040c05055c51525452580a535453520d09005001040053105346010f5f5055025254555307540a580406065157545403005256055004040405535106010702031456090d115c5a08051c1713022f2e031a5a1040144b") +
					(String) keys.get(checkedItemPosition) + QualityPickerDialog.decodeString("4f440d191b08114d5804061b15194711511e0a5e0912501f095d") + url);
			// DownloadStarter gets items, context and the anchor view to handle the response.
			request.build().enqueue(new DownloadStarter(items, context, anchorView));
		}
	}
}
