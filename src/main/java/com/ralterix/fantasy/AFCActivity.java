/*
 * Base activity that gives its subclasses two managed dialogs: a plain no-network alert and a
 * themed network-issue alert built from a custom layout. Subclasses call showDialog with an id
 * from AFCConstants.DialogConstants, and the platform calls onCreateDialog once for each id,
 * reusing that dialog until removeDialog discards it.
 */
package com.ralterix.fantasy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Parent class of activities; activities extend this to get the
 * common network dialogs.
 */
public class AFCActivity extends Activity {

	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case AFCConstants.DialogConstants.NO_NETWORK_DIALOG:
			dialog = new AlertDialog.Builder(this)
					.setMessage(getString(R.string.no_network_msg))
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// removeDialog drops the cached instance, so the next
									// showDialog for this id builds a fresh dialog here.
									removeDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
								}

							}).create();
			break;
		case AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG:

			LayoutInflater inflater = getLayoutInflater();
			View dialogView = inflater.inflate(
					R.layout.toast_layout,
					(ViewGroup) findViewById(R.id.toast_layout_root));
			TextView title = (TextView) dialogView
					.findViewById(R.id.title);
			title.setText("Connection Timeout");
			TextView message = (TextView) dialogView
					.findViewById(R.id.message);
			message.setText("There seems to be some network issue. Please check your Network settings and try again later");

			// The ContextThemeWrapper applies the AlertDialogCustom style to this dialog only, not
			// to the activity.
			dialog = new AlertDialog.Builder(new ContextThemeWrapper(this,
					R.style.AlertDialogCustom)).setView(dialogView)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									removeDialog(AFCConstants.DialogConstants.NETWORK_ISSUE_DIALOG);
								}

							}).create();

			break;
		default:
			// Any other id goes to the Activity default, which returns null.
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

}
