/*
 * Shows a goods name and price from a serialized JftOrderInfo, lets the user pick one of two pay
 * types in a list, and on submit passes a signed order request with the chosen type to the a_2
 * helper. onCreate must run initViews before loadOrderInfo, because loading writes into the views.
 * loadOrderInfo must run before the helper is built, because the helper takes appId, key, vector
 * and payType from it. The paying flag set on submit makes onResume ask the helper for a result,
 * which is shown in a toast before the activity finishes.
 */
package com.weldatra.paysdk.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldatra.paysdk.R;
import com.weldatra.paysdk.adapter.PayTypeAdapter;
import com.weldatra.paysdk.entity.JftOrderInfo;
import com.weldatra.paysdk.payment.PayStatus;

import java.util.ArrayList;
import java.util.List;

import sdk.pay.a_2;
import sdk.pay.c.d;
import sdk.pay.d.a;
import sdk.pay.d.b;

public class MCJFTPayActivity extends MCBaseActivity implements d {

	private TextView nameView;
	private TextView priceView;
	private ListView payTypeList;
	private ImageView checkedIcon;
	private Button submitButton;
	/**
	 * Row position of the chosen pay type. It starts at 0, which matches the first row that
	 * loadPayTypes marks as checked.
	 */
	private int selectedIndex;

	private JftOrderInfo orderInfo;
	/**
	 * True from submit until the result callback in onResume runs; it decides whether onResume
	 * queries the helper.
	 */
	private boolean paying;
	protected Dialog progressDialog;
	private Toast toast;
	private a_2 payHelper;

	private String partner;
	private String appId;
	private String comKey;
	private String key;
	private String vector;
	private String returnUrl;
	private String notifyUrl;
	private String outTradeNo;
	private String orderTime;
	private String payType;

	/**
	 * 返回
	 */
	View.OnClickListener backListener  = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	private void loadOrderInfo() {
		PayStatus.inProgress = true;
		// Requires the launching intent to carry a JftOrderInfo under "jft". Without it, getExtras
		// or orderInfo is null and the calls that follow throw.
		orderInfo = (JftOrderInfo) getIntent().getExtras().getSerializable("jft");
		nameView.setText(orderInfo.getGoodsName());
		// buildSignedRequest reads this text back, so the amount that gets signed is whatever this
		// view shows.
		priceView.setText(orderInfo.getMoney());

		// JftOrderInfo.toString masks comKey and key, so they do not appear in this log line.
		Log.e("MCJFTPayActivity", orderInfo.toString());

		partner = orderInfo.getPartner();
		appId = orderInfo.getAppId();
		comKey = orderInfo.getComKey();
		key = orderInfo.getKey();
		vector = orderInfo.getVector();
		returnUrl = orderInfo.getReturnUrl();
		notifyUrl = orderInfo.getNotifyUrl();
		outTradeNo = orderInfo.getOutTradeNo();
		orderTime = orderInfo.getOrderTime();
		// Fixed value that onCreate passes to the helper constructor.
		payType = "jft";
	}

	private void loadPayTypes() {

		List<a> items = new ArrayList<a>();
		items.add(new a("微信", 3, "微信"));
		items.add(new a("支付宝", 4, "支付宝"));

		PayTypeAdapter adapter = new PayTypeAdapter(items, this);
		payTypeList.setAdapter(adapter);
		// Posted so it runs after the ListView has laid out its rows; before layout, getChildAt(0)
		// would return null.
		payTypeList.post(new Runnable() {
			@Override
			public void run() {
				// checkedIcon must be assigned before any item click, because the click listener
				// resets it first.
				checkedIcon = (ImageView) payTypeList.getChildAt(0).findViewById(getViewId("ImageButton_junpay_type_Checked"));
				checkedIcon.setImageResource(R.drawable.image_icon_radiobutton_yes);
			}
		});
	}

