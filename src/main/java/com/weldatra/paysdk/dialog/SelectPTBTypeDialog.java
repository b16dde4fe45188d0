/*
 * Dialog fragment for choosing whether to pay from the platform-coin balance or the bound balance.
 * Its Builder gathers a title, both balances, the pay amount, a selection callback and a close
 * listener. show then creates the fragment, gives it the builder itself plus a PriceInfo, and
 * shows it. onCreateView fills four text views from these values and wires three buttons. The two
 * balance buttons call the callback with false or true, and the close button runs the close
 * listener.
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
import com.weldatra.paysdk.callback.SelectPtbTypeCallback;
import com.weldatra.paysdk.entity.PriceInfo;

/*
 *描述: 选择平台币或绑定平台币支付
 */
public class SelectPTBTypeDialog extends DialogFragment {
	/**
	 * The builder is held by reference, so changing it after show alters what a later onCreateView
	 * displays.
	 */
	private Builder builder;
	private PriceInfo priceInfo;

	public static class Builder {
		private String title;
		private String ptbBalance;
		private String payAmount;
		private String bindBalance;
		private SelectPtbTypeCallback callback;
		private View.OnClickListener closeListener;

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setPtbBalance(String ptbBalance) {
			this.ptbBalance = ptbBalance;
			return this;
		}

		public Builder setPayAmount(String payAmount) {
			this.payAmount = payAmount;
			return this;
		}

		public Builder setBindBalance(String bindBalance) {
			this.bindBalance = bindBalance;
			return this;
		}

		public Builder setCallback(SelectPtbTypeCallback callback) {
			this.callback = callback;
			return this;
		}

		public Builder setCloseListener(View.OnClickListener closeListener) {
			this.closeListener = closeListener;
			return this;
		}

		public SelectPTBTypeDialog show(Context context, FragmentManager manager, PriceInfo priceInfo) {
			SelectPTBTypeDialog dialog = new SelectPTBTypeDialog();
			// The fragment reads every value from this builder when its view is created, not at
			// show time.
			dialog.builder = this;
			dialog.priceInfo = priceInfo;
			dialog.show(manager, "SelectPTBTypeDialog");
			return dialog;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_mch_select_ptb, container, false);
		((TextView) view.findViewById(R.id.tv_mch_ptb_title)).setText(builder.title);
		((TextView) view.findViewById(R.id.tv_mch_ptb_balance)).setText(builder.ptbBalance);
		((TextView) view.findViewById(R.id.tv_mch_bind_balance)).setText(builder.bindBalance);
		((TextView) view.findViewById(R.id.tv_mch_pay_amount)).setText(builder.payAmount + " (原价:" + priceInfo.getOriginalPrice() + ")");
		view.findViewById(R.id.btn_mch_ptb).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// false selects the ordinary balance and true the bound one, matching the
				// isGameType meaning on SelectPtbTypeCallback.
				builder.callback.onSelect(v, false);
			}
		});
		view.findViewById(R.id.btn_mch_bind).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				builder.callback.onSelect(v, true);
			}
		});
		// Passed through as given, so a null close listener leaves the button without any action.
		view.findViewById(R.id.btn_mch_ptb_close).setOnClickListener(builder.closeListener);
		return view;
	}
}
