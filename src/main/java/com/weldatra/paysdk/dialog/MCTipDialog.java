/*
 * Non-cancelable waiting dialog that shows a message in the dialog_mch_tip layout. The nested
 * Builder collects the message, then creates, shows and returns the fragment.
 */
package com.weldatra.paysdk.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldatra.paysdk.R;

/*
 *描述: 等待中的提示框
 */
public class MCTipDialog extends DialogFragment {
	private String message;

	public static class Builder {
		private String message;

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public MCTipDialog show(Context context, FragmentManager manager) {
			MCTipDialog dialog = new MCTipDialog();
			dialog.message = message;
			// Back presses and outside taps do not dismiss it, so the caller must dismiss the
			// returned dialog itself.
			dialog.setCancelable(false);
			dialog.show(manager, "MCTipDialog");
			return dialog;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout's root must be a TextView, as this cast requires.
		TextView view = (TextView) inflater.inflate(R.layout.dialog_mch_tip, container, false);
		view.setText(message);
		return view;
	}
}