	private b buildSignedRequest() {
		String totalPrice = priceView.getText().toString();
		Log.e("MCJFTPayActivity",orderTime);

		// Fields are joined with "&", but comKey follows orderTime with no separator. For example,
		// P, T, 6, R, N, 20 and K give "P&T&6&R&N&20K".
		String signInfo = partner + "&" + outTradeNo + "&" + totalPrice + "&"+ returnUrl + "&" + notifyUrl + "&" + orderTime + comKey;
		String signed = sdk.pay.e.a_2.a(signInfo);
		// The result of sdk.pay.e.a_2.a is upper-cased before it is stored as the signature.
		signed = signed.toUpperCase();

		// The setters a through g receive the signed fields in the same order as signInfo,
		// followed by the signature.
		b request = new b();
		request.a(partner);
		request.b(outTradeNo);
		request.c(totalPrice);
		request.d(returnUrl);
		request.e(notifyUrl);
		request.f(orderTime);
		request.g(signed);

		return request;
	}

	private void initViews() {
		TextView titleText= (TextView) findViewById(getViewId("tv_mch_header_title"));
		titleText.setGravity(Gravity.CENTER_VERTICAL|Gravity.START);
		titleText.setText("竣付通支付");
		ImageView backImg= (ImageView) findViewById(getViewId("iv_mch_header_back"));
		backImg.setVisibility(View.VISIBLE);
		backImg.setOnClickListener(backListener );
		nameView=(TextView) findViewById(getViewId("junpay_TextView_name"));
		priceView=(TextView) findViewById(getViewId("junpay_TextView_price"));

		payTypeList=(ListView) findViewById(getViewId("junpay_listview"));
		submitButton=(Button) findViewById(getViewId("junpay_button_submit"));
		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is cancelable and has no cancel listener. It is closed by
				// dismissDialog, from onPause or from the error callback.
				progressDialog = ProgressDialog.show(MCJFTPayActivity.this, "", "获取支付信息...", false, true, null);

				// The item at the chosen row supplies, through b(), the int that is passed along
				// with the signed request.
				int selectItemType = ((a) (payTypeList.getAdapter().getItem(selectedIndex))).b();

				payHelper.a(buildSignedRequest(), selectItemType);
				paying = true;
			}
		});

		payTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedIndex = position;
				// Unchecks the previous row before checkedIcon moves to the clicked row, so
				// exactly one row shows as checked.
				checkedIcon.setImageResource(getDrawableId("image_icon_radiobutton_no"));
				checkedIcon = (ImageView) view.findViewById(getViewId("ImageButton_junpay_type_Checked"));
				checkedIcon.setImageResource(getDrawableId("image_icon_radiobutton_yes"));
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId("activty_mch_jft_pay"));

		initViews();
		loadOrderInfo();
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		// Built after loadOrderInfo so that appId, key, vector and payType are filled. The
		// activity is passed twice: first, and again as the d implementation.
		payHelper = new a_2(this, appId, key, vector, payType, this, true);
		loadPayTypes();
	}

	@Override
	protected void onDestroy() {
		if (payHelper != null) {
			// Skipped when onCreate did not reach the helper's constructor.
			payHelper.a();
		}
		super.onDestroy();
	}

	private void dismissDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Every pause closes the progress dialog, so it is not left showing when the user returns.
		dismissDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Only after a submit does a return to the foreground query the helper. Result 1 counts as
		// success and any other value as failure, and both cases finish the activity.
		if (payHelper != null && paying) {
			payHelper.a(new sdk.pay.c.b() {
				@Override
				public void a(int result) {
					if (result == 1){
						showToast("支付成功");
						finish();
					}else {
						showToast("支付失败");
						finish();
					}
					// Cleared after finish is requested, so another onResume before destruction
					// does not query again.
					paying = false;
				}
			});
		}
	}

	private void showToast(final String message) {
		// runOnUiThread lets callers on any thread use this method. Reusing one Toast makes each
		// message replace the last.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				toast.setText(message);
				toast.show();
			}
		});
	}

	@Override
	public void a(String errorMessage) {
		dismissDialog();
	}
}
