/*
 * Builds plain AlertDialogs, either an alert with one button or a confirmation with two buttons.
 */
package com.weldatra.paysdk.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogUtil {

	// 只有确定按钮的提示框
	public static AlertDialog showAlert(Context context, String title, String msg, Context resContext, String ok) {
		// Shown immediately, and the OK button has no listener of its own, so clicking it only
		// dismisses the dialog.
		return new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton(ok, null).show();
	}

	// 确定、取消的提示框，点击确定时调用 okListener
	public static AlertDialog createAlert(Context context, String title, String msg, Context resContext, String ok, String cancel,
										  final View.OnClickListener okListener) {
		// The dialog is created but not shown; the caller's show call triggers the listener below.
		final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton(ok, null).setNegativeButton(cancel, null).create();
		// The positive button is wired in onShow, once it exists. This replaces the default
		// auto-dismiss, so the code itself dismisses the dialog and then calls okListener; cancel
		// still closes it as usual.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface d) {
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// The dismiss call comes first, so okListener runs while the dialog is
						// already closing.
						okListener.onClick(v);
					}
				});
			}
		});
		return dialog;
	}
}
